// Stand-in for Google Play services' LatLng: the Play services app (and its map library) is a
// host these machines lack. A plain point in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
