// Stand-in for the B4A GPS library (not the real library): asks Android's LocationManager whether
// the GPS receiver is on, and gives the settings page that turns it on.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class GPS {
	private LocationManager lm;

	/**
	 * Unlike the B4A GPS library, the event name is ignored and no events are raised.
	 */
	public void Initialize(String eventName) {
		lm = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean getGPSEnabled() {
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public Intent getLocationSettingsIntent() {
		return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}
}
