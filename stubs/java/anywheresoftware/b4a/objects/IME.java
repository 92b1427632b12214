// Stand-in for the B4A IME library (not the real library): the soft keyboard and length limits.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
	public void Initialize(String eventName) {
	}

	public void HideKeyboard(BA ba) {
		View v = ba.activity == null ? null : ba.activity.getCurrentFocus();
		if (v == null && ba.vg != null)
			v = ba.vg;
		if (v != null)
			((InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void SetLengthFilter(EditText editText, int maxLength) {
		editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
	}
}
