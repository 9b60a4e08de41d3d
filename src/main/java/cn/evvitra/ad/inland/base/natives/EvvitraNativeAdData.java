package cn.evvitra.ad.inland.base.natives;

import java.util.List;

/**
 * The material of a native ad that the app renders itself.
 */
public class EvvitraNativeAdData {
    /** 1 single image, 3 three images, 4 video */
    protected int evvitraNativeType;
    protected double price;
    protected String title;
    protected String description;
    protected String brandUrl;
    protected String videoUrl;
    protected String videoCover;
    protected List<String> imgList;
    protected int imageWidth;
    protected int imageHeight;
    protected int interactionType;
    protected ComplianceInfo complianceInfo;

    public int getEvvitraNativeType() {
        return evvitraNativeType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public ComplianceInfo getComplianceInfo() {
        return complianceInfo;
    }

    /**
     * Download-app disclosure shown with app-download ads.
     */
    public static class ComplianceInfo {
        private String appName;
        private String appVersion;
        private String developerName;
        private String privacyUrl;
        private String permissionUrl;
        private String functionDescUrl;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getDeveloperName() {
            return developerName;
        }

        public void setDeveloperName(String developerName) {
            this.developerName = developerName;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public String getPermissionUrl() {
            return permissionUrl;
        }

        public void setPermissionUrl(String permissionUrl) {
            this.permissionUrl = permissionUrl;
        }

        public String getFunctionDescUrl() {
            return functionDescUrl;
        }

        public void setFunctionDescUrl(String functionDescUrl) {
            this.functionDescUrl = functionDescUrl;
        }
    }
}
