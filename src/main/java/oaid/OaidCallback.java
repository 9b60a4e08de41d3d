package oaid;

/**
 * Receives the result of {@link OaidHelper#requestOaid}. Exactly one of the two methods is called,
 * once, on the main thread.
 */
public interface OaidCallback {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
