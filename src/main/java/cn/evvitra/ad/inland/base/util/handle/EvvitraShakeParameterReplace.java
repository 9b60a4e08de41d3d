package cn.evvitra.ad.inland.base.util.handle;

import android.view.View;

import cn.evvitra.ad.inland.ad.interstitial.EvvitraEndCardController;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorPara;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

/**
 * Macro replacement for a click made by shaking (or twisting) the phone.
 */
public class EvvitraShakeParameterReplace extends EvvitraBaseParameterReplace {

    public EvvitraShakeParameterReplace(EvvitraCustomParseAdData adData) {
        super(adData);
    }

    /**
     * The time of the click and the size of the view shown (the end card or the main ad).
     */
    public void handleBaseParameter(EvvitraEndCardController endCardController) {
        long now = System.currentTimeMillis();
        AllParameter.put("__TS__", String.valueOf(now));
        AllParameter.put("__TS_S__", String.valueOf(now / 1000));
        View view = endCardController == null ? null : endCardController.getShownView();
        if (view != null) {
            AllParameter.put("__WIDTH__", String.valueOf(view.getWidth()));
            AllParameter.put("__HEIGHT__", String.valueOf(view.getHeight()));
        }
    }

    /**
     * The sensor's peak accelerations; __SLD__ is 2 for a shake and 5 for a twist, __CLICK_MODE__
     * is 2 when the sensor made the click and 1 when it was made by hand.
     */
    public void handleShakeParameter(boolean bySensor, EvvitraSensorPara sensorPara, EvvitraADClickType clickType) {
        AllParameter.put("__CLICK_MODE__", bySensor ? "2" : "1");
        AllParameter.put("__SLD__", clickType != null && "twist_double".equals(clickType.getAdt()) ? "5" : "2");
        if (sensorPara != null) {
            AllParameter.put("__X_MAX_ACC__", String.valueOf(sensorPara.getXMaxAcc()));
            AllParameter.put("__Y_MAX_ACC__", String.valueOf(sensorPara.getYMaxAcc()));
            AllParameter.put("__Z_MAX_ACC__", String.valueOf(sensorPara.getZMaxAcc()));
        }
    }
}
