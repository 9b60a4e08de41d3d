/*
 * Runnable posted by ToutiaoInitCallback when the Toutiao SDK fails to start; it logs the code and
 * message and forwards both unchanged to the listener, if there is one.
 */
package com.open.ad.polyunion;

import app.dsp.AdLog;

public class ToutiaoFailureTask implements Runnable {
    public final int code;
    public final String message;
    public final ToutiaoInitCallback outer;

    public ToutiaoFailureTask(ToutiaoInitCallback outer, int code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        AdLog.info("穿山甲初始化失败" + this.code + this.message);
        if (this.outer.listener != null) {
            this.outer.listener.fail(this.code, this.message);
        }
    }
}
