package ad.core;

/**
 * One stored event row of the event log: status holds the row id, expireTime the time stamp,
 * adId the event id and adToken the JSON parameters.
 */
public class AdCacheEntry {
    private int status;
    private long expireTime;
    private String adId;
    private String adToken;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdToken() {
        return adToken;
    }

    public void setAdToken(String adToken) {
        this.adToken = adToken;
    }
}
