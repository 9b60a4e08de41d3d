/*
 * Minimal string key-value contract with get and set by key.
 */
package app.identity;

public interface KeyValueStore {
    String getValue(String key);

    void setValue(String key, String value);
}
