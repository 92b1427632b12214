/*
 * Robolectric tests of the carregistration screen, built on the Steps helpers. Before each test
 * Steps.server provides a StandInServer, and it is stopped after. Steps.start launches the app
 * against it, Steps.fill and Steps.save submit the form, and Steps.sql reads the local tblUserInfo
 * table. Each test checks the person records on the server and the local row, and confirmation is
 * also checked through notification 997.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CarRegistrationTest {
	/**
	 * VIN is uppercase here because registeringStoresThePersonOnTheServerAndLocallyUnconfirmed
	 * types it in lowercase and expects this form to be stored.
	 */
	static final String NAME = "\u0639\u0644\u06cc \u0631\u0636\u0627\u06cc\u06cc", MOBILE = "09121234567", VIN = "JTMBD33V123456789";
	static final String NO_NAME = "\u0646\u0627\u0645 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a";
	static final String OFFLINE = "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a";
	static final String CONFIRMED = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0643\u0627\u0631\u0628\u0631\u06cc \u062a\u0627\u064a\u064a\u062f \u0634\u062f";
	StandInServer s;

	@Before
	public void server() throws Exception {
		s = Steps.server();
	}

	@After
	public void stop() {
		s.stop();
	}

	/**
	 * Notifications are read from the application's NotificationManager, where the app posts them.
	 */
	static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void registeringStoresThePersonOnTheServerAndLocallyUnconfirmed() throws Exception {
		Host host = Steps.start(s);
		Steps.fill(host, NAME, MOBILE, VIN.toLowerCase(), "RAV4");
		Steps.save(host);
		// stored, then the activation check runs and the screen closes
		assertTrue(host.waitFor(() -> host.current() instanceof main, 10000));
		Map<String, Object> p = s.web.persons().get(0);
		assertEquals(NAME, p.get("Name"));
		assertEquals(MOBILE, p.get("Tel"));
		assertEquals(VIN, p.get("V_Number"));
		assertEquals("ali@example.com", p.get("Email"));
		assertEquals("1402-05-10", p.get("Bime"));
		// The local row is looked up by the server's ID, so the two records share the same id.
		String row = " FROM tblUserInfo Where id = " + p.get("ID");
		// Confirmed is 0 because the server has not confirmed the person, which is also why no
		// notification 997 exists.
		assertEquals(NAME + "|" + MOBILE + "|" + VIN + "|RAV4|0", Steps.sql("Select Name || '|' || Mobile || '|' || VIN || '|' || Car || '|' || Confirmed" + row));
		assertNull(shadowOf(notifications()).getNotification(997));
	}

	@Test
	public void emptyNameOfflineAndAnotherPhone() throws Exception {
		Host host = Steps.start(s);
		Steps.fill(host, "", MOBILE, VIN, "RAV4");
		Steps.save(host);
		// An empty name is refused with a toast before anything is sent.
		assertEquals(NO_NAME, ShadowToast.getTextOfLatestToast());

		Steps.type(carregistration.mostCurrent._edtname.getObject(), NAME);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is saved so it can be restored after simulating no connection.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		Steps.save(host);
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
		// While offline, no Person_Insert_Extra request reaches the server.
		assertFalse(s.requests().toString().contains("Person_Insert_Extra"));

		shadowOf(cm).setActiveNetworkInfo(online);
		Steps.save(host);
		assertTrue(host.waitFor(() -> host.current() instanceof main, 10000));
		// another phone: the box offers to delete the stored users; yes deletes them and registers
		Steps.fill(host, NAME, "09351234567", "JTMBD33V987654321", "Camry");
		// The positive click is queued before saving, so it answers the box that save shows for a
		// different phone.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		Steps.save(host);
		assertTrue(host.waitFor(() -> host.current() instanceof main, 10000));
		// The server keeps both persons, while the local table is left with one row for the new
		// phone.
		assertEquals(2, s.web.persons().size());
		assertEquals("1|09351234567", Steps.sql("Select Count(*) || '|' || Mobile FROM tblUserInfo"));
	}

	@Test
	public void aPersonConfirmedOnTheServerIsConfirmedLocallyWithNotification997() throws Exception {
		// The person already exists on the server as confirmed before the app starts. Registering
		// the same details then stores the local row under that id with Confirmed 1.
		int id = s.web.addPerson(NAME, MOBILE, VIN, true);
		Host host = Steps.start(s);
		Steps.fill(host, NAME, MOBILE, VIN, "RAV4");
		Steps.save(host);
		assertTrue(host.waitFor(() -> host.current() instanceof main, 10000));
		assertEquals("1", Steps.sql("Select Confirmed FROM tblUserInfo Where id = " + id));
		Notification n = shadowOf(notifications()).getNotification(997);
		// Notification 997 carries CONFIRMED as its title.
		assertEquals(CONFIRMED, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}
}
