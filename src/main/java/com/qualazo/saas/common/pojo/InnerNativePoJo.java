/*
 * Abstract base that holds the display data of a native ad, such as its texts, image and video
 * sizes and price. It also holds the view work that combines a publisher's layout with an ad
 * container. Subclasses implement render, getAdView, bindClickViews and bindViewGroup.
 * handleBindView is the shared step: it puts adView around the publisher's ViewGroup, or inside
 * it, depending on whether that group already has a parent. The fields are plain state with no
 * validation, set by the code that builds the ad and read by rendering code.
 */
package com.qualazo.saas.common.pojo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.qualazo.saas.bbtsdk.api.MediaExtraInfo;
import com.qualazo.saas.common.util.ViewHelper;
import com.qualazo.saas.config.utils.LogcatUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class InnerNativePoJo implements MediaExtraInfo {
    private String title;
    /**
     * 描述文件
     */
    private String desc;
    /**
     * icon图标
     */
    private String iconUrl;
    /**
     * 原生大图
     */
    private String imgUrl;
    /**
     * 视频宽度
     */
    private int videoWidth;
    /**
     * 视频高度
     */
    private int videoHeight;
    /**
     * 描述按钮
     */
    private String btnText;

    @Deprecated
    public abstract void render();

    private Bitmap cornerMark;
    private String adOriginName;

    /**
     * 视频长度
     */
    private double videoDuration;
    private int imgWidth;
    private int imgHeight;
    private int videoOrientation;
    private List<String> imgList;
    private String appPage;
    private String acType;
    /**
     * Boxed, so it stays null until setECPM is called; getECPM returns it unchanged, and a caller
     * that unboxes a null into a double gets an exception.
     */
    private Double ecpm;

    @Override
    @Deprecated
    public Double getECPM() {
        return ecpm;
    }

    @Deprecated
    public void setECPM(Double ecpm) {
        this.ecpm = ecpm;
    }

    @Deprecated
    public String getAdOriginName() {
        return adOriginName;
    }

    @Deprecated
    public void setAdOriginName(String adOriginName) {
        this.adOriginName = adOriginName;
    }

    @Deprecated
    public String getAppPage() {
        return appPage;
    }

    @Deprecated
    public void setAppPage(String appPage) {
        this.appPage = appPage;
    }

    @Deprecated
    public String getAcType() {
        return acType;
    }

    @Deprecated
    public void setAcType(String acType) {
        this.acType = acType;
    }

    /**
     * @return 返回 title
     */
    @Deprecated
    public String getTitle() {
        return title;
    }

    /**
     * @param title 设置 title
     */
    @Deprecated
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return 返回 desc
     */
    @Deprecated
    public String getDesc() {
        return desc;
    }

    /**
     * @param desc 设置 desc
     */
    @Deprecated
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * @return 返回 iconUrl
     */
    @Deprecated
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * @param iconUrl 设置 iconUrl
     */
    @Deprecated
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * @return 返回 imgUrl
     */
    @Deprecated
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * @param imgUrl 设置 imgUrl
     */
    @Deprecated
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * @return 返回 btnText
     */
    @Deprecated
    public String getBtnText() {
        return btnText;
    }

    /**
     * @param btnText 设置 btnText
     */
    @Deprecated
    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    /**
     * @return 返回 videoDuration
     */
    @Deprecated
    public double getVideoDuration() {
        return videoDuration;
    }

    /**
     * @param videoDuration 设置 videoDuration
     */
    @Deprecated
    public void setVideoDuration(double videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Deprecated
    public abstract void bindClickViews(List<View> views);

    @Deprecated
    public abstract void bindViewGroup(ViewGroup vg);

    /**
     * @return 返回 imgWidth
     */
    @Deprecated
    public int getImgWidth() {
        return imgWidth;
    }

    /**
     * @param imgWidth 设置 imgWidth
     */
    @Deprecated
    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    /**
     * @return 返回 imgHeight
     */
    @Deprecated
    public int getImgHeight() {
        return imgHeight;
    }

    /**
     * @param imgHeight 设置 imgHeight
     */
    @Deprecated
    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    /**
     * @return 返回 videoWidth
     */
    @Deprecated
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * @param videoWidth 设置 videoWidth
     */
    @Deprecated
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * @return 返回 videoHeight
     */
    @Deprecated
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * @param videoHeight 设置 videoHeight
     */
    @Deprecated
    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * @return 返回 videoOrientation
     */
    @Deprecated
    public int getVideoOrientation() {
        return videoOrientation;
    }

    /**
     * @param videoOrientation 设置 videoOrientation
     */
    @Deprecated
    public void setVideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
    }

    /**
     * @return 返回 imgList
     */
    @Deprecated
    public List<String> getImgList() {
        return imgList;
    }

    /**
     * @param imgList 设置 imgList
     */
    @Deprecated
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    @Deprecated
    public abstract View getAdView();

    @Deprecated
    public Bitmap getCornerMark() {
        return cornerMark;
    }

    @Deprecated
    public void setCornerMark(Bitmap mark) {
        this.cornerMark = mark;
    }

    /**
     * Combines the publisher view vg with the ad container adView so that the ad sits where vg was
     * shown. adView must have no parent on entry, because both branches add it to a group, and
     * Android rejects adding a view that already has a parent.
     */
    public void handleBindView(Context context, ViewGroup vg, ViewGroup adView) {
        // There are two strategies. If vg has a parent, adView replaces vg in that parent and
        // wraps it. If vg has none, vg stays the outer view and its content moves down into
        // adView.
        ViewParent parent = vg.getParent();
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams = vg.getLayoutParams();
            // The index and layout params are read before vg is removed, because removal shifts
            // the parent's children. For example, if vg is at index 2 of 4, adView is inserted
            // back at index 2 with vg's size rules.
            int index = ((ViewGroup) parent).indexOfChild(vg);
            ViewHelper.removeParent(vg);
            adView.addView(vg);
            ((ViewGroup) parent).addView(adView, index, layoutParams);
            LogcatUtil.d("bbtSDK-NativePoJo", "  handleBindView vg parent is not empty");
        } else {
            LogcatUtil.d("bbtSDK-NativePoJo", "handleBindView vg parent is empty");
            // 如果parent 为空，则需要 将view 展开。
            List<View> child = new ArrayList<>();
            // The children are collected first because removeAllViews below detaches them, and
            // each child must have no parent before it can be added to copy.
            for (int i = 0; i < vg.getChildCount(); i++) {
                child.add(vg.getChildAt(i));
            }
            ViewGroup.LayoutParams layoutParams = vg.getLayoutParams();
            // vg keeps its own layout params and its place in the hierarchy; only its content is
            // taken out.
            vg.removeAllViews();
            // 创建新的vg
            Class<? extends ViewGroup> aClass = vg.getClass();
            // copy is a fresh instance of vg's runtime class, so a custom or linear layout keeps
            // arranging the moved children the way vg did.
            ViewGroup copy = null;
            try {
                // Only a public constructor taking exactly a Context is found. Any failure,
                // including a missing constructor, leaves copy null.
                Constructor<? extends ViewGroup> constructor = aClass.getConstructor(Context.class);
                copy = constructor.newInstance(context);
            } catch (Exception e) {
                // The exception is only printed; the null check below supplies the fallback
                // container.
                e.printStackTrace();
            }

            if (copy == null) {
                LogcatUtil.e("自渲染view创建异常");
                // The FrameLayout fallback keeps every child but stacks them at its top-left. For
                // example, children of a vertical LinearLayout would then overlap instead of
                // lining up.
                copy = new FrameLayout(context);
            }
            if (layoutParams != null) {
                copy.setLayoutParams(layoutParams);
            }

            // The children are re-added in their original order, so drawing order and index-based
            // child lookups match what vg had.
            for (int i = 0; i < child.size(); i++) {
                copy.addView(child.get(i));
            }
            adView.addView(copy, ViewHelper.getMatchParent());

            // Afterwards the emptied vg holds adView as its only child, and adView holds copy with
            // the original children.
            vg.addView(adView);
        }
    }
}
