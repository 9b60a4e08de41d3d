/*
 * Abstract native-ad model that adds an optional download-app info object and a video state
 * listener to the InnerNativePoJo fields. Both are held only by reference through plain getters
 * and setters. Subclasses supply getCustomVideo, which is the object that playback events are
 * reported to, and they inherit the rendering and binding abstractions from InnerNativePoJo.
 * toString builds its text from the inherited getters.
 */
package com.qualazo.saas.common.pojo;

import androidx.annotation.Nullable;

@Deprecated
public abstract class BbtNativePojo extends InnerNativePoJo {
    /**
     * May be null, as marked, and getAppInfo passes it on unchanged, so readers must check it
     * before use.
     */
    @Nullable
    private NativeADAppMiitInfo appInfo;

    private VideoEventListener videoEventListener;


    //视频状态监听
    @Deprecated
    public interface VideoEventListener {
       @Deprecated
        void onVideoStart(BbtNativePojo ad);

       @Deprecated
        void onVideoPaused(BbtNativePojo ad);

       @Deprecated
        void onVideoResumed(BbtNativePojo ad);

       @Deprecated
        void onVideoComplete(BbtNativePojo ad);

       @Deprecated
        void onVideoError(BbtNativePojo ad);
    }

    //原生模板视频播放过程中事件上报接口
    public interface CustomizeVideo {
        /**
         * 视频开始播放
         */
        void reportVideoStart();

        /**
         * 自动播放
         */
        void reportVideoAutoStart();

        /**
         * 视频暂停
         */
        void reportVideoPause(long position);

        /**
         * 视频继续播放
         */
        void reportVideoContinue(long position);

        /**
         * 开始播放失败上报
         *
         * @param code
         * @param msg
         */
        void reportVideoStartError(int code, int msg);

        /**
         * 播放过程中失败上报
         *
         * @param position
         * @param code
         * @param msg
         */
        void reportVideoError(long position, int code, int msg);

        /**
         * 视频播放完成
         */
        void reportVideoFinish();

        /**
         * Gives the address of the video whose playback events the other methods of this interface
         * report.
         */
        String getVideoUrl();

        /**
         * 播放中断
         *
         * @param position
         */
        void reportVideoBreak(long position);
    }

    /**
     * 当前广告若有apk，获取详细信息
     */
    @Deprecated
    @Nullable
    public NativeADAppMiitInfo getAppInfo() {
        return appInfo;
    }

    @Deprecated
    public void setAppInfo(@Nullable NativeADAppMiitInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Deprecated
    public VideoEventListener getVideoEventListener() {
        return videoEventListener;
    }

    /**
     * 配置视频播放状态监听器
     *
     * @param videoEventListener
     */
    @Deprecated
    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

    /**
     * Implementations return the reporter that playback code calls for start, pause, continue,
     * error, break and finish events.
     */
    @Deprecated
    public abstract CustomizeVideo getCustomVideo();

    @Override
    public String toString() {
        // videoDuration is a double, so it prints with a decimal part (a 15-second value shows as
        // 15.0), and unset text fields print as null.
        return "BbtNativePojo{" +
                "title='" + getTitle() + '\'' +
                ", desc='" + getDesc() + '\'' +
                ", iconUrl='" + getIconUrl() + '\'' +
                ", imgUrl='" + getImgUrl() + '\'' +
                ", btnText='" + getBtnText() + '\'' +
                ", videoDuration='" + getVideoDuration() + '\'' +
                '}';
    }
}
