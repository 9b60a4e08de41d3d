package core;

/**
 * Lock object for the one-time set-up of the ad library's shared HTTP client.
 */
public final class SdkLock {
    private SdkLock() {
    }
}
