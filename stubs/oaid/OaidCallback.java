// Stand-in for the OAID (MSA device identifier) helper's callback, oaid.OaidCallback (only the members the app calls).
package oaid;

public interface OaidCallback {
    void onOAIDGetComplete(String oaid);

    default void onOAIDGetError(Exception e) {
    }
}
