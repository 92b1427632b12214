// Stand-in for the B4A runtime (not the real library): the service helper. This app has no
// starter service, so a start goes ahead at once.
package anywheresoftware.b4a.objects;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public static class StarterHelper {
		/** True tells the activity to post its own WaitForLayout. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromBackground) {
			return true;
		}

		public static boolean startFromServiceCreate(BA processBA, boolean fromBackground) {
			return true;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
		}
	}
}
