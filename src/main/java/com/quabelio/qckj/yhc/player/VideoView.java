package com.quabelio.qckj.yhc.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import monitor.VideoPlayMonitor;

/**
 * Plays an ad video from a URL. Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused,
 * 5 completed; each change goes to the OnStateChangeListener.
 */
public class VideoView extends FrameLayout implements AbstractPlayer.PlayerEventListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int state);

        void onPlayStateChanged(int state);
    }

    public VideoPlayer player;
    public VideoPlayMonitor playMonitor = new VideoPlayMonitor();
    public boolean isMute;
    private String url;
    private int playState = STATE_IDLE;
    private boolean startWhenPrepared;
    private OnStateChangeListener stateChangeListener;
    private final SurfaceView surfaceView;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (player != null) player.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        stateChangeListener = listener;
    }

    /**
     * Starts playing: prepares the player first when needed, and resumes when paused.
     */
    public void start() {
        if (playState == STATE_PREPARED || playState == STATE_PAUSED) {
            player.mediaPlayer.start();
            playMonitor.onStart();
            setPlayState(STATE_PLAYING);
            return;
        }
        if (player != null || url == null || url.isEmpty()) return;
        player = new VideoPlayer();
        player.init();
        player.setPlayerEventListener(this);
        applyMute();
        startWhenPrepared = true;
        try {
            player.setDataSource(url);
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                player.setSurface(surfaceView.getHolder().getSurface());
            }
            setPlayState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            player.mediaPlayer.pause();
            playMonitor.onPause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        setPlayState(STATE_IDLE);
    }

    public void setMute(boolean mute) {
        isMute = mute;
        applyMute();
    }

    private void applyMute() {
        if (player != null) player.setVolume(isMute ? 0f : 1f);
    }

    public long getDuration() {
        return isInPlaybackState() ? player.mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? player.mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isInPlaybackState() {
        return player != null && playState != STATE_ERROR && playState != STATE_IDLE && playState != STATE_PREPARING;
    }

    public void setPlayState(int state) {
        playState = state;
        if (stateChangeListener != null) stateChangeListener.onPlayStateChanged(state);
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (startWhenPrepared) {
            startWhenPrepared = false;
            player.mediaPlayer.start();
            playMonitor.onStart();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion() {
        playMonitor.onPause();
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
    }
}
