package cn.evvitra.ad.inland.ad.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.evvitra.ad.inland.ad.config.EvvitraCustomAdActiveType;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraBaseParameterReplace;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Opens what a click on a self-render ad leads to: the deeplink when the ad has one (falling back
 * to the landing page when no app takes it), else the landing page; macros are replaced first.
 */
public class EvvitraClickHandler {

    /**
     * Returns the url that was opened, or null when there was nothing to open.
     */
    public static String open(Activity activity, EvvitraCustomParseAdData adData, EvvitraADClickType clickType) {
        if (activity == null) return null;
        EvvitraBaseParameterReplace replace = clickType == null ? null : clickType.getEvvitraBaseParameterReplace();
        String deeplink = adData == null ? null : adData.getDeeplinkUrl();
        String landing = clickType != null && !TextUtils.isEmpty(clickType.getUrl()) ? clickType.getUrl()
                : adData == null ? null : adData.getClickUrl();
        boolean toDeeplink = !TextUtils.isEmpty(deeplink) && (clickType == null || TextUtils.isEmpty(clickType.getTarget())
                || EvvitraCustomAdActiveType.EvvitraCustomTarget.deeplink.toString().equals(clickType.getTarget()));
        if (toDeeplink && start(activity, replace == null ? deeplink : replace.handleReplace(deeplink))) {
            return replace == null ? deeplink : replace.handleReplace(deeplink);
        }
        if (TextUtils.isEmpty(landing)) return null;
        String url = replace == null ? landing : replace.handleReplace(landing);
        return start(activity, url) ? url : null;
    }

    private static boolean start(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraClickHandler can't open " + url + ": " + e);
            return false;
        }
    }
}
