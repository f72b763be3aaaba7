// Stand-in for Google Play services' fused location client: the Play services app is a host
// these machines lack. It hands on to the device's LocationManager (GPS provider), so a fix given
// to the device reaches the callback.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final String TAG = "FusedLocationClient";

    private final LocationManager mLocationManager;
    private final Map<LocationCallback, LocationListener> mListeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        // The application context gives the same LocationManager the rest of the app uses.
        mLocationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback,
                                       Looper looper) {
        // A second request with the same callback replaces the first.
        removeLocationUpdates(callback);
        if (looper == null) {
            looper = Looper.myLooper();
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(callback, location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    request.getInterval(), 0f, listener, looper);
            mListeners.put(callback, listener);
            final Location last = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                if (looper == null || looper == Looper.myLooper()) {
                    deliver(callback, last);
                } else {
                    new Handler(looper).post(() -> deliver(callback, last));
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission, or no GPS provider: no updates, as with the real client.
            Log.w(TAG, "location updates not started: " + e);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = mListeners.remove(callback);
        if (listener != null) {
            mLocationManager.removeUpdates(listener);
        }
    }

    private static void deliver(LocationCallback callback, Location location) {
        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }
}
