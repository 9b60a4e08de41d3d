// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTAdDislike (only the members the app calls).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
