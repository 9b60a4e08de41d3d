/*
 * Plays one native video ad in a VideoView with a cover image over it and reports playback
 * progress to the response's tracking lists. getInstance hands out one shared instance, and
 * setResponse must come before startPlayback, pause, resume or detach because each of them reads
 * the response. Once playback starts, ProgressTracker ticks once a second on the main-thread
 * handler, counting down remainingSeconds and firing tracking at fixed fractions of the duration.
 * pause and resume stop and restart those ticks and report their own events, while detach takes
 * the views out of their container and sends one more report if the end was never reached.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.view.NativeVideoLayout;

import ad.core.AdExtraInfo;
import ad.core.AdLogger;

public class VideoAdView {
    /**
     * Built on the first getInstance call; later calls return this instance whatever context they
     * pass.
     */
    public static VideoAdView instance;
    /**
     * Static, so it is shared by all instances, and separate from ProgressTracker's own paused
     * field.
     */
    public static boolean paused = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    public ProgressTracker progressTracker;
    public CNativeVideoResponse response;
    /**
     * onResumed uses pauseTime and resumeTime to keep the one-second tick spacing across a pause;
     * resumeTime is set at each tick.
     */
    public long pauseTime;
    public long resumeTime;
    /**
     * Set when the countdown ends or when detach reports; while it is false, detach sends its
     * report.
     */
    public boolean exposureSent = false;
    public VideoView videoView;
    public int videoDuration;
    public ImageView coverImage;
    /**
     * Seconds of video left, counted by ticks; startPlayback sets it to the duration.
     */
    public int remainingSeconds;

    public VideoAdView(Context context) {
        // The application context is kept for Glide and tracking calls, but the views are built
        // with the context passed in.
        this.context = context.getApplicationContext();
        videoView = new VideoView(context);
        coverImage = new ImageView(context);
        progressTracker = new ProgressTracker();
        videoView.setOnPreparedListener(mp -> AdLogger.info("\u89c6\u9891\u51c6\u5907\u5c31\u7eea"));
        videoView.setOnErrorListener((mp, what, extra) -> {
            AdLogger.info("\u89c6\u9891\u64ad\u653e\u5931\u8d25");
            return false;
        });
    }

    public static VideoAdView getInstance(Context context) {
        if (instance == null) {
            instance = new VideoAdView(context);
        }
        return instance;
    }

    /**
     * Stops the ticks and playback and clears the pause flag; the views stay in their container
     * until detach.
     */
    public void release() {
        handler.removeCallbacks(progressTracker);
        paused = false;
        videoView.stopPlayback();
        videoView.suspend();
    }

    public void addToContainer(ViewGroup container, FrameLayout.LayoutParams layoutParams) {
        if (videoView.getParent() != null) return; // 防止重复添加
        // With existing children, the video goes at index 1, otherwise at 0, and the cover goes
        // right after it so it draws above the video. Example: in a container with 3 children, the
        // video goes to 1 and the cover to 2.
        int index = container.getChildCount() > 0 ? 1 : 0;
        container.addView(videoView, index, layoutParams);

        // 初始化cover显示
        coverImage.setLayoutParams(layoutParams);
        coverImage.setVisibility(View.VISIBLE);
        container.addView(coverImage, index + 1);
    }

    public void setResponse(CNativeVideoResponse res) {
        this.response = res;
        // The duration is read here and again in startPlayback, and Glide loads the cover image
        // asynchronously.
        videoDuration = response.getVideoDuration();
        Glide.with(context)
                .load(response.getBidData().getVideo().getCoverUrl())
                .into(coverImage);
    }

    public void pause() {
        if (paused) return;
        videoView.pause();
        paused = true;
        progressTracker.onPaused();
    }

    /**
     * Returns true only if the video was attached; the cover is removed either way.
     */
    public boolean detach() {
        if (coverImage.getParent() != null) ((ViewGroup) coverImage.getParent()).removeView(coverImage);
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent != null) {
            if (parent instanceof NativeVideoLayout)
                ((NativeVideoLayout) parent).release();
            parent.removeView(videoView);
            handler.removeCallbacks(progressTracker);
            // The report for tracking code 113 goes out at most once per playback, and only if the
            // countdown has not finished.
            if (!exposureSent) {
                AdExtraInfo extraInfo = new AdExtraInfo(response.getBidId(), 0, 0, 0, 0, videoView.getWidth(), videoView.getHeight(), 0L, 0L);
                AdUtil.fireTrackingUrls(context, response.getTrackingList(113), "" + response.getBidData().getId(), extraInfo);
                exposureSent = true;
            }
            return true;
        } else {
            return false;
        }
    }

    public void resume() {
        if (paused) {
            videoView.start();
            coverImage.setVisibility(View.GONE);
            paused = false;
            progressTracker.onResumed();
        }
    }

    /**
     * Resets the flags and arms the first tick one second after start; response must already be
     * set.
     */
    public void startPlayback() {
        videoView.start();
        exposureSent = false;
        paused = false;
        videoDuration = response.getVideoDuration();
        remainingSeconds = videoDuration;
        handler.postDelayed(progressTracker, 1000);
    }

    public void setVideoPath(@NonNull String localPath) {
        videoView.setVideoPath(localPath);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Runnable posted to the handler once a second while playing, where each run stands for one
     * second of progress.
     */
    public class ProgressTracker implements Runnable {
        public boolean paused = false;


        public void onPaused() {
            paused = true;
            pauseTime = System.currentTimeMillis();
            handler.removeCallbacks(this);

            AdExtraInfo extraInfo = new AdExtraInfo(response.getBidId(), 0, 0, 0, 0, videoView.getWidth(), videoView.getHeight(), 0L, 0L);
            AdUtil.fireTrackingUrls(context, response.getTrackingList(110), "" + response.getBidData().getId(), extraInfo);
        }


        public void onResumed() {
            paused = false;
            // Restores the tick rhythm by subtracting the gap between the last tick and the pause
            // from one second. Example: a last tick at 10000 ms and a pause at 10300 ms give a
            // delay of 700 ms, and a negative result becomes 0.
            long delta = 1000 - (pauseTime - resumeTime);
            handler.postDelayed(this, delta <= 0 ? 0 : delta);
            AdExtraInfo extraInfo = new AdExtraInfo(response.getBidId(), 0, 0, 0, 0, videoView.getWidth(), videoView.getHeight(), 0L, 0L);
            AdUtil.fireTrackingUrls(context, response.getTrackingList(100), "" + response.getBidData().getId(), extraInfo);
        }

        @Override
        public void run() {
            // Thresholds are compared after the decrement. Example for a 20 s video: 19 hides the
            // cover and fires code 100, 15 fires 101, 10 fires 102, 5 fires 103, and 0 fires 104
            // and stops. In short videos the thresholds can coincide, and the else-if chain then
            // fires only the first match.
            remainingSeconds--;
            AdExtraInfo extraInfo;
            if (remainingSeconds > 0) {
                // Removing the callback before reposting keeps only one tick pending.
                handler.removeCallbacks(this);
                handler.postDelayed(this, 1000);
                resumeTime = System.currentTimeMillis();
                if (remainingSeconds == videoDuration - 1) {
                    coverImage.setVisibility(View.GONE);
                    extraInfo = new AdExtraInfo(response.getBidId(), 0, 0, 0, 0, videoView.getWidth(), videoView.getHeight(), 0L, 0L);
                    AdUtil.fireTrackingUrls(context, response.getTrackingList(100), "" + response.getBidData().getId(), extraInfo);
                } else if (remainingSeconds == videoDuration - (videoDuration / 4)) {
                    extraInfo = new AdExtraInfo(response.getBidId(), 0, 0, 0, 0, videoView.getWidth(), videoView.getHeight(), 0L, 0L);
                    AdUtil.fireTrackingUrls(context, response.getTrackingList(101), "" + response.getBidData().getId(), extraInfo);
                } else if (remainingSeconds == videoDuration - (videoDuration / 2)) {
                    extraInfo = new AdExtraInfo(response.getBidId(), 0, 0, 0, 0, videoView.getWidth(), videoView.getHeight(), 0L, 0L);
                    AdUtil.fireTrackingUrls(context, response.getTrackingList(102), "" + response.getBidData().getId(), extraInfo);
                } else if (remainingSeconds == videoDuration - ((videoDuration / 4) * 3)) {
                    extraInfo = new AdExtraInfo(response.getBidId(), 0, 0, 0, 0, videoView.getWidth(), videoView.getHeight(), 0L, 0L);
                    AdUtil.fireTrackingUrls(context, response.getTrackingList(103), "" + response.getBidData().getId(), extraInfo);
                }

            } else {
                exposureSent = true;
                extraInfo = new AdExtraInfo(response.getBidId(), 0, 0, 0, 0, videoView.getWidth(), videoView.getHeight(), 0L, 0L);
                AdUtil.fireTrackingUrls(context, response.getTrackingList(104), "" + response.getBidData().getId(), extraInfo);
                handler.removeCallbacks(this);
            }
        }
    }
}
