package app.identity;

/** Gives the device id the header carries. */
public interface DeviceIdProvider {
    String getDeviceId();
}
