package ad.core;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Short notices to the user (download started, jumping to an app), shown on the main thread.
 */
public class ToastUtil {

    public static void show(final Context context, final String text, final int duration) {
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text, duration).show();
            }
        });
    }

    public static void showToast(final Activity activity, final String text, final int duration) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(activity, text, duration);
    }
}
