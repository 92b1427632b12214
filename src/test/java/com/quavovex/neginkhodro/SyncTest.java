/*
 * Checks the data sync the app runs at start. Each Steps.start is a new process against the same
 * server. Offline, no GetAll request is made and the car row does not appear in the menu. Online,
 * tblAgent, tblFAQ, tblPoll and tblCar are filled, and the menu shows the car. A car changed on
 * the server replaces its row at the next start rather than adding a second one.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	@Test
	public void theSyncAtStartFillsTheTablesAndTheMenuWhenOnline() throws Exception {
		StandInServer s = Steps.server();
		try {
			s.web.addAgent("101", "Agent A", 2, "Tehran", "Tehran", "Street 1", "021-1", 35.7, 51.4);
			s.web.addFaq("Service", "When?", "Every 10000 km");
			s.web.addPoll("Service quality", "Good", "Bad");
			int car = s.web.addCar("Corolla", 2016, "Toyota");
			// This is the menu text expected for the seeded car.
			String row = "Corolla " + MainTest.fa("2016");

			// offline at start: nothing is asked
			ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
			// The online network info is kept so that it can be put back after the offline start.
			NetworkInfo online = cm.getActiveNetworkInfo();
			shadowOf(cm).setActiveNetworkInfo(null);
			Host host = Steps.start(s);
			// A one-second wait that ends false shows the row did not appear while offline.
			assertFalse(host.waitFor(() -> host.texts().contains(row), 1000));
			assertFalse(s.requests().toString().contains("GetAll"));

			shadowOf(cm).setActiveNetworkInfo(online);
			Host host2 = Steps.start(s);
			assertTrue(host2.waitFor(() -> host2.texts().contains(row), 10000));
			assertEquals("Agent A|2|Tehran|101", Steps.sql("Select Name || '|' || AgentType || '|' || State || '|' || Code FROM tblAgent"));
			assertEquals("When?|Every 10000 km|Service", Steps.sql("Select Q || '|' || A || '|' || Cat FROM tblFAQ"));
			// The poll's answers are stored joined with ';', and Voted starts at 0.
			assertEquals("Service quality|Good;Bad|0", Steps.sql("Select Title || '|' || Questions || '|' || Voted FROM tblPoll"));

			// a changed car comes again and replaces its row
			s.web.update(standin.WebServiceData.CARS, car, "Title", "Corolla Altis");
			Host host3 = Steps.start(s);
			assertTrue(host3.waitFor(() -> host3.texts().contains("Corolla Altis " + MainTest.fa("2016")), 10000));
			// tblCar still holds one row, so the changed car replaced its old row.
			assertEquals("1", Steps.sql("Select Count(*) FROM tblCar"));
		} finally {
			s.stop();
		}
	}
}
