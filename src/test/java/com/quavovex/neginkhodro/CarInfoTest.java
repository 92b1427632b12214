/*
 * Robolectric tests of the carinfo screen against a StandInServer serving stubs/files. Before each
 * test the server starts, main._swebserviceurl is pointed at it, and main is launched; after each
 * test the server is stopped. Cars are written into the local database with cpublic._addcar.
 * open() then relaunches main, because its menu only lists cars stored when it starts. Outgoing
 * intents are read from the last entry of host.outside, and server effects from s.web and
 * s.requests().
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandInServer;
import standin.WebServiceData;

@RunWith(RobolectricTestRunner.class)
public class CarInfoTest {
	/**
	 * LIKED is the toast expected after a like. PLAYER is the download the video button offers
	 * when no app can play the file.
	 */
	static final String LIKED = "\u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u06af\u0631\u062f\u06cc\u062f.", PLAYER = "https://mobile.app-host.example/download/com.mxtech.videoplayer.apk";

	/**
	 * Created fresh in start and stopped in stop, so no server state carries over between tests.
	 */
	private StandInServer s;
	private Host host;

	/** The stand-in web service, and main started against it (it opens the database). */
	@Before
	public void start() throws Exception {
		s = StandInServer.start(new File("stubs/files"));
		host = new Host();
		// The URL is assigned after processGlobals and before launch, so main uses this server
		// from its first request.
		host.processGlobals();
		main._swebserviceurl = s.url();
		host.launch(main.class);
	}

	@After
	public void stop() {
		s.stop();
	}

	@Test
	public void carRowShowsTheSpecsAndLikeCountsOnTheServer() throws Exception {
		// The server row's id is reused for the local car, so the like sent from the screen
		// reaches that same row.
		int id = s.web.addRow(WebServiceData.CARS, Map.of("Title", "Tiba", "Year", 1399, "MotorType", "M15GSI",
				"MaxSpeed", 165, "GearBox", "5MT", "Desc", "A city car.", "Liked", 4));
		car(id, "Tiba", 1399, 4);
		open("Tiba " + MainTest.fa("1399"));
		assertEquals(id, carinfo._icarid);
		String specs = carinfo.mostCurrent._lblcarinfo.getText();
		assertTrue(specs.contains("\u0646\u0648\u0639 \u0645\u0648\u062a\u0648\u0631 : M15GSI"));
		assertTrue(specs.contains("\u062d\u062f\u0627\u0643\u062b\u0631 \u0633\u0631\u0639\u062a : 165 \u0643\u06cc\u0644\u0648\u0645\u062a\u0631"));
		assertTrue(specs.contains("\u062c\u0639\u0628\u0647 \u062f\u0646\u062f\u0647 : 5MT"));
		// Before the click, the like count shows the local Liked value of 4.
		assertEquals("4", carinfo.mostCurrent._lbllikecount.getText());

		host.click(carinfo.mostCurrent._imglike.getObject());
		// The like completes asynchronously, so the test polls for up to 10 s until the label
		// reads 5.
		assertTrue(host.waitFor(() -> "5".equals(carinfo.mostCurrent._lbllikecount.getText()), 10000));
		assertEquals(LIKED, ShadowToast.getTextOfLatestToast());
		// The count rises from 4 to 5 both on the server and in the local database row.
		assertEquals(5, s.web.likes(id));
		assertEquals(5, cpublic._getcar(main.processBA, id).Liked);
	}

	@Test
	public void shareOffersTheCarInAChooser() throws Exception {
		car(3, "Saina", 1400, 0);
		open("Saina");
		host.click(carinfo.mostCurrent._imgshare.getObject());
		// The share button sends a chooser as its latest outgoing intent, wrapping a plain-text
		// SEND.
		Intent chooser = host.outside.get(host.outside.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text puts the title, a newline, and the Desc set by car next to each other.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Saina\nA city car."));
	}

	@Test
	public void videoAndCatalogueOpenTheirFilesOnlyWhenPresent() throws Exception {
		car(3, "Saina", 1400, 0);
		car(4, "Quick", 1401, 0);
		// Media files are looked up in the app's files directory by car id, so only car 3 gets a
		// video and a catalogue.
		Files.write(new File(host.app.getFilesDir(), "3.mp4").toPath(), new byte[] {1, 2, 3});
		Files.write(new File(host.app.getFilesDir(), "3.pdf").toPath(), new byte[] {4, 5, 6});
		open("Saina");
		host.click(carinfo.mostCurrent._imgvideo.getObject());
		Intent video = host.outside.get(host.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("video/*", video.getType());
		assertEquals("file", video.getData().getScheme());
		assertTrue(new File(video.getData().getPath()).exists());
		host.click(carinfo.mostCurrent._imgpdf.getObject());
		// Unlike the video, which is a direct VIEW intent, the PDF arrives wrapped in a chooser
		// and is unwrapped through EXTRA_INTENT.
		Intent pdf = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", pdf.getType());
		assertTrue(new File(pdf.getData().getPath()).exists());

		open("Quick");
		// The outgoing count is taken before the clicks, so any intent sent for car 4 would show
		// up as growth.
		int before = host.outside.size();
		host.click(carinfo.mostCurrent._imgvideo.getObject());
		host.click(carinfo.mostCurrent._imgpdf.getObject());
		// For a car without files, both images carry tag 0 and their clicks send nothing out.
		assertEquals(0, carinfo.mostCurrent._imgvideo.getTag());
		assertEquals(0, carinfo.mostCurrent._imgpdf.getTag());
		assertEquals(before, host.outside.size());
	}

	@Test
	public void withoutAPlayerTheVideoOffersThePlayerDownload() throws Exception {
		// Routing HTTP through the server lets the download from the external host be served and
		// logged locally. The CONNECT entry checked at the end confirms this.
		s.useAsHttpProxy();
		car(3, "Saina", 1400, 0);
		Files.write(new File(host.app.getFilesDir(), "3.mp4").toPath(), new byte[] {1, 2, 3});
		open("Saina");
		// With activity checking on, startActivity fails when nothing resolves, so the video's
		// VIEW intent finds no player.
		shadowOf(host.app).checkActivities(true);
		// The positive-button click is posted to the main looper so it runs after the click below
		// has shown the dialog.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog()
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		host.click(carinfo.mostCurrent._imgvideo.getObject());
		assertTrue(host.services.containsKey(downloaderservice.class));
		// The service gets the full address, and the file name is the last path segment of that
		// address.
		assertEquals(PLAYER, downloaderservice._download_address);
		assertEquals("com.mxtech.videoplayer.apk", downloaderservice._download_filename);
		assertTrue(host.waitFor(() -> s.requests().contains("GET /download/com.mxtech.videoplayer.apk"), 10000));
		assertTrue(s.requests().contains("CONNECT mobile.app-host.example:443"));
	}

	/** main again (its menu lists the cars stored when it starts), then the car's row. */
	private void open(String title) {
		// Going back first leaves the current screen, so the fresh main rebuilds its menu from the
		// stored cars.
		host.back();
		host.launch(main.class);
		host.click(title);
		assertTrue(host.current() instanceof carinfo);
	}

	/** A catalogue car as the sync at start stores it. */
	private static void car(int id, String title, int year, int liked) throws Exception {
		// Every field except id, title, year and liked is fixed. Desc is what
		// shareOffersTheCarInAChooser expects in the shared text.
		cpublic._carstructure c = new cpublic._carstructure();
		c.Initialize();
		c.ID = id;
		c.Title = title;
		c.Year = year;
		c.MotorType = "M15GSI";
		c.MaxSpeed = 165;
		c.GearBox = "5MT";
		c.Desc = "A city car.";
		c.Liked = liked;
		assertEquals("", cpublic._addcar(main.processBA, c));
	}
}
