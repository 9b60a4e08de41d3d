package cn.evvitra.ad.inland.base.natives;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;

/**
 * Native material as the adapter fills it, with the render settings the caller does not see.
 */
public class EvvitraNativeAdDataPrivate extends EvvitraNativeAdData {
    private ImageView.ScaleType imageScale = ImageView.ScaleType.CENTER_CROP;
    private Bitmap logoBitmap;
    private boolean is_circulation;

    public void setEvvitraNativeType(int evvitraNativeType) {
        this.evvitraNativeType = evvitraNativeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setComplianceInfo(ComplianceInfo complianceInfo) {
        this.complianceInfo = complianceInfo;
    }

    public ImageView.ScaleType getImageScale() {
        return imageScale;
    }

    public void setImageScale(ImageView.ScaleType imageScale) {
        if (imageScale != null) {
            this.imageScale = imageScale;
        }
    }

    public Bitmap getLogoBitmap() {
        return logoBitmap;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        this.logoBitmap = logoBitmap;
    }

    public boolean isIs_circulation() {
        return is_circulation;
    }

    public void setIs_circulation(boolean is_circulation) {
        this.is_circulation = is_circulation;
    }
}
