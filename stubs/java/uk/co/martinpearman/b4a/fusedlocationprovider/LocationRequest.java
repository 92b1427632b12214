// Stand-in for the FusedLocationProvider library's LocationRequest (not the real library): a plain
// holder of the request's settings (there is no Play Services here).
package uk.co.martinpearman.b4a.fusedlocationprovider;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationRequest extends AbsObjectWrapper<LocationRequest.Params> {
	public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102, PRIORITY_NO_POWER = 105;

	public static class Params {
		public long interval = 3600000, fastestInterval = 600000;
		public int numUpdates = Integer.MAX_VALUE, priority = PRIORITY_BALANCED_POWER_ACCURACY;
		public float smallestDisplacement;
	}

	public void Initialize() {
		setObject(new Params());
	}

	public void SetInterval(long millis) {
		getObject().interval = millis;
	}

	public void SetFastestInterval(long millis) {
		getObject().fastestInterval = millis;
	}

	public void SetNumUpdates(int count) {
		getObject().numUpdates = count;
	}

	public void SetPriority(int priority) {
		// No check here; the Play Services LocationRequest rejects an unknown priority.
		getObject().priority = priority;
	}

	public void SetSmallestDisplacement(float metres) {
		getObject().smallestDisplacement = metres;
	}
}
