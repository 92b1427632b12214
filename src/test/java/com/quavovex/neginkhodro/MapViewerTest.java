/*
 * Robolectric tests for the map screen, which is reached from an agent's details. openAgent() sets
 * a location fix, launches main, adds agent 7 and opens that agent through AgentsTest's helpers.
 * openMapAndRoute() opens the map, its menu and the routing row, and returns the GoogleMap. The
 * tests cover three cases: a route drawn from a Directions reply served through the proxy, the
 * offline and unanswered cases, and the path without Play services, where answerYes() accepts a
 * message box and an apk is downloaded and offered for opening. tearDown() puts back the static
 * Play flag and the JVM-wide proxy properties that the tests change, because they would otherwise
 * carry over into later tests.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

import anywheresoftware.b4a.objects.MapFragmentWrapper;
import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MapViewerTest {
	/**
	 * AGENT is the name agent 7 is added and found under; ROUTING is the map menu's row that
	 * starts routing.
	 */
	static final String AGENT = "\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0641\u062a", ROUTING = "\u0645\u0633\u06cc\u0631\u06cc\u0627\u0628\u06cc";
	@Rule
	public TemporaryFolder files = new TemporaryFolder();
	StandInServer server;

	@After
	public void tearDown() {
		MapFragmentWrapper.playServicesAvailable = true;
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		if (server != null)
			server.stop();
	}

	/** A fix at 35.70,51.40 and agent 7 at 35.75,51.45, opened from main's menu up to its details. */
	static Host openAgent() throws Exception {
		Host host = new Host();
		AgentsTest.fix(host, 35.70, 51.40);
		host.launch(main.class);
		AgentsTest.agent(7, AGENT, 2, AgentsTest.TEHRAN, 35.75, 51.45);
		AgentsTest.openAgent(host, "\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0648 \u062e\u062f\u0645\u0627\u062a", AGENT);
		return host;
	}

	static GoogleMap openMapAndRoute(Host host) {
		host.click(agentinfo.mostCurrent._imgshowmap.getObject());
		host.click(mapviewer.mostCurrent._imgmenubutton.getObject());
		host.click(ROUTING);
		// The map is taken from the map fragment's view found in the current window.
		return MapFragmentWrapper.findView(host.current().getWindow().getDecorView()).map;
	}

	@Test
	public void routingDrawsTheRouteFromDirectionsAndFitsTheCamera() throws Exception {
		server = StandInServer.start(files.getRoot());
		server.useAsHttpProxy();
		Host host = openAgent();
		GoogleMap map = openMapAndRoute(host);
		// The route is ready once a polyline exists and the camera has zoomed out below 15 to fit
		// it.
		assertTrue(host.waitFor(() -> !map.getPolylines().isEmpty() && map.getCameraPosition().zoom < 15, 10000));
		// The origin is the fix 35.70,51.40, written as 35.7,51.4, and the destination is agent
		// 7's position.
		assertTrue(server.requests().toString().contains("/maps/api/directions/xml?origin=35.7,51.4&destination=35.75,51.45"));
		// The HTTPS request to the maps host passes the proxy as a CONNECT.
		assertTrue(server.requests().contains("CONNECT maps.googleapis.com:443"));
		// the leg's total, not the leg and its step added together
		assertEquals(7161, mapviewer._iactualdistance);
		List<LatLng> points = map.getPolylines().get(0).getPoints();
		// The served route has only two points, from the fix to the agent.
		assertEquals(2, points.size());
		assertEquals(35.70, points.get(0).latitude, 1e-6);
		assertEquals(51.45, points.get(1).longitude, 1e-6);
		assertEquals(2, map.getMarkers().size());
		// The second marker is at the device's fix.
		assertEquals(new LatLng(35.70, 51.40), map.getMarkers().get(1).position);
		// The camera is centred between the two ends: (35.70 + 35.75) / 2 = 35.725 and (51.40 +
		// 51.45) / 2 = 51.425.
		assertEquals(35.725, map.getCameraPosition().target.latitude, 1e-6);
		assertEquals(51.425, map.getCameraPosition().target.longitude, 1e-6);
	}

	@Test
	public void routingOfflineOrWithoutAnAnswerSaysSo() throws Exception {
		Host host = openAgent();
		ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The connected NetworkInfo is kept so it can be restored after the offline check.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		GoogleMap map = openMapAndRoute(host);
		assertEquals("\u0627\u062a\u0635\u0627\u0644 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u064a\u0633\u062a", ShadowToast.getTextOfLatestToast());

		// online, but nothing answers at the Directions address
		shadowOf(cm).setActiveNetworkInfo(online);
		// Binding to port 0 takes a free port. The socket closes when the try block ends, so
		// nothing listens where the proxy properties now point.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
			System.setProperty("https.proxyHost", "127.0.0.1");
			System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		// The map screen is still open, so the routing row is clicked again there.
		host.click(ROUTING);
		assertTrue(host.waitFor(() -> "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// A failed request draws no route.
		assertTrue(map.getPolylines().isEmpty());
	}

	/** Clicks Yes on the Msgbox that mapviewer shows once its screen is built (due while the box waits). */
	static void answerYes() {
		// Runs on the main looper and posts itself again until a dialog is showing. It retries at
		// once when the map panel is built and after 1 ms otherwise, and it clicks the positive
		// button once the latest dialog is showing.
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d != null && d.isShowing())
					d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				else if (mapviewer.mostCurrent != null && mapviewer.mostCurrent._mappanel != null && mapviewer.mostCurrent._mappanel.IsInitialized())
					h.post(this);
				else
					h.postDelayed(this, 1);
			}
		});
	}

	@Test
	public void withoutPlayServicesYesDownloadsThemAndOffersToOpenThem() throws Exception {
		server = StandInServer.start(files.getRoot());
		server.useAsHttpProxy();
		// This static flag makes the map wrapper act as if Play services were missing, so no map
		// view is created (asserted below).
		MapFragmentWrapper.playServicesAvailable = false;
		Host host = openAgent();
		// Queued before the click so it is already polling when the box appears.
		answerYes();
		host.click(agentinfo.mostCurrent._imgshowmap.getObject());
		assertTrue(host.current() instanceof mapviewer);
		assertNull(MapFragmentWrapper.findView(host.current().getWindow().getDecorView()));
		// not on the server: the download fails and says so
		assertTrue(host.waitFor(() -> "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u0627\u06cc\u0644".equals(ShadowToast.getTextOfLatestToast()), 10000));

		// A few bytes saved as the file to serve; the test checks that they arrive unchanged.
		byte[] apk = {'P', 'K', 3, 4, 42};
		files.newFolder("download");
		// Placed under download/ in the server's root, which matches the requested URL path
		// checked at the end.
		Files.write(new File(files.getRoot(), "download/com.google.android.gms.apk").toPath(), apk);
		// Going back to the agent's details and opening the map again repeats the box and the
		// download, this time with the file present.
		host.back();
		answerYes();
		host.click(agentinfo.mostCurrent._imgshowmap.getObject());
		assertTrue(host.waitFor(() -> !host.outside.isEmpty(), 10000));
		// The first outside intent asks to view the downloaded file in the external files
		// directory as an Android package archive.
		Intent open = host.outside.get(0);
		File apkFile = new File(host.app.getExternalFilesDir(null), "com.google.android.gms.apk");
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.fromFile(apkFile), open.getData());
		assertEquals("application/vnd.android.package-archive", open.getType());
		assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
		assertTrue(server.requests().toString().contains("http://apk-mirror.example/download/com.google.android.gms.apk"));
	}
}
