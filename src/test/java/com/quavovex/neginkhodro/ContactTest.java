/*
 * Robolectric tests for the contact screen, which is opened from main's menu. open() starts a
 * server, routes the app's HTTP through it, and can write contact.json into the app's files
 * directory before main is launched and the contact row is clicked. The first test builds the
 * screen from that JSON and checks several things: the texts, the two social icons, which icon
 * downloads succeed, the links each icon and the header strip open, and the reuse of a stored icon
 * on the next visit. The second test covers the case with no JSON. views(), collect() and find()
 * search the current window's view tree.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
	static final String CONTACT = "\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627";
	StandInServer server;

	@After
	public void stop() {
		server.stop();
	}

	Host open(String contactJson) throws Exception {
		server = StandInServer.start(new File("stubs/files"));
		// Acting as a proxy makes the icon URLs on other hosts reach this server, which records
		// each request in requests().
		server.useAsHttpProxy();
		Host host = new Host();
		// A null argument writes no file, which is the case the second test covers.
		if (contactJson != null)
			Files.writeString(new File(host.app.getFilesDir(), "contact.json").toPath(), contactJson);
		host.launch(main.class);
		host.click(CONTACT);
		assertTrue(host.current() instanceof contact);
		return host;
	}

	@Test
	public void contactShowsItsDataAndFetchesItsIconsOnce() throws Exception {
		Host host = open("{\"ContactData\":[{\"Name\":\"\u062a\u0644\u0641\u0646\",\"Value\":\"021-5550\",\"Align\":\"right\"}],"
				+ "\"SocialNetwork\":[{\"Title\":\"a\",\"Icon\":\"http://www.company.example/social/circle.png\",\"Link\":\"http://a.example/\"},"
				+ "{\"Title\":\"b\",\"Icon\":\"http://www.company.example/social/gone.png\",\"Link\":\"http://b.example/\"}]}");
		// The app shows digits in Arabic-Indic form, so "021-5550" is converted with MainTest.fa
		// before it is looked for.
		assertTrue(String.join("", host.texts()).contains(MainTest.fa("021-5550")));
		// Only clickable ImageViews are collected, so these are the two social icons, in view-tree
		// order. Each must also be really visible on screen.
		List<ImageView> icons = views(host, ImageView.class, true);
		assertEquals(2, icons.size());
		for (ImageView icon : icons)
			assertTrue(icon.getGlobalVisibleRect(new Rect()));
		// the icon that is served replaces its spinner; the one that is missing keeps it
		assertTrue(host.waitFor(() -> views(host, ProgressBar.class, false).size() == 1, 10000));
		assertTrue(icons.get(0).getBackground() instanceof BitmapDrawable);
		assertFalse(icons.get(1).getBackground() instanceof BitmapDrawable);
		assertNull(find((ViewGroup) icons.get(0).getParent(), ProgressBar.class));
		assertNotNull(find((ViewGroup) icons.get(1).getParent(), ProgressBar.class));
		// The served icon is saved in filesDir under its file name from the URL. The missing icon
		// leaves no file.
		assertTrue(new File(host.app.getFilesDir(), "circle.png").isFile());
		assertFalse(new File(host.app.getFilesDir(), "gone.png").exists());

		// each icon opens its own link, the header strip the company site
		host.click(icons.get(1));
		// The most recent intent in host.outside is the one this click started.
		Intent site = host.outside.get(host.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://b.example/", site.getDataString());
		List<ViewGroup> strip = views(host, ViewGroup.class, true);
		// The header strip is the only clickable ViewGroup on the screen.
		assertEquals(1, strip.size());
		host.click(strip.get(0));
		assertEquals("http://www.company.example/", host.outside.get(host.outside.size() - 1).getDataString());

		// next time the stored icon is used at once, without a download
		host.back();
		host.click(CONTACT);
		assertTrue(views(host, ImageView.class, true).get(0).getBackground() instanceof BitmapDrawable);
		// Three icon requests in all: two from the first visit and one on return. circle.png is
		// stored, so only gone.png is fetched again.
		assertTrue(host.waitFor(() -> iconRequests().size() == 3, 5000));
		// A condition that is never true just lets 300 ms pass, so a late extra request would
		// still show in the count below.
		host.waitFor(() -> false, 300);
		assertEquals("GET http://www.company.example/social/gone.png", iconRequests().get(2));
		assertEquals(3, iconRequests().size());
	}

	List<String> iconRequests() {
		// Keeps only requests whose text contains /social/, which are the icon downloads, in the
		// order the server recorded them.
		return server.requests().stream().filter(r -> r.contains("/social/")).toList();
	}

	@Test
	public void withoutContactJsonTheBuiltInAddressesShow() throws Exception {
		Host host = open(null);
		assertTrue(String.join("", host.texts()).contains("\u0646\u0645\u0627\u06cc\u0634\u06af\u0627\u0647 \u0645\u0631\u06a9\u0632\u06cc"));
		// Without contact.json there is no social list, so there are no clickable icons.
		assertTrue(views(host, ImageView.class, true).isEmpty());
	}

	/** The views of a type on the screen (only those that take clicks, when asked), in order. */
	static <T extends View> List<T> views(Host host, Class<T> type, boolean clickable) {
		List<T> out = new ArrayList<>();
		collect(host.current().getWindow().getDecorView(), type, clickable, out);
		return out;
	}

	/**
	 * Depth-first, each view before its children, so the list follows view-tree order; the test
	 * indexes the result by position.
	 */
	private static <T extends View> void collect(View v, Class<T> type, boolean clickable, List<T> out) {
		if (type.isInstance(v) && (!clickable || v.hasOnClickListeners()))
			out.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), type, clickable, out);
	}

	/**
	 * Looks only at direct children, not deeper, and returns the first child of the type, or null
	 * when there is none.
	 */
	static View find(ViewGroup g, Class<?> type) {
		for (int i = 0; i < g.getChildCount(); i++)
			if (type.isInstance(g.getChildAt(i)))
				return g.getChildAt(i);
		return null;
	}
}
