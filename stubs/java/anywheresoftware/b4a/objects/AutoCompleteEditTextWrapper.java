// Stand-in for the B4A runtime's AutoCompleteEditText (not the real library): an edit text that
// suggests the items it was given.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class AutoCompleteEditTextWrapper extends TextViewWrapper<AutoCompleteTextView> {
	public static final int INPUT_TYPE_NUMBERS = EditTextWrapper.INPUT_TYPE_NUMBERS;

	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new AutoCompleteTextView(ba.context));
			getObject().setThreshold(1);
		}
		super.innerInitialize(ba, eventName, true);
		EditTextWrapper.listen(ba, eventName, getObject());
	}

	public void SetItems(BA ba, List items) {
		getObject().setAdapter(new ArrayAdapter<Object>(getObject().getContext(), android.R.layout.simple_dropdown_item_1line, items.getObject()));
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
