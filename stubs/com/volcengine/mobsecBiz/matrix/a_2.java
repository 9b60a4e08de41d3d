// Stand-in for the Volcengine risk-control SDK (mobsec) event entry, under its minified name (only the members
// app.guard calls): it records the events it is given.
package com.volcengine.mobsecBiz.matrix;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final List<Integer> EVENTS = new ArrayList<>();

    public static synchronized Object a(int event, int arg, long time, String text, Object extra) {
        EVENTS.add(event);
        return null;
    }
}
