/*
 * Joins an ad creative's shake parameter, the sensor's max and raw readings and the config's touch
 * flag into one comma-separated string for shake clicks; null inputs become empty fields.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorPara;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

public final class AdErrorDialog {
    /**
     * 构建摇一摇参数；出错时返回已拼接的部分
     */
    public static String buildShakeParam(EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean adCsBean, EvvitraSensorPara evvitraSensorPara, EvvitraAdapterADConfig adConfig) {
        String shakeParam = "";
        String redirectParam;
        try {
            String csShakeParam = adCsBean == null ? "" : adCsBean.getShakeParam();
            // String concatenation turns a null getShakeParam result into the text null rather
            // than an empty field.
            shakeParam = new StringBuilder().append("" + csShakeParam).toString();

            String csSensorPara = evvitraSensorPara == null ? "" : evvitraSensorPara.getEvvitraSensorMaxParaString();
            shakeParam = new StringBuilder().append(shakeParam).append(",").append(csSensorPara).toString();

            String paramPrefix = new StringBuilder().append(shakeParam).append(",").append(evvitraSensorPara == null ? "" : evvitraSensorPara.getParam())
                    .append(",").toString();

            // With no config the string ends in a bare comma, e.g. a,b,c, instead of a,b,c,true.
            if (adConfig == null) {

                redirectParam = "";
            } else {
                redirectParam = adConfig.isOnTouch() ? "true" : "false";
            }

            return paramPrefix + redirectParam;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        // Reached only after a throw; holds at most the first two fields, never the param or flag.
        return shakeParam;
    }
}
