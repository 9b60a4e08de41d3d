// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd): a rewarded video ad.
package com.alimm.tanx.core.ad.ad.template.rendering.reward;

import com.alimm.tanx.core.ad.ITanxAd;

public interface ITanxRewardExpressAd extends ITanxAd {
}
