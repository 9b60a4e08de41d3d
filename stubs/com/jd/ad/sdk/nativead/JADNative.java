/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADAdView;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

import java.util.Collections;
import java.util.List;

/**
 * A self-render native ad: a slot id answers load success with one ad's material (price in cents: the number after
 * the id's last '_'); an empty slot id answers a load failure. Once registered, the container reports the exposure
 * when on screen, a tap on a view is a click and a tap on a close view a close.
 */
public class JADNative {
    public static final int ERROR_NO_SLOT = 10001;

    private final JADSlot slot;
    private List<JADMaterialData> dataList;

    public JADNative(JADSlot slot) {
        this.slot = slot;
    }

    public void loadAd(final JADNativeLoadListener listener) {
        JADAdView.post(() -> {
            if (TextUtils.isEmpty(slot.getSlotID())) {
                listener.onLoadFailure(ERROR_NO_SLOT, "slot id is empty");
                return;
            }
            dataList = Collections.singletonList(new JADMaterialData("stand-in ad " + slot.getSlotID()));
            listener.onLoadSuccess();
        });
    }

    public List<JADMaterialData> getDataList() {
        return dataList;
    }

    public JADExtra getJADExtra() {
        return new JADExtra(JADSlot.ecpmOf(slot.getSlotID()));
    }

    public void registerNativeView(Activity activity, ViewGroup container, List<View> views, List<View> closeViews,
                                   final JADNativeInteractionListener listener) {
        for (View v : views) {
            if (v != null) v.setOnClickListener(listener::onClick);
        }
        for (View v : closeViews) {
            if (v != null) v.setOnClickListener(listener::onClose);
        }
        JADAdView.onShown(container, listener::onExposure);
    }
}
