package options;

/**
 * The media's privacy choices handed to the ad library and through it to every channel SDK:
 * what the SDKs may read themselves and the values to use when they may not. Every permission
 * is granted by default; a host overrides what it withholds.
 */
public abstract class SdkOptions {

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseLocation() {
        return true;
    }

    public boolean canUseStorage() {
        return true;
    }

    public boolean canUseAppList() {
        return true;
    }

    public boolean canUseWifiState() {
        return true;
    }

    public boolean canUseRecordAudio() {
        return false;
    }

    public String getOaid() {
        return "";
    }

    public String getAndroidId() {
        return "";
    }

    public String getMacAddress() {
        return "";
    }

    public String getImei() {
        return "";
    }

    public boolean isPhoneStateEnabled() {
        return canUsePhoneState();
    }

    public boolean isLocationEnabled() {
        return canUseLocation();
    }

    public boolean isAndroidIdEnabled() {
        return canUsePhoneState();
    }

    public boolean isAppListEnabled() {
        return canUseAppList();
    }

    public String getCustomImei() {
        return getImei();
    }

    public String getCustomMac() {
        return getMacAddress();
    }

    public String getCustomAndroidId() {
        return getAndroidId();
    }

    public String getCustomOaid() {
        return getOaid();
    }
}
