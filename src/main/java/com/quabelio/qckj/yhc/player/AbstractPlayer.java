package com.quabelio.qckj.yhc.player;

/**
 * A media player behind a VideoView; it tells the view what happens through PlayerEventListener.
 */
public abstract class AbstractPlayer {

    public interface PlayerEventListener {
        void onPrepared();

        void onCompletion();

        void onError();

        void onInfo(int what, int extra);
    }

    public PlayerEventListener eventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        eventListener = listener;
    }
}
