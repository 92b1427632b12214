/*
 * Opens servicereport the way a user reaches it. Steps registers a car that the server confirms,
 * the app returns to main, and the test then goes to carregistration's car list and clicks View
 * report. One test seeds a service history and looks for its values among the screen's texts. The
 * other gets the not-found toast for a car without history, then points the web service at a path
 * the server does not serve and expects the error toast.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceReportTest {
	/**
	 * This reuses CarRegistrationTest's person, so the form Steps fills matches the person added
	 * on the server.
	 */
	static final String NAME = CarRegistrationTest.NAME, MOBILE = CarRegistrationTest.MOBILE, VIN = CarRegistrationTest.VIN;
	static final String OIL = "\u062a\u0639\u0648\u06cc\u0636 \u0631\u0648\u063a\u0646";
	static final String NOT_FOUND = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0648\u062f\u0631\u0648 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u062f\u0647 \u067e\u064a\u062f\u0627 \u0646\u0634\u062f";
	static final String HTTP_ERROR = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a";
	StandInServer s;

	@Before
	public void server() throws Exception {
		s = Steps.server();
		// The final true adds the person as confirmed, which the registration below relies on.
		s.web.addPerson(NAME, MOBILE, VIN, true);
	}

	@After
	public void stop() {
		s.stop();
	}

	/** Registers the car (confirmed on the server), reopens carregistration, picks the car in "my cars", clicks View report. */
	Host openReport() throws Exception {
		Host host = Steps.start(s);
		Steps.fill(host, NAME, MOBILE, VIN, "RAV4");
		Steps.save(host);
		// After a successful save the app goes back to main; the test waits for that before going
		// on.
		assertTrue(host.waitFor(() -> host.current() instanceof main, 10000));
		host.click(Steps.REGISTER);
		host.click(carregistration.mostCurrent._imgmycarlist.getObject());
		// Clicking the text that shows the VIN picks that car in the list.
		host.click(VIN);
		host.click(carregistration.mostCurrent._imgviewreport.getObject());
		assertTrue(host.current() instanceof servicereport);
		return host;
	}

	@Test
	public void viewReportShowsTheCarsServiceHistory() throws Exception {
		// The history is given as three rows: a service header, a date row and a part line.
		s.web.addServiceHistory(VIN, MOBILE,
				new String[] {"1", "1402/05/10", "1500000.0000", "800000.0000", "0.0000", "0.0000", "2300000", "", "", ""},
				new String[] {"1", "1402/11/10", ""},
				new String[] {"A1", OIL, "1", "450000.0000", "", "101"});
		Host host = openReport();
		// The first service date appearing is taken as the sign that the reply has been rendered;
		// the other values are checked after that.
		assertTrue(host.waitFor(() -> String.join("\n", host.texts()).contains("1402/05/10"), 10000));
		String report = String.join("\n", host.texts());
		for (String part : new String[] {VIN, "1402/11/10", "1500000", "800000", "2300000", OIL, "450000", "101"})
			assertTrue(part, report.contains(part));
	}

	@Test
	public void anUnknownCarAndAFailedRequestGiveTheirToasts() throws Exception {
		Host host = openReport();
		// No history was added for this car, so the server's reply gives the not-found toast.
		assertTrue(host.waitFor(() -> NOT_FOUND.equals(ShadowToast.getTextOfLatestToast()), 10000));
		host.back();
		// After going back to carregistration, the URL is changed to a path the server does not
		// answer. The click reads the new value, so the request fails and the HTTP error toast is
		// shown.
		main._swebserviceurl = s.url() + "gone";
		host.click(carregistration.mostCurrent._imgviewreport.getObject());
		assertTrue(host.waitFor(() -> HTTP_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
	}
}
