// Stand-in for Google Play services' LocationCallback: the Play services app is a host these
// machines lack. Callers subclass it and override onLocationResult (calling super).
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
