/*
 * Feeds Firebase message broadcasts straight into the app's firebasemessaging receiver, then reads
 * what the shadow NotificationManager and the Host recorded. push builds the broadcast Intent from
 * key/value extras. pushJson wraps a full JSON payload in Base64 as the body of a message titled
 * "JSON". Each test reads the posted notification back by its ID, or reads the last intent sent
 * outside the app. The tests cover plain, JSON, picture and silent pushes, token storage and
 * refresh, action buttons, unusable payloads and the default lights.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Image bytes that tests write as files, so that the app can fetch or load a real picture.
	 */
	static final byte[] PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARAxg8j8AG/ID/fPnS7EAAAAASUVORK5CYII=");
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * JUnit builds a new test instance for each test, so each test gets its own Host, and with it
	 * freshly reset app statics.
	 */
	Host host = new Host();

	/** A push as Firebase delivers it: a broadcast to firebasemessaging_BR whose String extras are the data. */
	void push(String action, String... extras) {
		Intent i = new Intent(action);
		// Extras come in name/value pairs; an odd count would throw ArrayIndexOutOfBoundsException
		// on the last name.
		for (int k = 0; k < extras.length; k += 2)
			i.putExtra(extras[k], extras[k + 1]);
		// The receiver is called directly. idle then runs whatever it queued, including started
		// services, until nothing is left.
		new firebasemessaging.firebasemessaging_BR().onReceive(host.app, i);
		host.idle();
	}

	/** A "JSON" push: every key the app reads, the given ones changed. */
	void pushJson(String... kv) throws Exception {
		JSONObject o = new JSONObject();
		// Every key the app reads is first set to "", so a payload never lacks one. Priority "1"
		// and "," for the vibrate and light lists are the neutral values. Pairs given by the
		// caller then override these, and a null value removes its key under org.json's put.
		for (String k : "ID ContentTitle ContentText Ticker ContentInfo BigContentTitle SummaryText BigPicture LargeIcon AutoCancel CustomVibrate SetCustomLight Action1Title Action1Tag Action2Title Action2Tag Action3Title Action3Tag Activity".split(" "))
			o.put(k, "");
		o.put("Priority", "1").put("CustomVibrate", ",").put("SetCustomLight", ",");
		for (int k = 0; k < kv.length; k += 2)
			o.put(kv[k], kv[k + 1]);
		// NO_WRAP keeps the Base64 body on one line.
		push(FirebaseNotificationsService.ACTION_RECEIVE, "title", "JSON", "body",
				Base64.encodeToString(o.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
	}

	ShadowNotificationManager nm() {
		return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	static Intent saved(PendingIntent pi) {
		return shadowOf(pi).getSavedIntent();
	}

	@Test
	public void plainPushShowsNotificationOneThatOpensMain() {
		// A plain message with no special title is posted under ID 1, and tapping it opens main.
		push(FirebaseNotificationsService.ACTION_RECEIVE, "title", "سلام", "body", "سرویس رایگان");
		Notification n = nm().getNotification(1);
		assertEquals("سلام", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("سرویس رایگان", n.extras.getString(Notification.EXTRA_TEXT));
		assertTrue(shadowOf(n.contentIntent).isActivityIntent());
		assertEquals(main.class.getName(), saved(n.contentIntent).getComponent().getClassName());
	}

	@Test
	public void jsonPushShowsBigTextWithItsActionsAndActivity() throws Exception {
		// CustomVibrate "0,300,200" becomes the vibration pattern, and the first SetCustomLight
		// value becomes ledARGB. Action3Title has no tag, so only two action buttons are expected.
		pushJson("ID", "12", "ContentTitle", "خبر", "ContentText", "متن کامل خبر", "BigContentTitle", "عنوان", "SummaryText", "خلاصه",
				"CustomVibrate", "0,300,200", "SetCustomLight", "-16711936,500,1000",
				"Action1Title", "وضعیت خرید", "Action1Tag", "purchasestatus", "Action2Title", "سایت", "Action2Tag", "http://www.dealer.example/",
				"Action3Title", "بدون برچسب", "Activity", "compose");
		Notification n = nm().getNotification(12);
		// Only one notification is posted, and it uses the payload's ID 12 rather than the
		// default.
		assertEquals(1, nm().size());
		assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
		assertEquals("متن کامل خبر", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals("عنوان", n.extras.getString(Notification.EXTRA_TITLE_BIG));
		assertEquals("خبر", n.extras.getString(Notification.EXTRA_TITLE));
		assertArrayEquals(new long[] {0, 300, 200}, n.vibrate);
		assertEquals(-16711936, n.ledARGB);
		assertEquals(compose.class.getName(), saved(n.contentIntent).getComponent().getClassName());
		assertEquals(2, n.actions.length);
		assertEquals("وضعیت خرید", n.actions[0].title.toString());
		// Each button starts the notificationlauncher service and carries its tag in
		// Notification_Action_Tag, whether that tag names a module or a URL.
		assertTrue(shadowOf(n.actions[0].actionIntent).isServiceIntent());
		assertEquals(notificationlauncher.class.getName(), saved(n.actions[0].actionIntent).getComponent().getClassName());
		assertEquals("purchasestatus", saved(n.actions[0].actionIntent).getStringExtra("Notification_Action_Tag"));
		assertEquals("http://www.dealer.example/", saved(n.actions[1].actionIntent).getStringExtra("Notification_Action_Tag"));
	}

	@Test
	public void jsonPushWithNewPictureIsShownOnceTheDownloaderFetchedIt() throws Exception {
		File files = tmp.newFolder();
		// The files are laid out under push/ to match the URL paths. Because the server acts as
		// the HTTP proxy, the app's requests to pics.dealer.example are answered from these files
		// and recorded.
		new File(files, "push").mkdirs();
		Files.write(new File(files, "push/car.png").toPath(), PNG);
		Files.write(new File(files, "push/logo.png").toPath(), PNG);
		StandInServer s = StandInServer.start(files);
		try {
			s.useAsHttpProxy();
			pushJson("ID", "7", "ContentTitle", "خودروی جدید", "BigContentTitle", "عنوان", "Activity", "compose",
					"BigPicture", "http://pics.dealer.example/push/car.png", "LargeIcon", "http://pics.dealer.example/push/logo.png");
			// This notification is posted only after both downloads finish on another thread, so
			// the test waits up to fifteen seconds.
			assertTrue(host.waitFor(() -> nm().getNotification(7) != null, 15000));
			Notification n = nm().getNotification(7);
			assertTrue(s.requests().contains("GET http://pics.dealer.example/push/car.png"));
			assertTrue(s.requests().contains("GET http://pics.dealer.example/push/logo.png"));
			// The downloaded picture is kept in the app's files directory under the last segment
			// of its URL.
			assertTrue(new File(host.app.getFilesDir(), "car.png").exists());
			assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
			assertNotNull(shadowOf(n).getBigPicture());
			assertNotNull(n.getLargeIcon());
			assertEquals("خودروی جدید", n.extras.getString(Notification.EXTRA_TITLE));
			assertEquals(compose.class.getName(), saved(n.contentIntent).getComponent().getClassName());
		} finally {
			s.stop();
		}
	}

	@Test
	public void silentPushOpensItsLink() {
		// A SILENT title posts no notification; the body is opened as a link with ACTION_VIEW.
		push(FirebaseNotificationsService.ACTION_RECEIVE, "title", "SILENT", "body", "http://www.dealer.example/news/5");
		assertEquals(0, nm().size());
		// The last intent the Host recorded for another app is the one the silent push sent.
		Intent view = host.outside.get(host.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.dealer.example/news/5", view.getDataString());
	}

	@Test
	public void tokenIsStoredAndTopicsSubscribedAtStartAndOnRefresh() throws Exception {
		// subscribedTopics is static, so it is cleared to stop an earlier test from satisfying the
		// checks.
		FirebaseNotificationsService.subscribedTopics.clear();
		host.launch(main.class);
		assertTrue(FirebaseNotificationsService.subscribedTopics.contains("com.quavovex.neginkhodro"));
		assertTrue(FirebaseNotificationsService.subscribedTopics.contains("com.quavovex.neginkhodro.android"));
		File dat = new File(host.app.getFilesDir(), "fcm_token.dat");
		String first = new String(Files.readAllBytes(dat.toPath()), StandardCharsets.UTF_8);
		// At start the app writes the current token to fcm_token.dat.
		assertEquals(FirebaseNotificationsService.currentToken(), first);

		// A refresh broadcast carries no extras. The file must then hold a token different from
		// the first, and equal to the service's current one.
		push(FirebaseNotificationsService.ACTION_TOKEN_REFRESH);
		String refreshed = new String(Files.readAllBytes(dat.toPath()), StandardCharsets.UTF_8);
		assertNotEquals(first, refreshed);
		assertEquals(FirebaseNotificationsService.currentToken(), refreshed);
	}

	@Test
	public void actionButtonsLaunchTheModuleOrTheLinkTheirTagsName() throws Exception {
		host.launch(main.class);
		// The picture already sits in the files directory under the URL's last segment, so the big
		// picture notification can be read at once without waiting.
		Files.write(new File(host.app.getFilesDir(), "stored.png").toPath(), PNG);
		pushJson("ID", "3", "BigPicture", "http://pics.dealer.example/stored.png", "Activity", "compose",
				"Action1Title", "وضعیت خرید", "Action1Tag", "purchasestatus", "Action2Title", "سایت", "Action2Tag", "http://www.dealer.example/");
		Notification n = nm().getNotification(3);
		assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));

		// Sending the action's PendingIntent starts notificationlauncher, and idle runs it. The
		// purchasestatus tag opens that screen, and the URL tag leads to an ACTION_VIEW intent
		// outside the app.
		n.actions[0].actionIntent.send();
		host.idle();
		assertTrue(host.current() instanceof purchasestatus);

		n.actions[1].actionIntent.send();
		host.idle();
		Intent view = host.outside.get(host.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.dealer.example/", view.getDataString());
	}

	@Test
	public void payloadsTheCodeCannotUseAreCaughtAndShowNothing() throws Exception {
		// The body is not Base64 JSON. The resulting exception is kept in lastException of
		// firebasemessaging's shared process BA, and nothing is posted.
		push(FirebaseNotificationsService.ACTION_RECEIVE, "title", "JSON", "body", "not base64 json");
		assertTrue(firebasemessaging.processBA.sharedProcessBA.lastException != null);
		assertEquals(0, nm().size());
	}

	@Test
	public void aJsonPushWithoutPriorityOrWithTooFewLightValuesIsShownWithTheDefaults() throws Exception {
		// One light value instead of three, or no Priority and no SetCustomLight key at all, still
		// posts a notification that uses the default lights.
		pushJson("ID", "4", "SetCustomLight", "255");
		assertEquals(Notification.DEFAULT_LIGHTS, nm().getNotification(4).defaults & Notification.DEFAULT_LIGHTS);
		pushJson("ID", "5", "Priority", null, "SetCustomLight", null);
		assertEquals(Notification.DEFAULT_LIGHTS, nm().getNotification(5).defaults & Notification.DEFAULT_LIGHTS);
	}
}
