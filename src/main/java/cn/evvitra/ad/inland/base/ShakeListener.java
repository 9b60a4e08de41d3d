/*
 * Handles a shake or twist detected on the custom interstitial activity, turning it into an ad
 * click at most once. It stops shake detection, updates the end card view state, builds a click
 * type from the shake string, ad type and visible page, lets a parameter replacer fill in base and
 * sensor values, and passes the result to the activity's static click handler.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.interstitial.EvvitraCustomInterstitialActivity;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.utils.sensor.SensorManagerManager;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorManagerHelper;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorPara;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraShakeParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class ShakeListener implements SensorManagerManager.OnShakeListener {
    public final EvvitraCustomInterstitialActivity activity;

    public ShakeListener(EvvitraCustomInterstitialActivity evvitraCustomInterstitialActivity) {
        this.activity = evvitraCustomInterstitialActivity;
    }

    @Override
    public final void onShake(boolean bySensor, EvvitraSensorPara evvitraSensorPara) {
        try {
            LogEvvitra.e("端策略 : EvvitraCustomInterstitialActivity onShake =");
            if (!activity.shakeHandled) {
                // The flag is set before any other step, so even if a later step throws, further
                // shakes are ignored.
                activity.shakeHandled = true;
                // Unregistering here stops further sensor callbacks for this activity.
                EvvitraSensorManagerHelper.getInstance().unregisterShakeListener(activity.shakeListener);
                activity.shakeListener = null;
                activity.endCardShown = false;
                try {
                    if (activity.endCardController != null) {
                        activity.endCardController.setViewState(activity.getViewState(false), activity.endCardShown);
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().logCatchException(e);
                }
                String shakeParam = AdErrorDialog
                        .buildShakeParam(activity.adCsBean, evvitraSensorPara, EvvitraCustomInterstitialActivity.adConfig);
                EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean csBean = activity.adCsBean;
                // Ad type 9 is reported as a twist; every other value, or a missing creative, as a
                // shake.
                String adt = csBean != null && csBean.getAtype() == 9 ? "twist_double" : "shake";//扭一扭
                String pt;
                // The page tag comes from the controller's own isEndCardShowing answer, not from
                // the endCardShown field set above.
                if (activity.endCardController != null && activity.endCardController.isEndCardShowing()) {
                    pt = "endcard";
                } else {
                    pt = "main";
                }

                EvvitraADClickType evvitraADClickType = new EvvitraADClickType(adt, shakeParam, pt, "", "");

                //传感器的参数替换
                EvvitraShakeParameterReplace replace = new EvvitraShakeParameterReplace(EvvitraCustomInterstitialActivity.baseParamConfig);
                // Base parameters are taken from the end card controller before the sensor values
                // are applied onto the click type.
                replace.handleBaseParameter(activity.endCardController);
                replace.handleShakeParameter(bySensor, evvitraSensorPara, evvitraADClickType);

                evvitraADClickType.setEvvitraBaseParameterReplace(replace);
                if (activity.adCsBean != null) {
                    // Without a creative the default strategy flag keeps whatever
                    // EvvitraADClickType starts with.
                    evvitraADClickType.setDefaultAdStrategy(activity.adCsBean.isD());
                }

                EvvitraCustomInterstitialActivity.handleAdClick(activity, evvitraADClickType);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }
}
