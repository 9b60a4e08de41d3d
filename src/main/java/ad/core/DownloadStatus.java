package ad.core;

/**
 * Download states of an advertised app, and the bidding prices the host sets through AdView.
 */
public class DownloadStatus {
    public static final int IDLE = 0;
    public static final int ACTIVE = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSED = 3;
    public static final int FAILED = 4;
    public static final int FINISHED = 5;
    public static final int INSTALLED = 6;

    public static final int DOWNLOAD_STATUS_IDLE = IDLE;
    public static final int DOWNLOAD_STATUS_DOWNLOADING = DOWNLOADING;
    public static final int DOWNLOAD_STATUS_PAUSED = PAUSED;
    public static final int DOWNLOAD_STATUS_FAILED = FAILED;
    public static final int DOWNLOAD_STATUS_FINISHED = FINISHED;
    public static final int DOWNLOAD_STATUS_INSTALLED = INSTALLED;

    /** Price (cents) the host bids for Kuaishou server bidding. */
    public static int ksBiddingPrice = 0;
    /** Price (cents) the host bids for the other channels. */
    public static int biddingPrice = 0;
}
