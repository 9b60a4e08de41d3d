// Stands in for the GDT/YLH SDK entry point (com.qq.e.comm.managers.GDTAdSdk): init, start and the
// server-bidding ids. Only the members the ad library calls.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class GDTAdSdk {
    private static String appId;
    private static final Manager MANAGER = new Manager();

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static class Manager {
        public String getBuyerId(Map<String, Object> params) {
            return "gdt-buyer-" + appId;
        }

        public String getSDKInfo(String posId) {
            return "gdt-sdk-info:" + posId;
        }
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** Answers on the main thread: started when an app id was given, else failed. */
    public static void start(final OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    listener.onStartFailed(new IllegalStateException("appId is empty"));
                } else {
                    listener.onStartSuccess();
                }
            }
        });
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }
}
