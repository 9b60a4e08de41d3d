// Not an SDK class: the placeholder-ad logic the ad SDK stand-ins share (the price an id carries, the placeholder
// view, the exposure once the ad is on screen).
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /** The eCPM (cents) of an id's ad: the number after its last '_', 0 when there is none. */
    public static int ecpmOf(String id) {
        try {
            return Integer.parseInt(id.substring(id.lastIndexOf('_') + 1));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A plain ad view in the SDK's colour, filling its parent. */
    public static View placeholder(Context context, int color) {
        View v = new View(context);
        v.setBackgroundColor(color);
        v.setContentDescription("stand-in ad");
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    /** Runs r on the main looper once v is on screen (attached to a window), as an SDK reports an exposure. */
    public static void onShown(View v, Runnable r) {
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                MAIN.post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
