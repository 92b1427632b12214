// Stand-in for the FusedLocationProvider library (not the real library): the fused provider over
// Android's LocationManager. Connect raises <ev>_connectionsuccess (or <ev>_connectionfailed(1)
// when a test has cleared MapFragmentWrapper.playServicesAvailable); updates come from the gps and
// network providers and raise <ev>_locationchanged(LocationWrapper).
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;

/**
 * Keeps every listener it registers so Disconnect can remove them all; each listener unregisters
 * itself after numUpdates fixes, and Connect opens nothing, only posting the result event.
 */
public class FusedLocationProviderWrapper {
	private BA ba;
	private String ev;
	private LocationManager lm;
	private final ArrayList<LocationListener> listeners = new ArrayList<LocationListener>();

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.ev = eventName.toLowerCase(BA.cul);
		lm = (LocationManager) (ba.context != null ? ba.context : BA.applicationContext).getSystemService(Context.LOCATION_SERVICE);
	}

	public void Connect() {
		BA.handler.post(new Runnable() {
			public void run() {
				if (!MapFragmentWrapper.playServicesAvailable) {
					ba.raiseEvent(FusedLocationProviderWrapper.this, ev + "_connectionfailed", 1);
					return;
				}
				ba.raiseEvent(FusedLocationProviderWrapper.this, ev + "_connectionsuccess");
			}
		});
	}

	public void Disconnect() {
		for (LocationListener l : listeners)
			lm.removeUpdates(l);
		listeners.clear();
	}

	/** The newest last-known fix of all providers; wraps null if there is none. */
	public LocationWrapper GetLastKnownLocation() {
		Location best = null;
		for (String p : lm.getAllProviders()) {
			try {
				Location l = lm.getLastKnownLocation(p);
				if (l != null && (best == null || l.getTime() > best.getTime()))
					best = l;
			} catch (RuntimeException e) {
				BA.LogInfo("last location of " + p + ": " + e);
			}
		}
		LocationWrapper w = new LocationWrapper();
		w.setObject(best);
		return w;
	}

	/** Asks the gps and network providers (passive for PRIORITY_NO_POWER) for updates. */
	public void RequestLocationUpdates(final LocationRequest.Params request) {
		List<String> providers = new ArrayList<String>();
		if (request.priority == LocationRequest.PRIORITY_NO_POWER) {
			providers.add(LocationManager.PASSIVE_PROVIDER);
		} else {
			providers.add(LocationManager.GPS_PROVIDER);
			providers.add(LocationManager.NETWORK_PROVIDER);
		}
		LocationListener listener = new LocationListener() {
			int delivered;

			public void onLocationChanged(Location location) {
				if (delivered >= request.numUpdates)
					return;
				if (++delivered >= request.numUpdates) {
					lm.removeUpdates(this);
					listeners.remove(this);
				}
				LocationWrapper w = new LocationWrapper();
				w.setObject(location);
				ba.raiseEvent(FusedLocationProviderWrapper.this, ev + "_locationchanged", w);
			}
		};
		List<String> existing = lm.getAllProviders();
		for (String p : providers) {
			if (!existing.contains(p))
				continue;
			try {
				// The request's fastestInterval is never passed on here, unlike Google's fused
				// provider, which honours it as a cap on the delivery rate.
				lm.requestLocationUpdates(p, request.interval, request.smallestDisplacement, listener, Looper.getMainLooper());
			} catch (RuntimeException e) {
				BA.LogInfo("location updates of " + p + ": " + e);
			}
		}
		listeners.add(listener);
	}
}
