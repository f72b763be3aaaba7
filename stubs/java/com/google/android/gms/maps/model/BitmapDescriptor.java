// Stand-in for Google Play services' BitmapDescriptor: the Play services app (and its map
// library) is a host these machines lack. Nothing draws it.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
