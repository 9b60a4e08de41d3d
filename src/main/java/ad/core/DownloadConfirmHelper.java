package ad.core;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * The confirmation GDT ads ask for before an app download: a DownloadConfirmDialog over the live
 * activity.
 */
public class DownloadConfirmHelper {

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = (activity, scenes, infoUrl, callBack) -> {
        if (activity != null && !activity.isFinishing()) {
            new DownloadConfirmDialog(activity, infoUrl, callBack).show();
        }
    };
}
