package ad.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * Asks the user to confirm an app download of a GDT ad: the ad's app information page with a
 * cancel and a download button, answered through the SDK's callback. Closing it any other way
 * cancels.
 */
public class DownloadConfirmDialog extends Dialog {
    private final DownloadConfirmCallBack callBack;
    private boolean answered;

    public DownloadConfirmDialog(Activity activity, String infoUrl, DownloadConfirmCallBack callBack) {
        super(activity);
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        WebView info = new WebView(activity);
        info.loadUrl(infoUrl);
        root.addView(info, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                AdReportUtil.dipToPx(activity, 300)));
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(activity);
        confirm.setText("立即下载");
        confirm.setOnClickListener(v -> answer(true));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private void answer(boolean confirmed) {
        if (!answered && callBack != null) {
            answered = true;
            if (confirmed) {
                callBack.onConfirm();
            } else {
                callBack.onCancel();
            }
        }
        super.dismiss();
    }

    @Override
    public void dismiss() {
        answer(false);
    }
}
