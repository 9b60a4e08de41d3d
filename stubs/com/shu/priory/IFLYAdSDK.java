// Stand-in for the iFly ad SDK (com.shu.priory.IFLYAdSDK): global parameters, init and start (answers onStartSucceed on the
// main looper).
package com.shu.priory;

import android.content.Context;

public class IFLYAdSDK {
    private static final StandIn.Params PARAMS = new StandIn.Params();
    private static Context context;

    public interface OnStartListener {
        void onStartSucceed();
    }

    public static void setParameter(String key, Object value) {
        PARAMS.set(key, value);
    }

    public static void initWithoutStart(Context c) {
        context = c;
    }

    public static void start(OnStartListener listener) {
        StandIn.post(listener::onStartSucceed);
    }
}
