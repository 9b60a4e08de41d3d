// Stand-in for the Volcengine risk-control SDK (mobsec) bridge entry (only the member app.identity calls): it records
// the call as the minified entry a_2 does and answers nothing.
package com.volcengine.mobsecBiz.matrix;

public class Bridge {
    public static Object call(int event, int arg, long time, String text, byte[] extra) {
        return a_2.a(event, arg, time, text, extra);
    }
}
