/*
 * Tests the roadside help screen sos on a map. open adds a confirmed owner, sets the GPS provider
 * on or off before launch, stores and validates the local user, and opens sos from main's menu.
 * One test places a marker by tapping and checks the stored request, including today's Persian
 * date. Another holds the server's answer until the activity has been recreated, to check the
 * reply is still shown. The last checks that with GPS off the screen sends the user to location
 * settings and closes.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.icu.util.PersianCalendar;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.MapFragmentWrapper;
import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SosTest {
	StandInServer s;
	Host host;
	int person;

	@After
	public void stop() {
		if (s != null)
			s.stop();
	}

	/** A confirmed owner, the GPS receiver on or off; then the menu row. */
	void open(boolean gps) throws Exception {
		s = StandInServer.start(new File("stubs/files"));
		person = s.web.addPerson("علی", "09120000000", "NAAB1234", true);
		host = new Host();
		host.processGlobals();
		main._swebserviceurl = s.url();
		LocationManager lm = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
		// The provider state is set before launch because sos checks it when it opens.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
		host.launch(main.class);
		cpublic._userstructure u = new cpublic._userstructure();
		u.Initialize();
		u.ID = person;
		u.VIN = "NAAB1234";
		cpublic._adduserdata(main.processBA, u);
		cpublic._validateuser(main.processBA, person, 1);
		host.click("امداد خودرو");
	}

	@Test
	public void aTapMarksTheCarAndSaveSendsItsPlaceWithTodaysDate() throws Exception {
		open(true);
		View save = sos.mostCurrent._bmpsave.getObject();
		host.click(save);
		// Saving before any tap is refused, because no place has been marked yet.
		assertEquals("ابتدا محل خودرو را مشخص كنيد.", ShadowToast.getTextOfLatestToast());

		MapFragmentWrapper.MapView map = MapFragmentWrapper.findView(host.current().getWindow().getDecorView());
		// The map opens centred on a fixed starting latitude.
		assertEquals(35.720981762428956, map.map.getCameraPosition().target.latitude, 1e-9);
		map.tap(new LatLng(35.70, 51.40));
		map.tap(new LatLng(35.73, 51.42));
		host.idle();
		// Two taps leave one marker, at the last tap, and the camera moves onto it.
		assertEquals(1, map.map.getMarkers().size());
		LatLng marker = map.map.getMarkers().get(0).position;
		assertEquals(35.73, marker.latitude, 1e-4);
		assertEquals(51.42, marker.longitude, 1e-4);
		assertEquals(marker.latitude, map.map.getCameraPosition().target.latitude, 1e-9);

		ShadowToast.reset();
		host.click(save);
		assertTrue(host.waitFor(() -> "اطلاعات محل خودرو شما ثبت گرديد.\nبا شما تماس گرفته خواهد شد.".equals(ShadowToast.getTextOfLatestToast()), 10000));
		Map<String, Object> r = s.web.garageRequests().get(0);
		// The expected date is today in the Persian calendar as yyyy/MM/dd. MONTH is zero-based,
		// hence the +1.
		PersianCalendar today = new PersianCalendar();
		today.setTime(new Date());
		String date = String.format(Locale.ROOT, "%d/%02d/%02d", today.get(PersianCalendar.YEAR), today.get(PersianCalendar.MONTH) + 1,
				today.get(PersianCalendar.DAY_OF_MONTH));
		// The request stores Type "3", a fixed time "12:00", and 0 for both agent and delivery.
		assertEquals(List.of(String.valueOf(person), "3", date, "12:00", "0", "0"),
				List.of(r.get("Person_id"), r.get("Type"), r.get("Date_G"), r.get("Time_G"), r.get("Agent_id"), r.get("Delivery")));
		// The coordinates arrive as strings and must equal the marker's position.
		assertEquals(marker.latitude, Double.parseDouble((String) r.get("lat")), 1e-9);
		assertEquals(marker.longitude, Double.parseDouble((String) r.get("Long")), 1e-9);
	}

	@Test
	public void aReplyThatArrivesAfterTheScreenIsRebuiltIsStillShown() throws Exception {
		open(true);
		MapFragmentWrapper.findView(host.current().getWindow().getDecorView()).tap(new LatLng(35.73, 51.42));
		host.idle();
		// the stand-in's answer held back until the screen is rebuilt, as after a rotation
		CountDownLatch rebuilt = new CountDownLatch(1);
		HttpServer late = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// This server blocks every request until the latch is released, then answers through
		// s.route, so the reply comes from the same data and is recorded the same way.
		late.createContext("/", ex -> {
			try {
				rebuilt.await();
			} catch (InterruptedException e) {
				throw new java.io.IOException(e);
			}
			StandInServer.Reply r = s.route(ex.getRequestMethod(), ex.getRequestURI(), ex.getRequestBody().readAllBytes());
			ex.sendResponseHeaders(r.status(), r.body().length);
			ex.getResponseBody().write(r.body());
			ex.close();
		});
		late.start();
		main._swebserviceurl = "http://127.0.0.1:" + late.getAddress().getPort() + "/";
		ShadowToast.reset();
		host.click(sos.mostCurrent._bmpsave.getObject());
		// The top activity is recreated while the request is still pending, and only then is the
		// reply let through.
		host.stack.get(host.stack.size() - 1).recreate();
		rebuilt.countDown();
		// The toast still appears, so the reply is handled even though the activity instance was
		// replaced.
		assertTrue(host.waitFor(() -> "اطلاعات محل خودرو شما ثبت گرديد.\nبا شما تماس گرفته خواهد شد.".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// Exactly one request was stored, so nothing was sent twice.
		assertEquals(1, s.web.garageRequests().size());
		late.stop(0);
	}

	@Test
	public void withTheGpsOffItAsksForTheLocationSettingsAndCloses() throws Exception {
		open(false);
		// With GPS off the screen shows a toast, asks for the location settings as an outside
		// intent, and finishes, which leaves main on top.
		assertEquals("لطفاً گیرنده جی پی اس را فعال كنید", ShadowToast.getTextOfLatestToast());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, host.outside.get(host.outside.size() - 1).getAction());
		assertTrue(host.current() instanceof main);
	}
}
