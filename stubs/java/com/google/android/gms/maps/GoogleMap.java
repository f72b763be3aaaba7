// Stand-in for Google Play services' GoogleMap: the Play services app (and its map renderer) is a
// host these machines lack. It draws nothing; it keeps its markers, camera and listeners so the
// code runs, with getters and clickMarker for tests.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraUpdate mCamera;
    private OnMarkerClickListener mMarkerClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public void clear() {
        mMarkers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Nothing to render, so the map is loaded already.
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        // There is no map to show the device's position on.
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public CameraUpdate getCamera() {
        return mCamera;
    }

    // Acts as a tap on the marker: returns what the click listener returns (false without one).
    public boolean clickMarker(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }
}
