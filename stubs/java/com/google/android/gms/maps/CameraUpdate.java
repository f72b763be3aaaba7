// Stand-in for Google Play services' CameraUpdate: the Play services app (and its map renderer)
// is a host these machines lack. It keeps where the camera was asked to go.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng mTarget;
    private final float mZoom;
    private final LatLngBounds mBounds;
    private final int mPadding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
        mPadding = padding;
    }

    // The point the camera centres on (the centre of the bounds for a bounds update).
    public LatLng getTarget() {
        return mTarget;
    }

    // The zoom asked for, or NaN for a bounds update.
    public float getZoom() {
        return mZoom;
    }

    // The bounds asked for, or null for a point-and-zoom update.
    public LatLngBounds getBounds() {
        return mBounds;
    }

    public int getPadding() {
        return mPadding;
    }
}
