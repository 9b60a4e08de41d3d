// Stand-in for the GroMore SDK's common base of custom-network loaders (com.bytedance.sdk.openadsdk.mediation.bridge.custom);
// records what the custom adapter reports, as GroMore would receive it (only the members the adapters call).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MediationCustomLoaderBase {
    /** The events the adapter reported, in order ("loadFail:-1:msg", "show", "click", ...). */
    public final List<String> events = new ArrayList<>();

    protected void report(String event) {
        events.add(event);
    }

    public final void callLoadFail(int code, String message) {
        report("loadFail:" + code + ":" + message);
    }

    public final void callLoadSuccess() {
        report("loadSuccess");
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        report("bidResult:" + win);
    }

    public void onDestroy() {
        report("destroy");
    }
}
