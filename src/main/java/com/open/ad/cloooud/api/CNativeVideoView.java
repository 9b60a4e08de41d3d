/*
 * A FrameLayout that plays an ad video from a CNativeVideoResponse through MediaPlayer onto a
 * TextureView, with a cover bitmap, a centred play button, a mute toggle and a replay overlay
 * stacked on top. setVideoSource binds the response, resets any player and posts
 * prepareVideoThread, which re-posts itself every 200 ms until the TextureView's Surface exists
 * and then calls startPlayer to build a player and call prepareAsync. Playback starts in the
 * prepared listener only if playVideo asked for it earlier through shouldAutoPlay; otherwise
 * playVideo starts an already prepared player directly. The info, completion, error and pause
 * paths report to the response's monitors and listeners, and releasePlayer puts the cover, buttons
 * and flags back to their idle state. Queued steps go through mHandler, which is bound to the main
 * looper.
 */
package com.open.ad.cloooud.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.open.ad.R;
import com.open.ad.cloooud.api.listener.CVideoPlayListener;
import com.open.ad.polyunion.AdUtil;
import com.open.ad.polyunion.DeviceIdUtils;

import ad.core.AdLogger;
import ad.core.MediaPlayerManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频封装自定义view播放view
 *
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CNativeVideoView extends FrameLayout {


    public TextureView textureView;

    /**
     * Starts false; init sets it to true when it attaches the texture listener, and
     * onSurfaceTextureAvailable clears it, so prepareVideoThread starts the player only after the
     * texture has produced a Surface.
     */
    public AtomicBoolean surfaceBusy = new AtomicBoolean(false);
    /**
     * Wraps the TextureView's SurfaceTexture; null until the texture is available and again after
     * it is destroyed, which is what prepareVideoThread polls on.
     */
    public Surface surface;
    public ImageView coverImage;
    public ImageView playButton;

    public boolean autoPlay = false;
    /**
     * Passed to every end-of-play report: 1 by default, 2 after a pause, and whatever the response
     * holds after releasePlayer, which is 3 once a play has completed.
     */
    public int playType = 1;
    public RelativeLayout replayLayer;

    /**
     * Used both as the cover image and, through its width and height, as the aspect ratio that
     * updateLayout fits the video to.
     */
    public Bitmap frameBitmap;
    /**
     * Playback position in whole seconds at the last pause, reported as the start of the next
     * watched span; reset to 0 on prepare and on release.
     */
    public int playedSeconds = 0;


    public Handler mHandler = new Handler(Looper.getMainLooper());

    public MediaPlayer mediaPlayer;

    /**
     * Reports the finished span from playedSeconds to the full duration, marks the response as
     * completed, then tears the player down and queues a fresh prepare so a replay can start
     * quickly.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (adResponse != null) {
                AdLogger.info("Mediaplayer----------------onCompletion");
                adResponse.sendVideoPlayEndMonitors(playType, autoPlay, playedSeconds, adResponse.getVideoDuration());
                adResponse.sendPlayCompleteMonitors();

                mPlayListener.onVideoPlayEnd();
                adResponse.getmNativeVideoActionListener().onVideoPlayComplete();
                //播放结束  第一次播放而已结束，如果再次可以则为重播
                adResponse.setPlay_type(3);
            }
            // Must run after setPlay_type(3): releasePlayer reads the play type back and, for 3,
            // hides the play button and shows the replay overlay.
            releasePlayer();

            // isPrepare is false after release, so this builds and prepares a new player; it will
            // not start on its own because releasePlayer cleared shouldAutoPlay.
            if (mHandler != null) {
                mHandler.removeCallbacks(prepareVideoThread);
                mHandler.post(prepareVideoThread);
            }
        }
    };


    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            AdLogger.error("MediaPlayer.OnPreparedListener onPreparedListener---onPrepared");
            // From here playVideo starts the player directly instead of deferring through
            // shouldAutoPlay.
            isPrepare = true;
            // Fills the duration only when the response lacks one, converting milliseconds to
            // whole seconds, e.g. 15300 ms becomes 15.
            if (adResponse != null && adResponse.getVideoDuration() <= 0 && mediaPlayer != null) {
                adResponse.setVideoDuration(mediaPlayer.getDuration() / 1000);
            }
            if (adResponse != null) {
                adResponse.getmNativeVideoActionListener().onVideoReadyPlay();
            }
            playedSeconds = 0;
            // shouldAutoPlay is set only by playVideo called before preparation finished; clearing
            // it keeps a later prepare from starting playback unasked.
            if (mediaPlayer != null && shouldAutoPlay) {
                shouldAutoPlay = false;
                mediaPlayer.start();
                // Registered after start so MediaPlayerManager can pause this player through the
                // callback in registerPauseListener.
                registerPauseListener();
            }
        }
    };

    public MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mp, int i, int i1) {
            AdLogger.info("MediaPlayer.OnInfoListener----onInfo: i: " + i);
            // The cover and replay layer stay visible until the first video frame is actually
            // drawn, which avoids showing an empty texture between start and first frame.
            if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (coverImage != null) {
                    coverImage.setVisibility(View.INVISIBLE);
                }
                if (replayLayer != null) {
                    replayLayer.setVisibility(View.INVISIBLE);
                }

                if (adResponse != null) {
                    adResponse.getmNativeVideoActionListener().onVideoStartPlay();
                    mPlayListener.onVideoPlayStart();
                    adResponse.sendStartPlayMonitors();

                }

            }
            // Returning false leaves the info event unhandled, which does not affect playback.
            return false;
        }
    };


    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (adResponse != null) {
                adResponse.getmNativeVideoActionListener().onVideoError("MediaPlayer--onError: " + what + "-" + extra);
            }
            releasePlayer();
            // Returning true marks the event as handled, so MediaPlayer does not call the
            // completion listener.
            return true;
        }
    };

    public boolean shouldAutoPlay = false;
    /**
     * Applied to every player as the full volume value when on and as 0 when off; held here so a
     * player created later picks it up.
     */
    public boolean isVoiceOn = false;

    public float volume = 1.0f;
    public String videoUrl;
    /**
     * When non-empty this local path is played instead of videoUrl, and releasePlayer shows the
     * play button only when it is set.
     */
    public String videoFilePath;

    public CVideoPlayListener mPlayListener;


    public CNativeVideoView(Context context) {
        super(context);
        init(context);
    }

    public CNativeVideoView(Context context, boolean fromFeed) {
        super(context);
        init(context);
        // Assigned after init, which does not read it; updateLayout skips aspect fitting when it
        // is true, so feed videos keep MATCH_PARENT.
        this.fromFeed = fromFeed;
    }

    public CNativeVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CNativeVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public CNativeVideoResponse adResponse;

    /**
     * Children are added in z-order: texture at the bottom, cover over it, then play button, voice
     * button and finally the replay layer on top; sizes are density-scaled dp values.
     */
    public final void init(Context context) {

        DisplayMetrics displayMetrics = DeviceIdUtils.getCachedDisplayMetrics(context);
        float density = displayMetrics.density;

        textureView = new TextureView(context);
        coverImage = new ImageView(context);

        playButton = new ImageView(context);
        // 35 dp square, e.g. 105 px at density 3.
        int bwh = (int) (35 * density);
        playButton.setImageResource(R.drawable.c_union_play_video);

        LayoutParams playButtonParams = new LayoutParams(bwh, bwh);
        playButtonParams.gravity = Gravity.CENTER;
        playButton.setLayoutParams(playButtonParams);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(isVoiceOn);
            }
        });

        addView(textureView);
        addView(coverImage);
        addView(playButton);


        LayoutParams voiceLayoutParams = new LayoutParams((int) (41 * density), (int) (28.5 * density));
        voiceButton = new ImageView(context);
        // Field initializers have already run, so isVoiceOn is still false here and the off icon
        // is shown; playVideo later sets the icon to match the real state.
        if (isVoiceOn) {
            voiceButton.setImageResource(R.drawable.c_union_list_voice_on);
        } else {
            voiceButton.setImageResource(R.drawable.c_union_list_voice_off);
        }
        int voicePadding = (int) (8 * density);
        voiceButton.setPadding(voicePadding, voicePadding, voicePadding * 2, voicePadding);
        voiceLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        voiceButton.setLayoutParams(voiceLayoutParams);
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is switched from the current state before setVoiceOn flips it, so it
                // shows the state being entered.
                if (isVoiceOn) {
                    voiceButton.setImageResource(R.drawable.c_union_list_voice_off);
                } else {
                    voiceButton.setImageResource(R.drawable.c_union_list_voice_on);
                }
                setVoiceOn(!isVoiceOn);
            }
        });
        addView(voiceButton);
        voiceButton.setVisibility(View.INVISIBLE);

        // Builds and attaches the replay layer once so later calls only toggle it, then hides it
        // until a play completes.
        showReplayOverlay();
        replayLayer.setVisibility(View.INVISIBLE);

        // One params object is shared by the texture and cover so updateLayout resizes both
        // identically by mutating it.
        videoLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoLayoutParams.gravity = Gravity.CENTER;
        textureView.setLayoutParams(videoLayoutParams);
        coverImage.setLayoutParams(videoLayoutParams);
        coverImage.setAdjustViewBounds(true);
        setClickable(true);

        // The flag is still false on a new view, so the listener is attached and surfaceBusy stays
        // true until the texture reports it is available.
        if (!surfaceBusy.getAndSet(true)) {
            textureView.setSurfaceTextureListener(textureListener);
        }
    }


    /**
     * Last window visibility seen, used to detect a change to visible.
     */
    public int visbile = View.INVISIBLE;

    @Override
    public void onWindowVisibilityChanged(int visibility) {

        // Only a change to VISIBLE re-queues preparation; removing first keeps at most one pending
        // copy.
        if (visbile != View.VISIBLE && visibility == View.VISIBLE) {
            mHandler.removeCallbacks(prepareVideoThread);
            mHandler.post(prepareVideoThread);
        }

        visbile = visibility;
        super.onWindowVisibilityChanged(visibility);
    }

    public TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {

            // Releases the Surface, reports any span watched since playedSeconds, then releases
            // the player; errors are logged so the return value is still given.
            try {
                if (surface != null) {
                    surface.release();
                }
                surface = null;
                if (mediaPlayer != null) {
                    // Whole seconds of the current position, e.g. 12400 ms gives 12; with
                    // playedSeconds 5 the span 5 to 12 is reported, and nothing if no time passed.
                    int duration = mediaPlayer.getCurrentPosition() / 1000;
                    if (duration > playedSeconds) {
                        adResponse.sendVideoPlayEndMonitors(playType, autoPlay, playedSeconds, duration);
                    }
                }
                releasePlayer();
            } catch (Exception e) {
                AdLogger.error(e);
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surface = new Surface(texture);
            // Clearing the flag here is what allows the next prepareVideoThread run to call
            // startPlayer.
            surfaceBusy.set(false);

        }
    };

    public boolean fromFeed;

    /**
     * Starts true so prepareVideoViewPlay queues nothing until onAttachedToWindow has run.
     */
    public boolean isDetachedFromWindow = true;

    public boolean isPrepare = false;

    /**
     * Does nothing once prepared or when both paths are empty; with no Surface yet it re-posts
     * itself every 200 ms, e.g. a texture ready after 450 ms is picked up on the run at 600 ms.
     */
    public Runnable prepareVideoThread = new Runnable() {
        @Override
        public void run() {
            String path = AdUtil.isNotEmpty(videoFilePath) ? videoFilePath : videoUrl;
            if (!isPrepare && AdUtil.isNotEmpty(path)) {
                if (surface == null) {
                    if (mHandler != null) {
                        mHandler.removeCallbacks(this);
                        mHandler.postDelayed(this, 200);
                    }
                } else {
                    // If the Surface exists but surfaceBusy is still set, this run ends without
                    // re-posting; a later visibility change, completion or setVideoSource queues
                    // it again.
                    if (surface != null && !surfaceBusy.get()) {
                        startPlayer();
                    }
                }
            }
        }
    };


    /**
     * Creates a new player unless one already exists. prepareAsync finishes in the prepared
     * listener, which does the actual start.
     */
    public final void startPlayer() {
        // Only one player at a time; a new source needs releasePlayer first, which is why
        // setVideoSource calls it.
        if (mediaPlayer != null) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            String path = AdUtil.isNotEmpty(videoFilePath) ? videoFilePath : videoUrl;
            mediaPlayer.setDataSource(path);
            // The Surface must be set before prepareAsync so decoded frames have somewhere to go.
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();

            // Muted unless voice is on; the same rule setVoiceOn applies to a live player.
            mediaPlayer.setVolume((isVoiceOn ? volume : 0), (isVoiceOn ? volume : 0));
        } catch (Exception e) {
            if (adResponse != null) {
                adResponse.getmNativeVideoActionListener().onVideoError("Mediaplayer初始化错误");
            }
            AdLogger.error(e);
            // Clearing the failed player lets a later prepareVideoThread run retry, since
            // isPrepare was never set.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

    }

    /**
     * Unregisters from the pause manager first, stops in its own try so release still runs when
     * stop throws in a bad state, then resets the playback flags and restores the idle UI.
     */
    public final void releasePlayer() {
        try {
            MediaPlayerManager.getInstance().unregister(mediaPlayer);
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                    AdLogger.error(e);
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playedSeconds = 0;
            shouldAutoPlay = false;
            isPrepare = false;

            // Re-reads the play type from the response, 1 with no response; after completion this
            // is 3 and drives the branch below.
            playType = adResponse != null ? adResponse.getPlay_type() : 1;

            if (coverImage != null) {
                coverImage.setVisibility(View.VISIBLE);
            }
            if (playButton != null) {
                // With a local file: completed means replay overlay instead of play button,
                // otherwise the play button shows; with no local file the button stays hidden.
                if (AdUtil.isNotEmpty(videoFilePath)) {
                    if (playType == 3) {
                        playButton.setVisibility(View.INVISIBLE);
                        showReplayOverlay();
                    } else {
                        playButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    playButton.setVisibility(View.INVISIBLE);
                }


            }
            if (voiceButton != null) {
                voiceButton.setVisibility(View.INVISIBLE);
            }


        } catch (Exception e) {
            AdLogger.error(e);
        }
    }


    /**
     * The manager may call back with any player; the callback acts only when it is this view's
     * current, playing player, reports the span, then records the position and play type 2 for the
     * next report.
     */
    public final void registerPauseListener() {
        MediaPlayerManager.getInstance().register(mediaPlayer, new MediaPlayerManager.OnPauseListener() {
            @Override
            public void onPause(MediaPlayer playMp) {
                if (playMp == mediaPlayer) {

                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            if (playButton != null) {
                                playButton.setVisibility(View.VISIBLE);
                            }

                            if (adResponse != null) {

                                AdLogger.info("Mediaplayer----------------NativeVideoManager--onPause");
                                // Reported before playedSeconds is updated so the span runs from
                                // the previous start to the current position.
                                adResponse.sendVideoPlayEndMonitors(playType, autoPlay, playedSeconds, mediaPlayer.getCurrentPosition() / 1000);
                                adResponse.getmNativeVideoActionListener().onVideoPlayPause();
                            }
                            playedSeconds = (mediaPlayer.getCurrentPosition() / 1000);
                            playType = 2;
                        }
                    }
                }
            }
        });
    }


    /**
     * Measured size from the last onLayout; 0 until the first layout, which keeps updateLayout
     * from dividing by a zero height.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;

    public FrameLayout.LayoutParams videoLayoutParams;


    /**
     * Fits the bitmap's aspect ratio inside the container, e.g. a 1280x720 bitmap in 1080x800
     * gives 1080x607 centred vertically, and in 1080x400 gives 711x400 centred horizontally; feed
     * views skip this.
     */
    public final void updateLayout() {
        try {
            if (frameBitmap != null && lastWidth > 0 && lastHeight > 0) {
                if (!fromFeed) {
                    //原图比例
                    float ratio = (float) frameBitmap.getWidth() / (float) frameBitmap.getHeight();
                    //容器比例
                    float layoutRatio = (float) lastWidth / (float) lastHeight;

                    int w = lastWidth;
                    int h = lastHeight;

                    if (layoutRatio >= ratio) {
                        //容器比比网图宽
                        w = (int) (lastHeight * ratio);
                        videoLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    } else {
                        //容器偏高
                        h = (int) (lastWidth / ratio);
                        videoLayoutParams.gravity = Gravity.CENTER_VERTICAL;

                    }
                    videoLayoutParams.width = w;
                    videoLayoutParams.height = h;
                    AdLogger.error("requestUpdate---------updateViewLayout---------w: " + w + "-----h: " + h);

                    // Applied in a posted step because this runs from onLayout, where changing
                    // child params directly would act during the pass in progress.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateViewLayout(textureView, videoLayoutParams);
                            updateViewLayout(coverImage, videoLayoutParams);
                        }
                    });
                }
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Returning on an unchanged size stops updateLayout from re-running on the relayout its
        // own updateViewLayout triggers.
        if (lastWidth == measuredWidth && lastHeight == measuredHeight) {
            return;
        }
        lastWidth = measuredWidth;
        lastHeight = measuredHeight;
        updateLayout();
    }


    /**
     * Ignores a null response or one without a frame bitmap and changes nothing then; otherwise
     * binds the response, resets the player, re-fits the layout, queues preparation and autoplays
     * unless the response is already marked completed.
     */
    public void setVideoSource(CNativeVideoResponse videoResponse, CVideoPlayListener playListener) {
        if (videoResponse == null) {
            return;
        }
        Bitmap frameBitmap = videoResponse.getFrameBitmap();

        if (frameBitmap == null) {
            return;
        }
        this.frameBitmap = frameBitmap;
        this.adResponse = videoResponse;
        this.mPlayListener = playListener;
        videoResponse.bindNativeVideoView(this);
        this.videoFilePath = videoResponse.getVideoFilePath();
        this.videoUrl = videoResponse.getVideoUrl();
        this.imgUrl = videoResponse.getImg_url();

        if (coverImage != null) {
            coverImage.setImageBitmap(frameBitmap);
        }
        isVoiceOn = videoResponse.isVideoVoiceOn();
        this.autoPlay = videoResponse.isAutoPlay();


        // Releasing before queuing preparation is needed because startPlayer returns early while
        // an older player exists.
        releasePlayer();
        updateLayout();

        if (mHandler != null) {
            mHandler.removeCallbacks(prepareVideoThread);
            mHandler.post(prepareVideoThread);
        }


        // playVideo here normally only sets shouldAutoPlay, since the new player is not prepared
        // yet; the prepared listener then starts it.
        if (this.autoPlay && this.adResponse.getPlay_type() != 3) {
            playVideo(isVoiceOn);
        }
    }

    public String imgUrl;

    public ImageView voiceButton;

    public TextView actionText;

    /**
     * Stores the state for future players and applies it at once to a live one.
     */
    public void setVoiceOn(boolean on) {
        this.isVoiceOn = on;
        if (mediaPlayer != null) {
            if (on) {
                mediaPlayer.setVolume(volume, volume);
            } else {
                mediaPlayer.setVolume(0, 0);
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer == null ? false : mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Milliseconds from the player, or -1 when there is none.
        return mediaPlayer == null ? -1 : mediaPlayer.getCurrentPosition();
    }


    /**
     * Returns the response's duration when positive, else the player's raw getDuration when
     * positive, else -1.
     */
    public int getVideoDuration() {
        int videoDuration = adResponse != null ? adResponse.getVideoDuration() : -1;
        if (videoDuration <= 0) {
            if (mediaPlayer == null) {
                return -1;
            }
            videoDuration = mediaPlayer.getDuration();
            if (videoDuration <= 0) {
                return -1;
            }
        }

        return videoDuration;
    }

    public void playVideo() {
        playVideo(isVoiceOn);
    }

    /**
     * Hides the play controls and records the voice choice, then either starts a prepared, idle
     * player or defers the start to the prepared listener through shouldAutoPlay.
     */
    public void playVideo(boolean boo) {
        if (playButton != null) {
            playButton.setVisibility(View.INVISIBLE);
        }
        if (replayLayer != null) {
            replayLayer.setVisibility(View.INVISIBLE);
        }

        this.isVoiceOn = boo;
        if (voiceButton != null) {
            if (boo) {
                voiceButton.setImageResource(R.drawable.c_union_list_voice_on);
            } else {
                voiceButton.setImageResource(R.drawable.c_union_list_voice_off);
            }
        }


        if (!isPrepare) {
            shouldAutoPlay = true;
            AdLogger.error("playVideo------is not Prepared");
            return;
        }
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            registerPauseListener();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isDetachedFromWindow = false;
    }

    /**
     * Runs on the main thread: refreshes the local file path from the response, shows the play
     * button unless a start is pending, and queues preparation only while attached to a window.
     */
    public void prepareVideoViewPlay() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (adResponse != null) {
                    videoFilePath = adResponse.getVideoFilePath();
                }
                if (playButton != null && (!shouldAutoPlay)) {
                    playButton.setVisibility(View.VISIBLE);
                }
                if (!isDetachedFromWindow && mHandler != null) {
                    mHandler.removeCallbacks(prepareVideoThread);
                    mHandler.post(prepareVideoThread);
                }
            }
        });


    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetachedFromWindow = true;
    }

    /**
     * Clears any pending autoplay even when nothing is playing; after a pause it reports the span,
     * records the position and unregisters from the manager.
     */
    public void pauseVideo() {
        shouldAutoPlay = false;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (playButton != null) {
                    playButton.setVisibility(View.VISIBLE);
                }
                if (adResponse != null) {
                    adResponse.sendVideoPlayEndMonitors(playType, autoPlay, playedSeconds, mediaPlayer.getCurrentPosition() / 1000);
                    adResponse.getmNativeVideoActionListener().onVideoPlayPause();
                    mPlayListener.onVideoPlayPause();
                }
                playedSeconds = (mediaPlayer.getCurrentPosition() / 1000);
                playType = 2;

                MediaPlayerManager.getInstance().unregister(mediaPlayer);

            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {

        super.onWindowFocusChanged(hasWindowFocus);
    }


    /**
     * 显示重播界面
     */
    public final void showReplayOverlay() {
        // Built once and reused; each call re-attaches it if detached, refreshes the action label
        // and makes it visible.
        if (replayLayer == null) {

            DisplayMetrics displayMetrics = DeviceIdUtils.getCachedDisplayMetrics(getContext());
            float density = displayMetrics.density;

            replayLayer = new RelativeLayout(getContext());
            LayoutParams replayLayerLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            replayLayer.setLayoutParams(replayLayerLP);
            replayLayer.setBackgroundColor(Color.parseColor("#70000000"));

            RelativeLayout rel = new RelativeLayout(getContext());
            // A centred 81.5 by 27 dp action button holding actionText.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int) (81.5 * density), (int) (27 * density));
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            rel.setLayoutParams(layoutParams2);
            rel.setBackgroundResource(R.drawable.c_union_list_video_btnback);

            actionText = new TextView(getContext());
            actionText.setSingleLine();
            actionText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            // Label depends on isAppAd; it is recomputed below on every call because adResponse
            // may still be null when init first builds the layer.
            String action_text = "查看详情";
            if (adResponse != null && adResponse.isAppAd()) {
                action_text = "立即下载";
            }
            actionText.setText(action_text);
            // Pixel size scaled by density, so it matches a 15 sp size only at the default font
            // scale.
            actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (15 * density));
            actionText.setTextColor(Color.parseColor("#F4F5F5"));


            RelativeLayout.LayoutParams rellayouthookParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rellayouthookParams2.addRule(RelativeLayout.CENTER_IN_PARENT);

            rel.addView(actionText, rellayouthookParams2);

            replayLayer.addView(rel);


            LinearLayout replayLayout = new LinearLayout(getContext());
            replayLayout.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            replayLayout.setLayoutParams(layoutParams);
            int padding = (int) (8 * density);
            replayLayout.setPadding(padding, padding, padding, padding);
            replayLayout.setGravity(Gravity.CENTER_VERTICAL);


            ImageView replayImageView = new ImageView(getContext());
            replayImageView.setImageResource(R.drawable.c_union_list_replay);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (12 * density), (int) (12.5 * density));
            replayImageView.setLayoutParams(lp);
            // lp is the same object already set on the view, so the margin still takes effect when
            // the view is added.
            lp.setMargins(0, 0, padding, 0);
            replayLayout.addView(replayImageView);


            TextView replayText = new TextView(getContext());
            replayText.setSingleLine();
            replayText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

            replayText.setText("重播");
            replayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (14 * density));
            replayText.setTextColor(Color.parseColor("#CACACA"));
            replayLayout.addView(replayText);

            replayLayer.addView(replayLayout);


            // Replay goes through playVideo, which starts the player the completion listener
            // re-prepared, or defers until it is prepared.
            replayLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    playVideo(isVoiceOn);

                }
            });


            // The action button reports an ad click through the response rather than controlling
            // playback.
            rel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开详情
                    if (adResponse != null) {
                        adResponse.setAdClick(getContext());
                    }

                }
            });

        }

        // Prevents adding the layer twice when called again after a completion.
        if (replayLayer.getParent() == null) {
            addView(replayLayer);
        }

        if (actionText != null) {
            String action_text = "查看详情";
            if (adResponse != null && adResponse.isAppAd()) {
                action_text = "立即下载";
            }
            actionText.setText(action_text);
        }


        replayLayer.setVisibility(View.VISIBLE);


    }

}
