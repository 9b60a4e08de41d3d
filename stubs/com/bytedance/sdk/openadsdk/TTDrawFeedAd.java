// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTDrawFeedAd (only the members the ad library calls): a draw
// (full-screen video feed) ad, rendered like an express feed ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    private boolean canInterruptVideoPlay;

    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot.getCodeId(), true);
    }

    public void setCanInterruptVideoPlay(boolean can) {
        canInterruptVideoPlay = can;
    }
}
