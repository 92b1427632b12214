// Stand-in for the B4A runtime's ProgressBar (not the real library).
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// Android's default ProgressBar style is an indeterminate spinning circle, so setProgress
		// shows nothing on this view. B4A's ProgressBar is a horizontal bar that fills as the
		// progress rises.
		if (!keepOldObject)
			setObject(new ProgressBar(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void setIndeterminate(boolean value) {
		getObject().setIndeterminate(value);
	}

	public void setProgress(int value) {
		getObject().setProgress(value);
	}
}
