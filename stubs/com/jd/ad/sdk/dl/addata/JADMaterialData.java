/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.dl.addata;

import java.util.Collections;
import java.util.List;

/**
 * What a loaded ad shows: title, source, description, images and how a tap acts (1: opens a page).
 */
public class JADMaterialData {
    private final String title;

    public JADMaterialData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getResource() {
        return null;
    }

    public String getDescription() {
        return "stand-in ad";
    }

    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    public int getEventInteractionType() {
        return 1;
    }
}
