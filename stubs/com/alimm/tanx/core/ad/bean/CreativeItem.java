// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.bean.CreativeItem): what a feed ad shows.
package com.alimm.tanx.core.ad.bean;

public class CreativeItem {
    private final String title;

    public CreativeItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return "stand-in ad";
    }

    public String getImageUrl() {
        return null;
    }

    public String getAdvLogo() {
        return null;
    }

    public String getAdvName() {
        return null;
    }
}
