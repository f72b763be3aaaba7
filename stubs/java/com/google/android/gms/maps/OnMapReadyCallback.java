// Stand-in for Google Play services' maps callback: the Play services app (and its map renderer)
// is a host these machines lack. SupportMapFragment calls it with its GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
