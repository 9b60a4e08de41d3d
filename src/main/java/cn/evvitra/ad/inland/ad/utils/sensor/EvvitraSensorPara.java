package cn.evvitra.ad.inland.ad.utils.sensor;

/**
 * What the accelerometer measured for a shake: the peak acceleration on each axis (m/s^2) and
 * the detector's parameter (the threshold it used).
 */
public class EvvitraSensorPara {
    private final float xMaxAcc;
    private final float yMaxAcc;
    private final float zMaxAcc;
    private final String param;

    public EvvitraSensorPara(float xMaxAcc, float yMaxAcc, float zMaxAcc, String param) {
        this.xMaxAcc = xMaxAcc;
        this.yMaxAcc = yMaxAcc;
        this.zMaxAcc = zMaxAcc;
        this.param = param;
    }

    public float getXMaxAcc() {
        return xMaxAcc;
    }

    public float getYMaxAcc() {
        return yMaxAcc;
    }

    public float getZMaxAcc() {
        return zMaxAcc;
    }

    public String getParam() {
        return param;
    }

    /**
     * The three peaks as "x|y|z".
     */
    public String getEvvitraSensorMaxParaString() {
        return xMaxAcc + "|" + yMaxAcc + "|" + zMaxAcc;
    }
}
