/*
 * Single-method supplier of an untyped value.
 */
package app.identity;

public interface ValueSupplier {
    Object get();
}
