// Stand-in for the GroMore SDK's common base of custom-network loaders (com.bytedance.sdk.openadsdk.mediation.bridge.custom);
// records what the custom adapter reports and passes it on to GroMore's host part (CustomNetwork), as GroMore would
// receive it (only the members the adapters call).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public abstract class MediationCustomLoaderBase {
    /** The events the adapter reported, in order ("loadFail:-1:msg", "show", "click", ...). */
    public final List<String> events = new ArrayList<>();

    /** Set by CustomNetwork when it loads through this adapter. */
    Consumer<String> host;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    protected void report(String event) {
        events.add(event);
        if (host != null) new Handler(Looper.getMainLooper()).post(() -> host.accept(event));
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
