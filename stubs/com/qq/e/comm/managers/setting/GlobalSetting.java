// Stand-in for the GDT/YLH SDK (com.qq.e.comm.managers.setting.GlobalSetting): global switches, kept as set.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static boolean collectAppInstallStatus = true;
    private static final Map<String, String> EXTRA_USER_DATA = new HashMap<>();

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setExtraUserData(Map<String, String> data) {
        if (data != null) EXTRA_USER_DATA.putAll(data);
    }
}
