package cn.evvitra.ad.inland.fusion;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import com.leyou.fusionsdk.FusionCustomController;

/**
 * Lets the Fusion SDK use device data only while personalized ads are on.
 */
public class FusionPrivacyController extends FusionCustomController {
    @Override
    public boolean isCanUseLocation() {
        return EvvitraSDkManager.getInstance().isEnablePersonalizedAdState();
    }

    @Override
    public boolean isCanUsePhoneState() {
        return EvvitraSDkManager.getInstance().isEnablePersonalizedAdState();
    }
}
