// Stand-in for the GDT/YLH SDK (com.qq.e.comm.compliance.DownloadConfirmListener): asks the app to confirm a download.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
