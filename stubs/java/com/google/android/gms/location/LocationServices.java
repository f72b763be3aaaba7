// Stand-in for Google Play services' LocationServices entry point: the Play services app is a
// host these machines lack. It hands out a FusedLocationProviderClient that uses the device's
// LocationManager.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
