package ad.core;

/**
 * An own-network ad as handed to CAdViewListener.onAdReady: price (code, in cents), bid id (md5),
 * creative and landing addresses, the loss notice (description) and the app it advertises.
 */
public class AdConfig {
    public int code;
    public String description;
    public String md5;
    public String url;
    public String name;
    public String packageName;
    public String iconUrl;
    public String imageUrl;
    public String adId;
    public String adKey;
    public String appName;
    public String appPackage;
    public int adType;
    public int interactionType;
}
