// Stand-in for GoogleMapsExtras' BitmapDescriptorFactory (not the real library): sos only creates
// one and drops it, so it has nothing but its constructor.
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
	public BitmapDescriptorFactory() {
	}
}
