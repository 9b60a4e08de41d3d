/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.splash;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADAdView;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

/**
 * A splash ad: a slot id answers load success and then the rendered placeholder view; once shown
 * it reports the exposure, a tap is a click, and it closes after the skip time. An empty slot id
 * answers a load failure.
 */
public class JADSplash {
    public static final int ERROR_NO_SLOT = 10001;

    private final Context context;
    private final JADSlot slot;
    private boolean destroyed;

    public JADSplash(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(final JADSplashListener listener) {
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
                View view = JADAdView.placeholder(context, "splash", slot, Color.rgb(200, 40, 40));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick();
                    }
                });
                JADAdView.onShown(view, new Runnable() {
                    @Override
                    public void run() {
                        listener.onExposure();
                        JADAdView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!destroyed) listener.onClose();
                            }
                        }, slot.getSkipTime() * 1000L);
                    }
                });
                listener.onRenderSuccess(view);
            }
        });
    }

    /** What the loaded ad shows. */
    public com.jd.ad.sdk.dl.addata.JADMaterialData getJADMaterialData() {
        return new com.jd.ad.sdk.dl.addata.JADMaterialData("stand-in splash ad " + slot.getSlotID());
    }

    public JADExtra getJADExtra() {
        return new JADExtra(JADSlot.ecpmOf(slot.getSlotID()));
    }

    public void destroy() {
        destroyed = true;
    }
}
