package cn.evvitra.ad.inland.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The "AD" mark shown on self-rendered natives: a small solid placeholder bitmap.
 */
public class EvvitraADLogoUtils {
    private static Bitmap logo;

    public static synchronized Bitmap getLogo(Context context) {
        if (logo == null) {
            logo = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888);
            logo.eraseColor(Color.GRAY);
        }
        return logo;
    }
}
