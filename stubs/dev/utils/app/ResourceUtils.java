// Stands in for DevUtils' dev.utils.app.ResourceUtils (afkT/DevUtils, not served by any registry here): only the
// member the app calls. DevUtils reads the application it was initialised with; this stand-in asks AndroidUtilCode
// (com.blankj.utilcode.util.Utils), which the app initialises at start.
package dev.utils.app;

import android.content.ContentResolver;

import com.blankj.utilcode.util.Utils;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static ContentResolver getContentResolver() {
        return Utils.getApp().getContentResolver();
    }
}
