// Stand-in for Google Play services' BitmapDescriptor: the Play services app (and its map
// library) is a host these machines lack. It only remembers the drawable resource it names.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
