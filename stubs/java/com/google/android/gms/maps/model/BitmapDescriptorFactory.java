// Stand-in for Google Play services' BitmapDescriptorFactory: the Play services app (and its map
// library) is a host these machines lack. Marker icons are not drawn.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
