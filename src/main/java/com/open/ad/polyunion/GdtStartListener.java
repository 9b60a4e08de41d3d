/*
 * Receives the GDT SDK start result for one ad candidate. Success is posted through ThreadUtil as
 * a GdtSuccessTask, which passes the candidate to onSuccess; failure is logged and reported
 * directly on the calling thread.
 */
package com.open.ad.polyunion;

import com.qq.e.comm.managers.GDTAdSdk;

import ad.core.ThreadUtil;
import app.dsp.AdLog;
import listener.AdItemListener;

public class GdtStartListener implements GDTAdSdk.OnStartListener {
    public final SdkInitializer outer;
    public final AdItemListener listener;
    public final AdWaterfall.AdCandidate adItem;

    public GdtStartListener(final SdkInitializer outer, AdItemListener adItemListener, AdWaterfall.AdCandidate adItem) {
        this.outer = outer;
        this.listener = adItemListener;
        this.adItem = adItem;
    }

    @Override
    public void onStartSuccess() {
        ThreadUtil.post(new GdtSuccessTask(this));
    }

    @Override
    public void onStartFailed(Exception e) {
        AdLog.errorValues("gdt onStartFailed:", e.toString());
        if (this.listener != null) {
            // The exception's hashCode serves as the error code, so codes differ per exception
            // instance rather than per kind of failure.
            this.listener.fail(e.hashCode(), e.toString());
        }
    }
}
