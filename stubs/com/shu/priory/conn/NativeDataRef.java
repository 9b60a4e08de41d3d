// Stand-in for the iFly ad SDK (com.shu.priory.conn.NativeDataRef): a native ad's material (one image); the app reports its
// exposure and clicks to it.
package com.shu.priory.conn;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeDataRef {
    private final String adUnitId;
    public int exposures;
    public int clicks;

    public NativeDataRef(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getTitle() {
        return "stand-in ad " + adUnitId;
    }

    public String getDesc() {
        return "stand-in ad";
    }

    public String getBrand() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    /** 1: opens a page. */
    public int getActionType() {
        return 1;
    }

    public boolean onExposure(View view) {
        exposures++;
        return true;
    }

    public boolean onClick(View view) {
        clicks++;
        return true;
    }
}
