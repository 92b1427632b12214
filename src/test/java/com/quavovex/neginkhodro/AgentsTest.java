/*
 * Robolectric tests that drive main's agent screens through the UI and read back what they render.
 * Each test builds a Host and launches main, and only then adds agents with cpublic._addagent,
 * because that helper needs the database main opens. fix seeds permissions and a GPS last known
 * location before launch. openAgent goes from a menu row to an agent's details. Assertions read
 * the visible texts from host.texts() and static fields of the screen classes, such as
 * agentslist._iagentlisttype and agentinfo._iagentid.
 */
package com.quavovex.neginkhodro;

import static com.quavovex.neginkhodro.MainTest.fa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import anywheresoftware.b4a.objects.MapFragmentWrapper;
import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class AgentsTest {
	/**
	 * NEAR and SALES are clicked by their visible text, so they must match main's menu labels
	 * exactly. TEHRAN and ISFAHAN are passed to agent as both City and State.
	 */
	static final String NEAR = "\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\u06cc \u0646\u0632\u062f\u06cc\u06a9", SALES = "\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\u06cc \u0641\u0631\u0648\u0634", TEHRAN = "\u062a\u0647\u0631\u0627\u0646", ISFAHAN = "\u0627\u0635\u0641\u0647\u0627\u0646";

	/** One active agent, written by the app's own helper (main has opened the database). */
	static void agent(int id, String name, int type, String state, double lat, double lon) throws Exception {
		// Initialize is called before any field is set, the same way CarInfoTest.car and the user
		// structures in these tests are built.
		cpublic._agentstructure a = new cpublic._agentstructure();
		a.Initialize();
		a.ID = id;
		// Code, Address and Phone are all derived from the id. For id 7 this gives Code "A7" and
		// Phone "021-5557", and agentInfoShowsTheAgentAndOpensItOnTheMap looks for those values on
		// the details screen.
		a.Code = "A" + id;
		a.Name = name;
		a.City = state;
		a.AgentType = type;
		a.Address = "\u062e\u06cc\u0627\u0628\u0627\u0646 " + id;
		a.Phone = "021-555" + id;
		a.Lat = lat;
		a.Lon = lon;
		a.Status = 1;
		a.State = state;
		// The helper is expected to return an empty string. Any other text fails the assertion,
		// and JUnit prints that text in the failure.
		assertEquals("", cpublic._addagent(main.processBA, a));
	}

	/** The device's last known fix (gps), location permission granted. */
	static void fix(Host host, double lat, double lon) {
		// Both the fine and the coarse permission are granted, so the fix can be read whichever
		// one the app checks.
		shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		// The fix is stamped with the current time rather than left at zero.
		l.setTime(System.currentTimeMillis());
		// Only the GPS provider gets a last known location. Other providers keep whatever
		// Robolectric reports by default.
		shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	/** From main's menu row to the agent's details (a list row is the panel around its texts). */
	static void openAgent(Host host, String row, String name) {
		host.click(row);
		// Host.find returns the view holding the name, so getParent climbs one level to the row
		// panel before clicking.
		host.click((View) Host.find(host.current().getWindow().getDecorView(), name).getParent());
	}

	@Test
	public void nearbyAgentsAreSortedByDistanceFromTheFix() throws Exception {
		Host host = new Host();
		// The fix sits at 35.70, 51.40. Agent 2 is 0.005 degrees east, about 450 m. Agent 3 is
		// 0.02 degrees south, about 2.2 km. Agent 1 is 0.1 degrees north and slightly east, about
		// 11 km.
		fix(host, 35.70, 51.40);
		host.launch(main.class);
		// Agents are inserted with ids in the order 1, 2, 3, so a list kept in id or insertion
		// order would fail the assertion below.
		agent(1, "\u062f\u0648\u0631", 1, TEHRAN, 35.80, 51.41);
		agent(2, "\u0646\u0632\u062f\u06cc\u06a9", 2, TEHRAN, 35.70, 51.405);
		agent(3, "\u0645\u06cc\u0627\u0646\u0647", 3, TEHRAN, 35.68, 51.40);
		// An agent at 0, 0 is expected to be left out of the nearby list entirely (see the last
		// assertion).
		agent(4, "\u0628\u06cc \u0646\u0634\u0627\u0646", 1, TEHRAN, 0, 0);

		host.click(NEAR);
		assertTrue(host.current() instanceof agentslist);
		// Each expected distance line is built with the same Location.distanceBetween the screen
		// would use. The first is in whole metres, truncated by the int cast. The others are
		// integer kilometres from d/1000, so about 2.2 km shows as 2. Each line is wrapped in fa
		// before comparing.
		float[] d = new float[1];
		Location.distanceBetween(35.70, 51.40, 35.70, 51.405, d);
		String near = fa("\u0641\u0627\u0635\u0644\u0647 " + (int) d[0] + " \u0645\u062a\u0631  - \u0634\u0631\u0642");
		Location.distanceBetween(35.70, 51.40, 35.68, 51.40, d);
		String mid = fa("\u0641\u0627\u0635\u0644\u0647 " + (int) (d[0] / 1000) + " \u0643\u06cc\u0644\u0648\u0645\u062a\u0631  - \u062c\u0646\u0648\u0628");
		Location.distanceBetween(35.70, 51.40, 35.80, 51.41, d);
		String far = fa("\u0641\u0627\u0635\u0644\u0647 " + (int) (d[0] / 1000) + " \u0643\u06cc\u0644\u0648\u0645\u062a\u0631  - \u0634\u0645\u0627\u0644");
		List<String> texts = host.texts();
		// The nearest agent's name marks where the list starts. The next six texts must alternate
		// name and distance line, nearest first: 2, 3, then 1.
		int i = texts.indexOf("\u0646\u0632\u062f\u06cc\u06a9");
		assertEquals(List.of("\u0646\u0632\u062f\u06cc\u06a9", near, "\u0645\u06cc\u0627\u0646\u0647", mid, "\u062f\u0648\u0631", far), texts.subList(i, i + 6));
		assertFalse(texts.contains("\u0628\u06cc \u0646\u0634\u0627\u0646"));
	}

	@Test
	public void withoutAFixNearbyAgentsSaySo() throws Exception {
		Host host = new Host();
		// Permission is granted, but no last known location is seeded, so the screen has no fix to
		// measure from.
		shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		host.launch(main.class);
		agent(1, "\u0646\u0632\u062f\u06cc\u06a9", 2, TEHRAN, 35.70, 51.405);

		host.click(NEAR);
		assertEquals("\u0628\u0647 \u0639\u0644\u062a \u0645\u0634\u062e\u0635 \u0646\u0628\u0648\u062f\u0646 \u0645\u0648\u0642\u0639\u06cc\u062a \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc\u060c \u0627\u0645\u0643\u0627\u0646 \u062a\u0639\u06cc\u06cc\u0646 \u0641\u0627\u0635\u0644\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f\n\u062c\u06cc \u067e\u06cc \u0627\u0633 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0631\u0648\u0634\u0646 \u0648 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0645\u0648\u0642\u0639\u06cc\u062a \u06cc\u0627\u0628\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f",
				ShadowToast.getTextOfLatestToast());
		// Without a fix, the agent is not listed at all.
		assertFalse(host.texts().contains("\u0646\u0632\u062f\u06cc\u06a9"));
	}

	@Test
	public void aTypeListNarrowsToThePickedProvince() throws Exception {
		Host host = new Host();
		host.launch(main.class);
		// Two Tehran agents of types 1 and 5, plus one Isfahan agent of type 1, so the test can
		// filter by both type and province.
		agent(1, "\u0641\u0631\u0648\u0634 \u062a\u0647\u0631\u0627\u0646", 1, TEHRAN, 35.70, 51.40);
		agent(2, "\u0642\u0637\u0639\u0627\u062a \u062a\u0647\u0631\u0627\u0646", 5, TEHRAN, 35.71, 51.41);
		agent(3, "\u0641\u0631\u0648\u0634 \u0627\u0635\u0641\u0647\u0627\u0646", 1, ISFAHAN, 32.65, 51.67);

		host.click(SALES);
		// Opening the list through the SALES row selects agent type 1.
		assertEquals(1, agentslist._iagentlisttype);
		assertTrue(host.texts().contains("\u0641\u0631\u0648\u0634 \u062a\u0647\u0631\u0627\u0646"));
		// Each row's second line starts with the agent's province followed by " - ".
		assertTrue(host.texts().contains(TEHRAN + " - \u0641\u0631\u0648\u0634"));

		// imgselectstate opens the province menu inside svleftcontainer.
		host.click(agentslist.mostCurrent._imgselectstate.getObject());
		View menu = agentslist.mostCurrent._svleftcontainer.getObject();
		// The menu holds exactly the two provinces that have agents, Isfahan listed before Tehran.
		assertEquals(List.of(ISFAHAN, TEHRAN), Host.texts(menu));
		host.click(Host.find(menu, TEHRAN));
		List<String> texts = host.texts();
		assertTrue(texts.contains("\u0641\u0631\u0648\u0634 \u062a\u0647\u0631\u0627\u0646"));
		// The type 5 agent stays out even in its own province, and the Isfahan agent drops out
		// once Tehran is picked.
		assertFalse(texts.contains("\u0642\u0637\u0639\u0627\u062a \u062a\u0647\u0631\u0627\u0646"));
		assertFalse(texts.contains("\u0641\u0631\u0648\u0634 \u0627\u0635\u0641\u0647\u0627\u0646"));
	}

	@Test
	public void agentInfoShowsTheAgentAndOpensItOnTheMap() throws Exception {
		Host host = new Host();
		host.launch(main.class);
		agent(7, "\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0641\u062a", 2, TEHRAN, 35.72, 51.42);

		// This time the list is reached through a different menu row, and agent 7 (type 2) is
		// opened from it.
		openAgent(host, "\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0648 \u062e\u062f\u0645\u0627\u062a", "\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0641\u062a");
		assertTrue(host.current() instanceof agentinfo);
		assertEquals(7, agentinfo._iagentid);
		String all = String.join("\n", host.texts());
		// The details must contain the name, a type description, the address and phone built by
		// agent (both through fa), and the province.
		for (String s : new String[] {"\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0641\u062a", "\u0641\u0631\u0648\u0634 \u0648 \u062e\u062f\u0645\u0627\u062a \u067e\u0633 \u0627\u0632 \u0641\u0631\u0648\u0634", fa("\u062e\u06cc\u0627\u0628\u0627\u0646 7"), fa("021-5557"), "\u062a\u0647\u0631\u0627\u0646"})
			assertTrue(s + " in " + all, all.contains(s));

		// imgshowmap opens mapviewer. The next assertion expects its _bshowmenu flag to be true.
		host.click(agentinfo.mostCurrent._imgshowmap.getObject());
		assertTrue(host.current() instanceof mapviewer);
		assertTrue(mapviewer._bshowmenu);
		// MapFragmentWrapper.findView locates the map fragment in the window so its GoogleMap can
		// be inspected.
		GoogleMap map = MapFragmentWrapper.findView(host.current().getWindow().getDecorView()).map;
		// Exactly one marker, placed on the agent's latitude, with the camera centred on its
		// longitude at zoom 15.
		assertEquals(1, map.getMarkers().size());
		assertEquals(35.72, map.getMarkers().get(0).position.latitude, 1e-9);
		assertEquals(51.42, map.getCameraPosition().target.longitude, 1e-9);
		assertEquals(15, map.getCameraPosition().zoom, 0);
	}
}
