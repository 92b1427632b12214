// Stand-in for the B4A runtime's EditText (not the real library): raises TextChanged and
// EnterPressed when their subs exist.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_NUMBERS = 2, INPUT_TYPE_TEXT = 1;

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new EditText(ba.context));
		super.innerInitialize(ba, eventName, true);
		listen(ba, eventName, getObject());
	}

	static void listen(final BA ba, final String eventName, final TextView view) {
		if (ba.subExists(eventName + "_textchanged")) {
			view.addTextChangedListener(new TextWatcher() {
				String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(view, eventName + "_textchanged", old, s.toString());
				}
			});
		}
		if (ba.subExists(eventName + "_enterpressed")) {
			view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					ba.raiseEvent(view, eventName + "_enterpressed");
					return false;
				}
			});
		}
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public int getInputType() {
		return getObject().getInputType();
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
