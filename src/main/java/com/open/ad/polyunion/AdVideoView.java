/*
 * Video view that, once the media is prepared, sizes itself to a given screen width using the
 * video's aspect ratio and reports progress through VideoPlayCallback. The prepared listener fixes
 * the speed and installs info, error, seek and buffering listeners on the MediaPlayer. The first
 * rendered frame hides the cover image and calls onVideoRendered, and a finished seek restarts
 * playback. onMeasure uses the stored size once it is set, and a square of the available width
 * before that.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.VideoView;

import ad.core.AdLogger;

public class AdVideoView extends VideoView {
    public interface VideoPlayCallback {
        void onVideoRendered();

        void onVideoPlayError();

        void onVideoSizeSet(int width, int height);

        void onVideoStart();
    }

    /**
     * Width divided by height of the prepared video, set before adjustToScreenWidth uses it.
     */
    public float aspectRatio;
    public VideoPlayCallback callback;
    /**
     * Size in pixels set by adjustToScreenWidth and read by onMeasure; 0 means not yet known.
     */
    public int videoHeightScreen;
    public int videoWidthScreen;

    public AdVideoView(Context activity, RewardVideoView fullscreenVideoView, int screenWidth, final ImageView coverView, VideoPlayCallback callback) {
        super(activity);
        this.callback = callback;
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                AdLogger.info("MediaPlayer.OnPrepared");

                int w = mediaPlayer.getVideoWidth();
                int h = mediaPlayer.getVideoHeight();
                // A 1280 x 720 video gives 1.777…
                aspectRatio = (float) w / (float) h;

                AdLogger.info("video w: " + w + "   h: " + h);
                adjustToScreenWidth(screenWidth);
                //设置倍速
                try {
                    PlaybackParams myPlayBackParams = mediaPlayer.getPlaybackParams();
                    // Speed is fixed at normal; any exception is logged and playback goes on.
                    myPlayBackParams.setSpeed(1.0f);
                    mediaPlayer.setPlaybackParams(myPlayBackParams);
                } catch (Exception e) {
                    AdLogger.error(e);
                }
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        switch (what) {
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                AdLogger.info("MEDIA_INFO_VIDEO_RENDERING_START");
                                // The cover is hidden on the main thread 100 ms after rendering
                                // starts; returning true marks the event as handled.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        coverView.setVisibility(INVISIBLE);
                                        AdVideoView.this.callback.onVideoRendered();
                                    }
                                }, 100L);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        AdVideoView.this.callback.onVideoPlayError();
                        // Returning false tells MediaPlayer the error was not handled, so its
                        // completion listener is called next.
                        return false;
                    }
                });
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        // Any seek on this player resumes playback and signals a start.
                        start();
                        AdVideoView.this.callback.onVideoStart();
                    }
                });
                mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {

                    }
                });
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        Log.d("videoAdPercent", "percent: " + percent);
                    }
                });
            }
        });
    }

    public void adjustToScreenWidth(int screenWidth) {
        AdLogger.info("screen width:  " + screenWidth);
        // Height is the width divided by the aspect ratio, truncated: 1080 wide with a 1280 x 720
        // video gives 607.
        int h = (int) ((float) screenWidth / aspectRatio);

        // The surface size, the stored size, a new layout and the callback all get the same
        // numbers.
        getHolder().setFixedSize(screenWidth, h);
        setVideoSize(screenWidth, h);
        requestLayout();
        callback.onVideoSizeSet(screenWidth, h);
    }

    public void setVideoSize(int width, int height) {
        videoWidthScreen = width;
        videoHeightScreen = height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, and its result is then replaced by the stored size or the square
        // fallback.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width;

        if (videoWidthScreen > 0 && videoHeightScreen > 0) {
            width = videoWidthScreen;
            height = videoHeightScreen;
        }

        setMeasuredDimension(width, height);
    }

}
