// Stand-in for the MaskedEditText library (not the real library): an edit text with a mask.
// In the mask '#' is a digit slot and '?' a slot for any character; an empty slot shows '_'.
// Every other mask character is a literal that stays in place. The text read back is the whole
// masked text; the compact text leaves out the empty slots.
package flm.b4a.maskededittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class MaskedEditTextWrapper extends TextViewWrapper<EditText> {
	private String mask = "";
	private boolean formatting;

	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new EditText(ba.context));
		super.innerInitialize(ba, eventName, true);
		getObject().addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				if (formatting || mask.length() == 0)
					return;
				show(apply(s.toString()));
			}
		});
	}

	private static boolean slot(char m) {
		return m == '#' || m == '?';
	}

	private static boolean fits(char m, char c) {
		return m == '?' ? c != '_' : Character.isDigit(c);
	}

	/** Puts the typed characters into the mask's slots, keeping its literals. */
	String apply(String typed) {
		StringBuilder out = new StringBuilder();
		int j = 0;
		for (int i = 0; i < mask.length(); i++) {
			char m = mask.charAt(i);
			if (!slot(m)) {
				if (j < typed.length() && typed.charAt(j) == m)
					j++;
				out.append(m);
				continue;
			}
			while (j < typed.length() && !fits(m, typed.charAt(j)))
				j++;
			out.append(j < typed.length() ? typed.charAt(j++) : '_');
		}
		return out.toString();
	}

	private void show(String text) {
		formatting = true;
		getObject().setText(text);
		int cursor = text.indexOf('_');
		getObject().setSelection(cursor < 0 ? text.length() : cursor);
		formatting = false;
	}

	public void setFormat(String format) {
		mask = format;
		show(apply(""));
	}

	public void setText(Object text) {
		String s = String.valueOf(text);
		if (mask.length() == 0)
			getObject().setText(s);
		else
			show(apply(s));
	}

	public String getCompactText() {
		String t = getText();
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < t.length(); i++) {
			if (i < mask.length() && slot(mask.charAt(i)) && t.charAt(i) == '_')
				continue;
			out.append(t.charAt(i));
		}
		return out.toString().trim();
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
