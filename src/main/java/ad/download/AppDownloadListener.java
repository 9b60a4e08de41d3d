package ad.download;

/**
 * The host's listener for the download of the app a native ad advertises; NativeAdsResponse keeps
 * it with the ad.
 */
public interface AppDownloadListener {
}
