package com.quabelio.qckj.yhc.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.Surface;

/**
 * The VideoView's player on android.media.MediaPlayer.
 */
public class VideoPlayer extends AbstractPlayer {
    public MediaPlayer mediaPlayer;

    public void init() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            if (eventListener != null) eventListener.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (eventListener != null) eventListener.onCompletion();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (eventListener != null) eventListener.onError();
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (eventListener != null) eventListener.onInfo(what, extra);
            return true;
        });
    }

    public void setDataSource(String url) throws java.io.IOException {
        mediaPlayer.setDataSource(url);
    }

    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void release() {
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.release();
    }
}
