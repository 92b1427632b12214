// Stand-in for the AHViewPager library's page container (not the real library): the pages in order.
package de.amberhome.viewpager;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class AHPageContainer {
	final ArrayList<ViewGroup> pages = new ArrayList<ViewGroup>();
	AHViewPager pager;

	public void Initialize(BA ba) {
		pages.clear();
	}

	public void AddPage(ViewGroup page, String title) {
		pages.add(page);
		if (pager != null)
			pager.addPage(page);
	}

	public int getCount() {
		return pages.size();
	}
}
