/*
 * Runs the purchase status screen against a StandInServer whose sales service holds one contract,
 * built before each test and stopped after it. The setup points main's sales service URL at that
 * server before main is launched, so every lookup the screen makes goes there, and then it opens
 * the screen from its menu row. One test checks the formatted reply and that the national code is
 * stored and offered on the next visit. The other checks that invalid input or a missing network
 * gives only a toast and that no lookup reaches the server.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.AutoCompleteTextView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseStatusTest {
	/**
	 * PURCHASE is the menu row text that opens the screen. NCODE is the national code the contract
	 * is registered under; it passes the app's check, unlike the code further down that differs
	 * only in its last digit.
	 */
	static final String PURCHASE = "\u0648\u0636\u0639\u06cc\u062a \u062e\u0631\u06cc\u062f", NCODE = "0013542419";
	StandInServer server;
	Host host;

	@Before
	public void openPurchaseStatus() throws Exception {
		server = StandInServer.start(new File("stubs/files"));
		Map<String, String> fields = new LinkedHashMap<>();
		fields.put("Name", "\u0645\u0631\u06cc\u0645 \u06a9\u0627\u0638\u0645\u06cc");
		// ApproveDate and VehiclePrice are given as the server returns them, and the expected
		// result text below shows how the screen renders them.
		fields.put("ApproveDate", "__/__/__");
		fields.put("VehiclePrice", "3500000000.0000");
		server.sales.addContract("5501234", NCODE, fields);
		host = new Host();
		// processGlobals runs first so that the URL set on the next line is not overwritten by the
		// globals' initial values when main starts.
		host.processGlobals();
		main._ssalesserviceurl = server.salesStatusUrl();
		host.launch(main.class);
		host.click(PURCHASE);
		// This confirms the click reached purchasestatus, so mostCurrent in ask refers to this
		// screen.
		assertTrue(host.current() instanceof purchasestatus);
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Fills both fields on the current purchasestatus instance and clicks save. The click only
	 * runs the main looper until it is idle, so a lookup made on another thread may finish later,
	 * and callers wait for its effect.
	 */
	void ask(String contractNo, String nationalCode) {
		purchasestatus.mostCurrent._edtcontractcode.getObject().setText(contractNo);
		purchasestatus.mostCurrent._edtncode.getObject().setText(nationalCode);
		host.click(purchasestatus.mostCurrent._imgsave.getObject());
	}

	@Test
	public void theStatusIsShownAndTheNationalCodeKept() {
		ask("5501234", NCODE);
		// The test waits up to ten seconds in real time for the file in which the screen keeps
		// national codes, and checks the result text only after that.
		assertTrue(host.waitFor(() -> new File(host.app.getFilesDir(), "ncodes.list").exists(), 10000));
		// The expected text repeats the contract's Name, leaves an empty line where ApproveDate
		// was "__/__/__", and shows VehiclePrice "3500000000.0000" as 3,500,000,000, without its
		// fraction and with thousands grouped.
		assertEquals("\u0622\u062e\u0631\u06cc\u0646 \u0648\u0636\u0639\u06cc\u062a \u062e\u0631\u06cc\u062f\n"
				+ "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc :\n\u0645\u0631\u06cc\u0645 \u06a9\u0627\u0638\u0645\u06cc\n"
				+ "\u062a\u0627\u0631\u06cc\u062e \u062a\u0627\u06cc\u06cc\u062f :\n\n"
				+ "\u0642\u06cc\u0645\u062a \u062e\u0648\u062f\u0631\u0648\n3,500,000,000\n",
				purchasestatus.mostCurrent._lblresult.getObject().getText().toString());
		// The server records each lookup as "contract/code -> outcome", so exactly one lookup was
		// made, and it found the contract.
		assertEquals(List.of("5501234/" + NCODE + " -> found"), server.sales.lookups());

		// the next visit suggests the code
		host.back();
		// Reopening builds a new purchasestatus instance, whose national code field now suggests
		// the stored code exactly once.
		host.click(PURCHASE);
		AutoCompleteTextView ncode = purchasestatus.mostCurrent._edtncode.getObject();
		assertEquals(1, ncode.getAdapter().getCount());
		assertEquals(NCODE, ncode.getAdapter().getItem(0));
	}

	@Test
	public void badInputOrNoInternetAsksNothing() {
		// Each invalid entry (empty contract, empty code, a code that fails the check) is answered
		// by its own toast before any request is made.
		ask("", NCODE);
		assertEquals("\u0644\u0637\u0641\u0627\u064b \u06a9\u062f \u0642\u0631\u0627\u0631\u062f\u0627\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", ShadowToast.getTextOfLatestToast());
		ask("5501234", "");
		assertEquals("\u0644\u0637\u0641\u0627\u064b \u06a9\u062f \u0645\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", ShadowToast.getTextOfLatestToast());
		ask("5501234", "0013542418");
		assertEquals("\u06a9\u062f \u0645\u0644\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a", ShadowToast.getTextOfLatestToast());

		// With no active network info the app sees the device as offline, so even valid input is
		// stopped with a toast.
		shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ask("5501234", NCODE);
		assertEquals("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a", ShadowToast.getTextOfLatestToast());
		// None of the four attempts reached the server.
		assertTrue(server.sales.lookups().isEmpty());
	}
}
