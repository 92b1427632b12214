// Stand-in for the B4A runtime's Label (not the real library).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new TextView(ba.context));
			getObject().setGravity(android.view.Gravity.LEFT | android.view.Gravity.CENTER_VERTICAL);
		}
		super.innerInitialize(ba, eventName, true);
	}
}
