// Stand-in for the Phone library (not the real library).
package anywheresoftware.b4a.phone;

import android.os.Build;

public class Phone {
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static void HideKeyboard(anywheresoftware.b4a.objects.ActivityWrapper activity) {
		android.view.View v = activity.getObject();
		((android.view.inputmethod.InputMethodManager) v.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
