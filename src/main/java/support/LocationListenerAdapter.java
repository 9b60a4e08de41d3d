package support;

import android.location.LocationListener;
import android.os.Bundle;

/**
 * A LocationListener that only needs onLocationChanged; the provider callbacks do nothing.
 */
public abstract class LocationListenerAdapter implements LocationListener {

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
