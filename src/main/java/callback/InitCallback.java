package callback;

/**
 * Result of starting the YHC ad network. onInitError and onInitFail are the two names of the failure.
 */
public interface InitCallback {
    void onInitSuccess();

    default void onInitError(String message) {
        onInitFail(message);
    }

    default void onInitFail(String message) {
    }
}
