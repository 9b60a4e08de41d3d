/*
 * Callback contract for analytics events, implemented by both the dispatcher and its listeners.
 */
package app.identity;

public interface EventListener {
    void onEvent(String category, String tag, String label);

    void onEventDetail(boolean isV3, String category, String tag, String label, String key, String ext, String extJson);
}
