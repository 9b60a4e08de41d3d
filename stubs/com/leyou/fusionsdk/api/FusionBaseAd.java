/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * What every stand-in ad shares: an eCPM, the material map and a placeholder view (a coloured
 * text view naming the ad).
 */
public abstract class FusionBaseAd {
    protected final Context context;
    protected final String codeId;
    protected final int ecpm;
    protected boolean valid = true;

    protected FusionBaseAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
        this.ecpm = FusionAdNative.ecpmOf(codeId);
    }

    public int getEcpm() {
        return ecpm;
    }

    public boolean isValid() {
        return valid;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> material = new HashMap<>();
        material.put("title", "Fusion ad " + codeId);
        material.put("img_url", "");
        material.put("video_url", "");
        material.put("deeplink_url", "");
        material.put("landingpage_url", "");
        material.put("package_name", "");
        Map<String, Object> extra = new HashMap<>();
        extra.put("ad_material", material);
        return extra;
    }

    protected View placeholder(String kind, int color) {
        TextView view = new TextView(context);
        view.setText(kind + " ad " + codeId + " (ecpm " + ecpm + ")");
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /**
     * Runs the task once the view is on screen, like the SDK's impression tracking.
     */
    protected static void onShown(View view, final Runnable task) {
        if (view.isAttachedToWindow()) {
            view.post(task);
            return;
        }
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

    public void destroy() {
        valid = false;
    }
}
