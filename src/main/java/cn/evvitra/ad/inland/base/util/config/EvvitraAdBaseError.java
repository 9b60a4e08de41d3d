package cn.evvitra.ad.inland.base.util.config;

/**
 * Error codes the SDK reports to its callers and to the event endpoint.
 */
public enum EvvitraAdBaseError {
    AD_IS_NOT_FILL(20001, "ad is not fill"),
    AD_IS_NOT_FILL_TIME_OUT(20002, "ad is not fill, time out"),
    AD_INIT_TIMEOUT_ERROR(20003, "ad init time out"),
    AD_AD_CONFIG_EMPTY(20004, "ad config is empty"),
    AD_AD_CONFIG_ERROR(20005, "ad placement config not found"),
    AD_AD_CONFIG_FLOW_ERROR(20006, "ad flow config not found"),
    AD_AD_CONFIG_GROUP_ERROR(20007, "ad group config not found"),
    AD_AD_CONFIG_SOURCESLIST_ERROR(20008, "ad source list config not found"),
    AD_AD_CONFIG_REQUEST_ERROR(20009, "ad config request failed"),
    AD_APP_REQUEST_LIMIT(20010, "ad request limit reached"),
    AD_SDK_NOT_INIT(20011, "sdk is not initialized"),
    AD_ADAPTER_NOT_FOUND(20012, "no adapter for the source"),
    OTHER_AD_RENDER_BLOCK(30001, "ad material blocked"),
    OTHER_AD_RENDER_ERROR(30002, "ad render error"),
    OTHER_AD_SHOW_ACTIVITY_ERROR(30003, "context or activity is null"),
    OTHER_AD_SHOW_ERROR(30004, "ad show error"),
    OTHER_AD_SHOW_INVALID(30005, "ad is invalid"),
    OTHER_AD_SHOW_EXCEPTION_ERROR(30006, "ad show exception"),
    OTHER_AD_SHOW_VIEW_ERROR(30007, "ad container view error"),
    OTHER_AD_IS_EMPTY(30008, "ad is empty"),
    VIDEO_DOWNLOAD_ERROR(30009, "video download error"),
    VIDEO_WRITE_ERROR(30010, "video write error");

    private final int errorCode;
    private final String errorMessage;

    EvvitraAdBaseError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
