package ad.core;

/**
 * The outcome of one channel's load within a waterfall: which slot, the message ("success" or the
 * error), the channel and the price.
 */
public class AdResult {
    private String appId;
    private String slotId;
    private String message;
    private String source;
    private int sourceType;
    private int strategySort;
    private float price;
    private int status;
    private String adId;
    private String channelId;
    private String mediaId;
    private String platformName;
    private String requestId;
    private String result;

    public AdResult(String appId, String slotId, String message, String source, int sourceType, int strategySort, float price) {
        this.appId = appId;
        this.slotId = slotId;
        this.message = message;
        this.source = source;
        this.sourceType = sourceType;
        this.strategySort = strategySort;
        this.price = price;
    }

    public String getAppId() {
        return appId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSource() {
        return source;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStrategySort() {
        return strategySort;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /** 1 success, 0 failure. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "AdResult{slotId=" + slotId + ", source=" + source + ", price=" + price + ", status=" + status + ", message=" + message + "}";
    }
}
