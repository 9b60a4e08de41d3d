// Stand-in for the CSJ/GroMore SDK (com.bytedance.sdk.openadsdk): shared helpers of the stand-in, not an SDK class.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class StandIn {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a stand-in video or splash plays before it ends on its own. */
    static final long PLAY_MS = 1500;
    /** How long after a video ends the user closes it (its end card stays until then). */
    static final long CLOSE_MS = 500;
    static final int ERROR_NO_CODE_ID = 40006;

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void postDelayed(Runnable r, long ms) {
        MAIN.postDelayed(r, ms);
    }

    static boolean empty(AdSlot slot) {
        return slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    /** The ad's view: a plain coloured placeholder. */
    static View placeholder(Context context, int color) {
        View v = new View(context);
        v.setBackgroundColor(color);
        v.setContentDescription("stand-in ad");
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    /**
     * Sizes an express ad's view as its slot asks: the express size in dp, else the image size in px; a height of 0
     * (auto) is 9/16 of the width. A slot that asks for no size keeps the view filling its container.
     */
    static View sized(View v, AdSlot slot) {
        float density = v.getResources().getDisplayMetrics().density;
        int w = slot.getExpressViewAcceptedWidth() > 0 ? Math.round(slot.getExpressViewAcceptedWidth() * density) : slot.getImgAcceptedWidth();
        int h = slot.getExpressViewAcceptedWidth() > 0 ? Math.round(slot.getExpressViewAcceptedHeight() * density) : slot.getImgAcceptedHeight();
        if (w > 0) v.setLayoutParams(new ViewGroup.LayoutParams(w, h > 0 ? h : w * 9 / 16));
        return v;
    }

    /** Shows a full-screen placeholder over the activity; returns it so it can be removed. */
    static View cover(Activity activity, int color) {
        View v = placeholder(activity, color);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return v;
    }

    static void remove(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    /** Runs r once the view is on screen (attached to a window), as the SDK reports a show. */
    static void onShown(View v, Runnable r) {
        if (v.isAttachedToWindow()) {
            post(r);
            return;
        }
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    static final int SPLASH_COLOR = Color.rgb(0x33, 0x66, 0x99);
    static final int FEED_COLOR = Color.rgb(0x66, 0x99, 0x33);
    static final int VIDEO_COLOR = Color.rgb(0x99, 0x33, 0x66);
}
