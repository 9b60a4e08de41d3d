package core;

import org.json.JSONObject;

/**
 * One entry of the library's list of started app downloads (preference list "DOWNLIST"): the
 * system download id it was enqueued under.
 */
public class SkipButton {
    private final long downloadId;

    public SkipButton(JSONObject entry) {
        downloadId = entry.optLong("downloadId", -1);
    }

    public long getDownloadId() {
        return downloadId;
    }
}
