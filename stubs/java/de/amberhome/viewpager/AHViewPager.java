// Stand-in for the AHViewPager library (not the real library): shows one page of its container at
// a time; with paging disabled only the code turns the pages.
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<FrameLayout> {
	private AHPageContainer container;
	private int current;
	private boolean pagingEnabled = true;

	public void Initialize2(BA ba, AHPageContainer container, String eventName) {
		this.container = container;
		setObject(new FrameLayout(ba.context));
		container.pager = this;
		for (ViewGroup page : container.pages)
			addPage(page);
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
		setCurrentPage(0);
	}

	void addPage(ViewGroup page) {
		if (page.getParent() != null)
			((ViewGroup) page.getParent()).removeView(page);
		page.setVisibility(container.pages.indexOf(page) == current ? View.VISIBLE : View.GONE);
		getObject().addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public int getCurrentPage() {
		return current;
	}

	public void setCurrentPage(int page) {
		current = page;
		for (int i = 0; i < container.pages.size(); i++)
			container.pages.get(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
	}

	public void GotoPage(int page, boolean smoothScroll) {
		setCurrentPage(page);
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}
}
