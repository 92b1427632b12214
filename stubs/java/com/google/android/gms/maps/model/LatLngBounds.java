// Stand-in for Google Maps' LatLngBounds (not the real library): a box from its south-west to its
// north-east corner.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
	public final LatLng southwest, northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public LatLng getCenter() {
		return new LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2);
	}

	@Override
	public String toString() {
		return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
	}
}
