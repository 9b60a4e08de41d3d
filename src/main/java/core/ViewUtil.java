package core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the root view an exposure tracker observes: the content root of the view's activity,
 * else the view's own root.
 */
public class ViewUtil {

    public static View findRootView(Context context, View view) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                View root = ((Activity) current).getWindow().getDecorView().findViewById(android.R.id.content);
                if (root != null) {
                    return root;
                }
                break;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return view == null ? null : view.getRootView();
    }
}
