// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.model): what a loaded ad shows (its app, description, images).
package com.kwad.sdk.api.model;

import java.util.Collections;
import java.util.List;

public class KSAdInfoData {
    private final String title;

    public KSAdInfoData(String title) {
        this.title = title;
    }

    public String getAppName() {
        return title;
    }

    public String getAdDescription() {
        return "stand-in ad";
    }

    public String getAppIconUrl() {
        return null;
    }

    public List<String> getImageUrlArray() {
        return Collections.emptyList();
    }
}
