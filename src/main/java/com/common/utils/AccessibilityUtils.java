/*
 * Reports whether any accessibility service is currently enabled, whatever its feedback type.
 */
package com.common.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityUtils {

    public static boolean isAccessibilityEnabled(Context context) {
        boolean isEnabled=false;
        // Any failure, such as a null manager or a thrown error, is swallowed and leaves the
        // result false.
        try {
            AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // FEEDBACK_ALL_MASK matches every feedback type, so no enabled service is filtered
            // out.
            List<AccessibilityServiceInfo> serviceInfos = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            if (serviceInfos != null && !serviceInfos.isEmpty()) {
                isEnabled= true;
            }
        }catch (Throwable e){

        }
        return isEnabled;
    }


}
