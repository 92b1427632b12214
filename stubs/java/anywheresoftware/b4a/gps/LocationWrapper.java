// Stand-in for the B4A GPS library's Location (not the real library): a wrapper over
// android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;
import android.location.LocationManager;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
	public void Initialize() {
		setObject(new Location(LocationManager.GPS_PROVIDER));
	}

	public double getLatitude() {
		return getObject().getLatitude();
	}

	public void setLatitude(double latitude) {
		getObject().setLatitude(latitude);
	}

	public double getLongitude() {
		return getObject().getLongitude();
	}

	public void setLongitude(double longitude) {
		getObject().setLongitude(longitude);
	}

	public float getAccuracy() {
		return getObject().getAccuracy();
	}

	public long getTime() {
		return getObject().getTime();
	}

	/** Degrees east of true north, -180..180. */
	public float BearingTo(Location target) {
		return getObject().bearingTo(target);
	}

	/** Metres. */
	public float DistanceTo(Location target) {
		return getObject().distanceTo(target);
	}
}
