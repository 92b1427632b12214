/*
 * Robolectric tests that need no server. They cover main's menu and its two about pages, inbox
 * rows read back through cpublic with their UserID and Status, and cpublic's Shamsi date converter
 * checked against android.icu's PersianCalendar for every day from 2020 to 2024. fa() turns ASCII
 * digits into the Arabic-Indic digits the app displays, and other tests use it too.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.icu.util.PersianCalendar;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;
import java.util.Locale;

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
		// Launching main is enough to open the database.
		assertTrue(main._sql1.IsInitialized());

		host.click(ABOUT2);
		assertTrue(host.current() instanceof aboutcontent);
		// _icontent records which about page is shown: 2 for this row, 1 for the other.
		assertEquals(2, aboutcontent._icontent);
		assertTrue(String.join("", host.texts()).contains(fa("1380")));

		host.back();
		host.click(ABOUT1);
		assertTrue(host.current() instanceof aboutcontent);
		assertEquals(1, aboutcontent._icontent);
		assertTrue(String.join("", host.texts()).contains(fa("1279")));
	}

	@Test
	public void inboxMessagesKeepTheirUserAndStatus() throws Exception {
		new Host().launch(main.class);
		// A raw six-column row: id 9, title, body, user 42, status 3, and a last value. Both
		// lookups below must map 42 to UserID and 3 to Status.
		main._sql1.ExecNonQuery("INSERT INTO tblInbox VALUES (9, 't', 'b', 42, 3, 1000)");
		cpublic._inboxstructure m = cpublic._getinboxbyid(main.processBA, 9);
		assertEquals(42, m.UserID);
		assertEquals(3, m.Status);
		// The inbox of user 42 is a map keyed by message id, so the same row is fetched with key
		// 9.
		m = (cpublic._inboxstructure) cpublic._getinbox(main.processBA, 42).Get(9);
		assertEquals(42, m.UserID);
		assertEquals(3, m.Status);
	}

	@Test
	public void theTableConverterGivesTheSameShamsiDatesAsTheCalendar() throws Exception {
		new Host().launch(main.class);
		// Steps one day at a time from noon on 2020-01-01 until the year turns 2025, so the last
		// day checked is 2024-12-31.
		for (GregorianCalendar g = new GregorianCalendar(2020, 0, 1, 12, 0); g.get(GregorianCalendar.YEAR) < 2025; g.add(GregorianCalendar.DATE, 1)) {
			PersianCalendar p = new PersianCalendar(g.getTime());
			// The input has the form "2020-01-01 12:00".
			String in = String.format(Locale.ROOT, "%tF 12:00", g);
			// PersianCalendar counts months from 0, hence the +1. For example, 2020-01-01 is
			// expected as "1398/10/11". The input string is also used as the failure message.
			assertEquals(in, String.format(Locale.ROOT, "%d/%02d/%02d", p.get(PersianCalendar.YEAR), p.get(PersianCalendar.MONTH) + 1,
					p.get(PersianCalendar.DAY_OF_MONTH)), cpublic._getfdate_(main.processBA, in, true));
		}
	}

	/** Digits as the app shows them (Arabic-Indic). */
	static String fa(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray())
			b.append(Character.isDigit(c) ? (char) ('\u0660' + c - '0') : c);
		return b.toString();
	}
}
