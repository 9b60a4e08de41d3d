/*
 * Holds the BannerAdManager and context for QYBanner events, plus a click flag that starts false.
 */
package com.open.ad.polyunion;

import android.content.Context;

import com.qy.sdk.ads.banner.QYBannerEventListener;

public class QyBannerListener implements QYBannerEventListener {
     private final BannerAdManager manager;
     private final Context context;
     private boolean clicked;
     public QyBannerListener(BannerAdManager manager, Context context) {
         this.manager = manager;
         this.context = context;
         this.clicked = false;
     }
}
