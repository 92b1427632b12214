package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	static final String ABOUT1 = "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627", ABOUT2 = "\u062f\u0631\u0628\u0627\u0631\u0647 \u0633\u0627\u0632\u0646\u062f\u0647";

	@Test
	public void mainShowsItsMenuAndAboutRowsOpenTheirPages() throws Exception {
		Host host = new Host();
		// offline: the start's data sync stays home
		shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		host.launch(main.class);
		assertTrue(host.texts().contains(ABOUT1));
		assertTrue(host.texts().contains(ABOUT2));
		assertTrue(main._sql1.IsInitialized());

		host.click(ABOUT2);
		assertTrue(host.current() instanceof aboutcontent);
		assertEquals(2, aboutcontent._icontent);
		assertTrue(String.join("", host.texts()).contains(fa("1380")));

		host.back();
		host.click(ABOUT1);
		assertTrue(host.current() instanceof aboutcontent);
		assertEquals(1, aboutcontent._icontent);
		assertTrue(String.join("", host.texts()).contains(fa("1279")));
	}

	/** Digits as the app shows them (Arabic-Indic). */
	static String fa(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray())
			b.append(Character.isDigit(c) ? (char) ('\u0660' + c - '0') : c);
		return b.toString();
	}
}
