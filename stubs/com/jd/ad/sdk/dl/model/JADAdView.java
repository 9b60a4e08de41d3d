/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.dl.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * The placeholder view of a stand-in ad, and the SDK's work of loading it on the main thread and
 * tracking its impression.
 */
public class JADAdView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static TextView placeholder(Context context, String kind, JADSlot slot, int color) {
        TextView view = new TextView(context);
        view.setText("JD " + kind + " ad " + slot.getSlotID() + " (price " + JADSlot.ecpmOf(slot.getSlotID()) + ")");
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /**
     * Runs the task once the view is on screen.
     */
    public static void onShown(View view, final Runnable task) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.post(task);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
