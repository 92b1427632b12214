// Stand-in for the FindLocation library (not the real library): the last-known fixes of Android's
// LocationManager as flat lists of strings [provider, time ms, latitude, longitude, accuracy].
package smith.ed.location2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class FindLocation {
	private Context context;

	public void Initialize(BA ba, String eventName) {
		context = ba.context;
	}

	/**
	 * For "gps", "network" or "passive": that provider's 5 entries, or an empty list without a fix.
	 * For any other string: the 5 entries of every provider that has a fix, one after another.
	 */
	@SuppressWarnings("rawtypes")
	public java.util.List findLastLocation(String provider) {
		LocationManager lm = (LocationManager) (context != null ? context : BA.applicationContext).getSystemService(Context.LOCATION_SERVICE);
		ArrayList<String> result = new ArrayList<String>();
		if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)
				|| LocationManager.PASSIVE_PROVIDER.equals(provider)) {
			add(result, lm, provider);
		} else {
			for (String p : lm.getAllProviders())
				add(result, lm, p);
		}
		return result;
	}

	private static void add(ArrayList<String> result, LocationManager lm, String provider) {
		Location l;
		try {
			l = lm.getLastKnownLocation(provider);
		} catch (RuntimeException e) {
			BA.LogInfo("last location of " + provider + ": " + e);
			return;
		}
		if (l == null)
			return;
		result.add(provider);
		result.add(String.valueOf(l.getTime()));
		result.add(String.valueOf(l.getLatitude()));
		result.add(String.valueOf(l.getLongitude()));
		result.add(String.valueOf(l.getAccuracy()));
	}
}
