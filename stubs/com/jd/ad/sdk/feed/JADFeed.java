/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters call. */
package com.jd.ad.sdk.feed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jd.ad.sdk.dl.model.JADAdView;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

/**
 * A feed ad: a slot id answers load success and then the rendered placeholder view (with a close
 * button unless hidden); once shown it reports the exposure, a tap is a click. An empty slot id
 * answers a load failure.
 */
public class JADFeed {
    public static final int ERROR_NO_SLOT = 10001;

    private final Context context;
    private final JADSlot slot;
    private boolean destroyed;

    public JADFeed(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(final JADFeedListener listener) {
        JADAdView.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (TextUtils.isEmpty(slot.getSlotID())) {
                    listener.onLoadFailure(ERROR_NO_SLOT, "slot id is empty");
                    return;
                }
                listener.onLoadSuccess();
                if (destroyed) return;
                FrameLayout view = new FrameLayout(context);
                TextView content = JADAdView.placeholder(context, "feed", slot, Color.rgb(200, 90, 40));
                view.addView(content);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick();
                    }
                });
                if (!slot.isCloseButtonHidden()) {
                    TextView close = new TextView(context);
                    close.setText("x");
                    close.setTag("jad_close");
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClose();
                        }
                    });
                    view.addView(close);
                }
                JADAdView.onShown(view, new Runnable() {
                    @Override
                    public void run() {
                        listener.onExposure();
                    }
                });
                listener.onRenderSuccess(view);
            }
        });
    }

    public JADExtra getExtra() {
        return new JADExtra(JADSlot.ecpmOf(slot.getSlotID()));
    }

    public void destroy() {
        destroyed = true;
    }
}
