// Stand-in for the B4A runtime's ScrollView (not the real library): a vertical scroll view whose
// single panel has the height the code gives it.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int innerHeight) {
		Initialize2(ba, innerHeight, "");
	}

	public void Initialize2(BA ba, int innerHeight, String eventName) {
		ScrollView sv = new ScrollView(ba.context);
		BALayout panel = new BALayout(ba.context);
		sv.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
		setObject(sv);
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((BALayout) getObject().getChildAt(0));
		p.ba = ba;
		return p;
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}

	public void FullScroll(boolean bottom) {
		getObject().fullScroll(bottom ? ScrollView.FOCUS_DOWN : ScrollView.FOCUS_UP);
	}
}
