// Stand-in for Google Play services' CameraUpdate: the Play services app (and its map renderer)
// is a host these machines lack. It keeps where the camera was asked to go.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng mTarget;

    CameraUpdate(LatLng target) {
        mTarget = target;
    }

    // The point the camera centres on (the centre of the bounds for a bounds update).
    public LatLng getTarget() {
        return mTarget;
    }
}
