package ad.core;

import android.media.MediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets one own-network video play at a time: registering a player pauses the others.
 */
public class MediaPlayerManager {
    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();
    private final Map<MediaPlayer, OnPauseListener> players = new LinkedHashMap<>();

    public interface OnPauseListener {
        void onPause(MediaPlayer player);
    }

    public static MediaPlayerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(MediaPlayer player, OnPauseListener listener) {
        for (Map.Entry<MediaPlayer, OnPauseListener> entry : players.entrySet()) {
            if (entry.getKey() != player && entry.getValue() != null) {
                entry.getValue().onPause(entry.getKey());
            }
        }
        players.put(player, listener);
    }

    public synchronized void unregister(MediaPlayer player) {
        players.remove(player);
    }
}
