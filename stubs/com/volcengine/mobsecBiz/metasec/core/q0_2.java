// Stand-in for the Volcengine risk-control SDK (mobsec) session, under its minified name (only the members
// app.guard calls): it holds the device token and records the reported actions.
package com.volcengine.mobsecBiz.metasec.core;

import java.util.ArrayList;
import java.util.List;

public class q0_2 implements w0_2.a_2 {
    private final String token;
    public final List<String> reported = new ArrayList<>();
    private String deviceId;
    private String channel;

    q0_2(String token) {
        this.token = token;
    }

    @Override
    public void a(String action) {
        reported.add(action);
    }

    @Override
    public String b() {
        return token;
    }

    @Override
    public void c(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void d(String channel) {
        this.channel = channel;
    }
}
