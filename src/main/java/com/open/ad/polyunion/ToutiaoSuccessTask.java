/*
 * Runnable posted on Toutiao start success; it passes the stored candidate to the listener's
 * onSuccess unless the listener is null.
 */
package com.open.ad.polyunion;

public class ToutiaoSuccessTask implements Runnable {
    public final ToutiaoInitCallback outer;

    public ToutiaoSuccessTask(ToutiaoInitCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (this.outer.listener != null) {
            this.outer.listener.onSuccess(this.outer.adItem);
        }
    }
}
