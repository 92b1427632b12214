/*
 * Sends a garage service request from servicetimerequest and checks what the server stores. open
 * adds two agents on the server and in the local tblAgent through cpublic, stores and validates a
 * local user with the server's person ID, and opens the screen from main's menu. m holds that
 * screen instance for the helpers. The first test checks the values sent. The second checks that
 * incomplete time or date input, or a person the server no longer confirms, ends with a toast and
 * no stored request.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceTimeRequestTest {
	StandInServer s;
	Host host;
	servicetimerequest m;
	/**
	 * This is the ID the server gave the person; it is stored locally and expected as Person_id.
	 */
	int person;

	@After
	public void stop() {
		if (s != null)
			s.stop();
	}

	/** Two agents on the server and in tblAgent, a confirmed owner; then the menu row. */
	void open() throws Exception {
		s = StandInServer.start(new File("stubs/files"));
		s.web.addAgent("A-101", "نمایندگی غرب", 1, "تهران", "تهران", "آزادی", "0214400", 35.7, 51.3);
		s.web.addAgent("A-202", "نمایندگی شرق", 1, "تهران", "تهران", "پیروزی", "0213300", 35.7, 51.5);
		person = s.web.addPerson("علی", "09120000000", "NAAB1234", true);
		host = new Host();
		host.processGlobals();
		main._swebserviceurl = s.url();
		host.launch(main.class);
		// The spinner is filled from these local rows. The second row's city differs from the
		// server's record for that agent.
		agent(1, "A-101", "نمایندگی غرب", "تهران");
		agent(2, "A-202", "نمایندگی شرق", "کرج");
		// The local user record is tied to the server person and VIN and marked validated, so the
		// screen accepts the user.
		cpublic._userstructure u = new cpublic._userstructure();
		u.Initialize();
		u.ID = person;
		u.VIN = "NAAB1234";
		cpublic._adduserdata(main.processBA, u);
		cpublic._validateuser(main.processBA, person, 1);
		host.click("درخواست سرویس");
		// mostCurrent is read only after the click has opened the screen.
		m = servicetimerequest.mostCurrent;
	}

	/**
	 * Inserts one active agent row into the local table through cpublic's own add routine.
	 */
	static void agent(int id, String code, String name, String city) throws Exception {
		cpublic._agentstructure a = new cpublic._agentstructure();
		a.Initialize();
		a.ID = id;
		a.Code = code;
		a.Name = name;
		a.City = city;
		a.State = "تهران";
		a.Status = 1;
		cpublic._addagent(main.processBA, a);
	}

	void type(Object edit, String text) {
		((EditText) edit).setText(text);
		// idle runs the text-change handlers, which reformat the typed digits.
		host.idle();
	}

	void save(String toast) {
		// The toast is reset so that an earlier toast with the same text cannot satisfy the wait.
		ShadowToast.reset();
		host.click(m._imgsave.getObject());
		assertTrue(host.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000));
	}

	@Test
	public void aRequestGoesToTheServerWithAgentDateTimeAndPlace() throws Exception {
		open();
		assertEquals(List.of("نمایندگی غرب", "نمایندگی شرق"), List.of(m._spagent.GetItem(0), m._spagent.GetItem(1)));
		type(m._edttime.getObject(), "0930");
		type(m._edtdate.getObject(), "14030517");
		// The digits "0930" are shown as "09:30" and "14030517" as "1403-05-17".
		assertTrue(host.texts().containsAll(List.of("09:30", "1403-05-17")));
		// Selecting index 1 picks the second agent, whose code A-202 is sent as Agent_id.
		m._spagent.getObject().setSelection(1);
		host.idle();
		host.click(m._imgserviceinplace.getObject());
		save("اطلاعات ذخيره گرديد.\nبا شما تماس گرفته خواهد شد.");
		Map<String, Object> r = s.web.garageRequests().get(0);
		// The request carries Type "2", the date in slash form, Delivery "1" after the in-place
		// click, and lat and Long "0".
		assertEquals(List.of(String.valueOf(person), "2", "1403/05/17", "09:30", "1", "A-202", "0", "0"),
				List.of(r.get("Person_id"), r.get("Type"), r.get("Date_G"), r.get("Time_G"), r.get("Delivery"),
						r.get("Agent_id"), r.get("lat"), r.get("Long")));
	}

	@Test
	public void anIncompleteTimeOrDateIsRefusedAndTheServersRefusalIsShown() throws Exception {
		open();
		// "09" is too short for a time and "1403" too short for a date; each is refused before any
		// request is sent.
		type(m._edttime.getObject(), "09");
		type(m._edtdate.getObject(), "14030517");
		save("زمان وارد شده معتبر نیست.");
		type(m._edttime.getObject(), "0930");
		type(m._edtdate.getObject(), "1403");
		save("تاریخ وارد شده معتبر نیست.");
		assertTrue(s.web.garageRequests().isEmpty());

		type(m._edtdate.getObject(), "14030517");
		// With the person unconfirmed on the server, the save is refused with the server's message
		// and still nothing is stored.
		s.web.setVerified(person, false);
		save("حساب کاربری شما هنوز تایید نشده است");
		assertTrue(s.web.garageRequests().isEmpty());
	}
}
