/*
 * Marker interface with no methods.
 */
package app.identity;

public interface ForegroundAware {
}
