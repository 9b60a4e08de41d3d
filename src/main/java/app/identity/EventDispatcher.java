/*
 * Single process-wide fan-out point that forwards every event callback to all registered
 * EventListener instances. Listeners are kept in a copy-on-write set, so registration and dispatch
 * can happen from different threads.
 */
package app.identity;

import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatcher implements EventListener {
    /**
     * The set ignores a listener already present by equals, and each dispatch iterates a snapshot,
     * so a listener added mid-dispatch is first called on the next event.
     */
    public final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    public static volatile EventDispatcher dispatcher;

    public static EventDispatcher getInstance() {
        if (dispatcher == null) {
            synchronized (EventDispatcher.class) {
                if (dispatcher == null) {
                    dispatcher = new EventDispatcher();
                }
            }
        }

        return dispatcher;
    }

    private EventDispatcher() {
    }

    public final void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onEvent(String category, String tag, String label) {
        // An exception from one listener propagates out and the remaining listeners are not called
        // for that event.
        for (EventListener listener : listeners) {
            listener.onEvent(category, tag, label);
        }
    }

    @Override
    public final void onEventDetail(boolean isV3, String category, String tag, String label, String key, String ext, String extJson) {
        for (EventListener listener : listeners) {
            listener.onEventDetail(isV3, category, tag, label, key, ext, extJson);
        }
    }
}
