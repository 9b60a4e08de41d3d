/*
 * Runnable posted on GDT start success; it calls the listener's onSuccess with the stored
 * candidate, skipping a null listener.
 */
package com.open.ad.polyunion;

public class GdtSuccessTask implements Runnable {
    public final GdtStartListener outer;

    public GdtSuccessTask(GdtStartListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (this.outer.listener != null) {
            this.outer.listener.onSuccess(this.outer.adItem);
        }
    }
}
