// Stand-in for the CSJ/GroMore SDK class com.bytedance.sdk.openadsdk.TTAdConstant (only the members the app calls).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int HORIZONTAL = 2;
    public static final int VERTICAL = 1;
}
