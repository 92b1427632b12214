// Stand-in for GoogleMapsExtras (not the real library): fits the stand-in map's camera to a box.
package uk.co.martinpearman.b4a.googlemapsextras;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public class GoogleMapsExtras {
	/** Centres the camera on the box, with the largest zoom that shows it inside the padding (pixels). */
	public void AnimateToBounds(GoogleMap map, LatLngBounds bounds, int padding) {
		float d = map.density;
		// An unmeasured map is taken as 320x480 dp here, where newLatLngBounds would throw.
		double w = map.viewWidth > 0 ? map.viewWidth : 320 * d, h = map.viewHeight > 0 ? map.viewHeight : 480 * d;
		if (w - 2 * padding > 0 && h - 2 * padding > 0) {
			w -= 2 * padding;
			h -= 2 * padding;
		}
		double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
		double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
		if (lngSpan < 0)
			lngSpan += 360;
		double ppd = Math.min(latSpan > 0 ? h / latSpan : Double.MAX_VALUE, lngSpan > 0 ? w / lngSpan : Double.MAX_VALUE);
		float zoom = GoogleMap.MAX_ZOOM;
		if (ppd < Double.MAX_VALUE)
			zoom = (float) Math.min(GoogleMap.MAX_ZOOM, Math.log(ppd * 360 / (256 * d)) / Math.log(2));
		map.moveCamera(new CameraPosition(bounds.getCenter(), zoom));
	}
}
