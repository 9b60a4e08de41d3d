package cn.evvitra.ad.inland.base.util;

import android.content.Context;

public class DensityUtil {

    public static int px2dip(Context context, float pxValue) {
        if (context == null) return (int) pxValue;
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        if (context == null) return (int) dpValue;
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
