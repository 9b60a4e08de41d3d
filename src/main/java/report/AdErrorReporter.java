package report;

/**
 * Handed by the host with a cache (pre-load) request of interstitial or reward ads; the loaders
 * keep it with the request.
 */
public interface AdErrorReporter {
}
