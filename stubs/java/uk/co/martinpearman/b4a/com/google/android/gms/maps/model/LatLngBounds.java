// Stand-in for GoogleMapsExtras' LatLngBounds wrapper (not the real library).
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.LatLng;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LatLngBounds extends AbsObjectWrapper<com.google.android.gms.maps.model.LatLngBounds> {
	public void Initialize(LatLng southWest, LatLng northEast) {
		setObject(new com.google.android.gms.maps.model.LatLngBounds(southWest, northEast));
	}
}
