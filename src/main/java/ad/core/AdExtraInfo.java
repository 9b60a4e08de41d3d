package ad.core;

/**
 * What happened at a click on an own-network ad: the touch points, the ad's size, how long the
 * press and the load took, and the shake that triggered it. Filled by the ad views, read when the
 * click tracking URLs are built (AdUtil, AdMacroUtil).
 */
public class AdExtraInfo {
    /** The bid id of the clicked ad, sent as the impression id. */
    public String clickTime;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int adWidth;
    public int adHeight;
    public long clickDuration;
    public long loadDuration;
    private String gdtClickId;
    private int accelFlag;
    private int shakeType;
    private int shakeX;
    private int shakeY;
    private int shakeZ;
    private int triggerType;

    public AdExtraInfo(String bidId, int downX, int downY, int upX, int upY, int adWidth, int adHeight, long clickDuration, long loadDuration) {
        this.clickTime = bidId;
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.clickDuration = clickDuration;
        this.loadDuration = loadDuration;
    }

    public String getGdtClickId() {
        return gdtClickId;
    }

    public void setClickId(String clickId) {
        this.gdtClickId = clickId;
    }

    /** 1 once the click came from a shake. */
    public int getAccelFlag() {
        return accelFlag;
    }

    public void setShake(boolean shake) {
        this.accelFlag = shake ? 1 : 0;
    }

    public void setShakeType(int shakeType) {
        this.shakeType = shakeType;
        this.accelFlag = 1;
    }

    public int getShakeType() {
        return shakeType;
    }

    public void setShakeX(int shakeX) {
        this.shakeX = shakeX;
    }

    public void setShakeY(int shakeY) {
        this.shakeY = shakeY;
    }

    public void setShakeZ(int shakeZ) {
        this.shakeZ = shakeZ;
    }

    public int getXMaxAcc() {
        return shakeX;
    }

    public int getYMaxAcc() {
        return shakeY;
    }

    public int getZMaxAcc() {
        return shakeZ;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
        if (triggerType == 1) {
            this.accelFlag = 1;
        }
    }

    public int getTriggerType() {
        return triggerType;
    }
}
