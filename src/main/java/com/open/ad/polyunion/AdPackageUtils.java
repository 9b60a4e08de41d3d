package com.open.ad.polyunion;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Package name and app information of the channels' app ads.
 */
public class AdPackageUtils {

    /** The package name a download info URL names in its query, or null. */
    public static String getPkgNameFromUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            for (String key : new String[]{"packageName", "package_name", "pkg_name", "pkg", "package"}) {
                String value = uri.getQueryParameter(key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /** True when the Baidu ad names the app's package, name, version, publisher, privacy and permission pages. */
    public static boolean isAppInfoComplete(NativeResponse response) {
        return response != null && !TextUtils.isEmpty(response.getAppPackage()) && !TextUtils.isEmpty(response.getBrandName())
                && !TextUtils.isEmpty(response.getAppVersion()) && !TextUtils.isEmpty(response.getPublisher())
                && !TextUtils.isEmpty(response.getAppPrivacyLink()) && !TextUtils.isEmpty(response.getAppPermissionLink());
    }

    /** The CSJ feed and draw ads name no package: null. */
    public static String getTtPackageName(Object ad) {
        return null;
    }

    /** The CSJ express ads name no package: null. */
    public static String getTtExpressPackageName(Object ad) {
        return null;
    }
}
