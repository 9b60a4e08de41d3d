/*
 * String resource ids, referenced as constants. Each value is an int id resolved through Resources
 * at runtime, not the text itself.
 */
package com.quabelio.qckj.download;

public final class R$string {
    public static final int app_update_background_downloading = 2131820613;
    public static final int app_update_click_hint = 2131820614;
    public static final int app_update_close = 2131820615;
    public static final int app_update_continue_downloading = 2131820616;
    public static final int app_update_dialog_new = 2131820617;
    public static final int app_update_dialog_new_size = 2131820618;
    public static final int app_update_download_completed = 2131820619;
    public static final int app_update_download_error = 2131820620;
    public static final int app_update_latest_version = 2131820621;
    public static final int app_update_start_download = 2131820622;
    public static final int app_update_start_download_hint = 2131820623;
    public static final int app_update_start_downloading = 2131820624;
    public static final int app_update_update = 2131820625;

    /**
     * Private, so the class serves only as a namespace for these ids and is never created.
     */
    private R$string() {
    }
}
