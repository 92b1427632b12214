/*
 * Robolectric tests of the carservicetimerequest wizard. open seeds a StandInServer with models,
 * cities, a service, dealers and their free places on DATE. It then launches main, stores and
 * validates a local user with VIN, and clicks the menu row. The pager runs backwards: step 1 is
 * page 2, the dealer list is page 1, and the form is page 0. Results are read from s.web
 * reservations and capacities, from toasts, and from the latest message box.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.SpinnerWrapper;
import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CarServiceTimeRequestTest {
	/**
	 * DATE is how the server keys capacity and reservations. It matches picking 96, 7 and 15 in
	 * the year, month and day spinners.
	 */
	static final String VIN = "NAAB1234", DATE = "96/7/15";
	StandInServer s;
	Host host;
	/**
	 * The screen instance is captured once in open and used by every helper.
	 */
	carservicetimerequest m;

	@After
	public void stop() {
		if (s != null)
			s.stop();
	}

	/** Models, cities, a service, three dealers with places on DATE, a confirmed owner; then the menu row. */
	void open(boolean carOnServer) throws Exception {
		s = StandInServer.start(new File("stubs/files"));
		s.web.addModel(12, "دنا");
		s.web.addModel(13, "سمند");
		// Cities 1 and 3 belong to state 8 and city 2 to state 4. Dealers 100 and 200 are in city
		// 1 and dealer 300 in city 2, with 3, 1 and 2 places on DATE.
		s.web.addCity(1, "تهران", 8, "استان تهران");
		s.web.addCity(2, "تبریز", 4, "آذربایجان شرقی");
		s.web.addCity(3, "شهریار", 8, "استان تهران");
		s.web.addService(5, "سرویس دوره ای");
		s.web.addDealer(100, "101", "نمایندگی غرب", 1, 8, "خیابان آزادی", "0214400");
		s.web.addDealer(200, "202", "نمایندگی شرق", 1, 8, "خیابان پیروزی", "0213300");
		s.web.addDealer(300, "303", "نمایندگی تبریز", 2, 4, "خیابان امام", "0413300");
		s.web.setCapacity(100, DATE, 3);
		s.web.setCapacity(200, DATE, 1);
		s.web.setCapacity(300, DATE, 2);
		// Without carOnServer, id 7 has no matching person on the server, so the server later
		// refuses the car.
		int id = carOnServer ? s.web.addPerson("علی", "09120000000", VIN, true) : 7;
		host = new Host();
		host.processGlobals();
		main._swebserviceurl = s.url();
		host.launch(main.class);
		cpublic._userstructure u = new cpublic._userstructure();
		u.Initialize();
		u.ID = id;
		u.VIN = VIN;
		cpublic._adduserdata(main.processBA, u);
		// Validating with 1 marks the local user as confirmed before the menu row is clicked.
		cpublic._validateuser(main.processBA, id, 1);
		host.click("نوبت دهی اینترنتی");
		m = carservicetimerequest.mostCurrent;
		// The spinners are filled from the server, so the test waits up to 10 s for the service
		// list.
		assertTrue(host.waitFor(() -> m._spservice.getSize() > 0, 10000));
	}

	static List<String> items(SpinnerWrapper sp) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < sp.getSize(); i++)
			out.add(sp.GetItem(i));
		return out;
	}

	/**
	 * Selects an entry by its text. An unknown item gives index -1. idle lets the selection
	 * listener refill any dependent spinner.
	 */
	void pick(SpinnerWrapper sp, String item) {
		sp.getObject().setSelection(items(sp).indexOf(item));
		host.idle();
	}

	void click(Object view) {
		host.click((View) view);
	}

	/** Step 1 on the given Persian date, then NextStep1; returns the dealers' check boxes. */
	List<CheckBox> dealersOn(String year, String month, String day) {
		pick(m._spyear, year);
		pick(m._spmonth, month);
		pick(m._spday, day);
		// Resetting first means msgbox can only report a box raised by this step.
		ShadowAlertDialog.reset();
		click(m._imgnextstep1.getObject());
		// The wait ends when dealer boxes appear or a message box shows. Its result is ignored, so
		// on timeout the current boxes, possibly none, are returned.
		host.waitFor(() -> !checkBoxes(m._svstep2.getPanel().getObject()).isEmpty()
				|| msgbox() != null, 10000);
		return checkBoxes(m._svstep2.getPanel().getObject());
	}

	/** The latest message box (not the progress dialog), or null. */
	static AlertDialog msgbox() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// A ProgressDialog is also an AlertDialog, so it is filtered out here.
		return d instanceof ProgressDialog ? null : d;
	}

	/**
	 * Collects check boxes depth first in child order, so list index follows the on-screen dealer
	 * order.
	 */
	static List<CheckBox> checkBoxes(ViewGroup g) {
		List<CheckBox> out = new ArrayList<>();
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			if (v instanceof CheckBox)
				out.add((CheckBox) v);
			else if (v instanceof ViewGroup)
				out.addAll(checkBoxes((ViewGroup) v));
		}
		return out;
	}

	/**
	 * Sets the fields directly. Validation only runs when imgnextstep3 is clicked.
	 */
	void fill(String name, String family, String tel, String plate1, String plate2) {
		m._edtname.setText(name);
		m._edtfamily.setText(family);
		m._edttel.setText(tel);
		m._edtplate1.setText(plate1);
		m._edtplate2.setText(plate2);
	}

	@Test
	public void theWizardBooksADealerAndShowsTheReservationCode() throws Exception {
		open(true);
		assertEquals(List.of("دنا", "سمند"), items(m._spcarmodel));
		assertEquals(List.of("سرویس دوره ای"), items(m._spservice));
		// With the default state, only state 8's cities are offered. Changing the state refills
		// the city list from the server data.
		assertEquals(List.of("تهران", "شهریار"), items(m._spcity));
		pick(m._spstate, "آذربایجان شرقی");
		assertEquals(List.of("تبریز"), items(m._spcity));
		pick(m._spstate, "استان تهران");
		assertEquals(List.of("تهران", "شهریار"), items(m._spcity));
		pick(m._spcarmodel, "سمند");

		List<CheckBox> boxes = dealersOn("96", "7", "15");
		assertEquals(1, m._pager.getCurrentPage());
		// Only the two dealers of the selected city are listed. Index 1 is dealer 200, with code
		// 202 and one place.
		assertTrue(host.texts().containsAll(List.of("نام عاملیت : نمایندگی غرب", "کد عاملیت : 101", "ظرفیت : 3",
				"نام عاملیت : نمایندگی شرق", "کد عاملیت : 202", "ظرفیت : 1", "آدرس : خیابان پیروزی", "تلفن : 0213300")));
		assertFalse(host.texts().contains("نام عاملیت : نمایندگی تبریز"));
		assertEquals(2, boxes.size());
		boxes.get(1).setChecked(true);
		click(m._imgnextstep2.getObject());
		// Going on to page 0 shows the form, with the stored VIN filled in.
		assertEquals(0, m._pager.getCurrentPage());
		assertTrue(host.texts().contains(VIN));

		// The plate is joined as edtplate1, spplate2, edtplate2, then "-" and spplate1, which
		// gives 12ب345-22.
		fill("رضا", "احمدی", "02188776655", "12", "345");
		pick(m._spplate2, "ب");
		pick(m._spplate1, "22");
		pick(m._spreservetime, "09:30");
		click(m._imgnextstep3.getObject());
		assertTrue(host.waitFor(() -> host.current() instanceof main, 10000));
		Map<String, Object> r = s.web.reservations().get(0);
		assertEquals(200, r.get("DealerCode"));
		// CarModel 13 and Service 5 are the server's ids, DealerCode is the dealer id, and
		// AgencyCode is its dealer code.
		assertEquals(List.of("13", VIN, "رضا", "احمدی", "02188776655", "12ب345-22", "09:30", DATE, "5", "202"),
				List.of(r.get("CarModel"), r.get("Vehicle"), r.get("Name"), r.get("Family"), r.get("Tel"), r.get("TagNumber"),
						r.get("SevenTime"), r.get("SevenDate"), r.get("Service"), r.get("AgencyCode")));
		// Booking takes dealer 200's only place, leaving 0.
		assertEquals(0, s.web.capacity(200, DATE));
		AlertDialog box = msgbox();
		assertEquals("تایید رزرو", shadowOf(box).getTitle().toString());
		// The confirmation message ends with the Code the server stored for the reservation.
		assertEquals("درخواست شما با موفقیت ثبت شد.\nکد رزرو\n" + r.get("Code"), shadowOf(box).getMessage().toString());
	}

	@Test
	public void aDateWithoutPlacesGoesBackAndExactlyOneDealerMustBeChosen() throws Exception {
		open(true);
		// Day 16 has no capacity, so no dealers are listed, a message box explains why, and the
		// pager returns to step 1 on page 2.
		assertTrue(dealersOn("96", "7", "16").isEmpty());
		assertEquals("امکان پذیرش در تاریخ انتخابی امکان پذیر نمی باشد",
				shadowOf(msgbox()).getMessage().toString());
		assertEquals(2, m._pager.getCurrentPage());

		List<CheckBox> boxes = dealersOn("96", "7", "15");
		click(m._imgnextstep2.getObject());
		// Going on with no box checked is refused, and so is going on with two checked. Both times
		// the wizard stays on page 1.
		assertEquals("لطفاً نمایندگی مورد نظر خود را انتخاب کنید", ShadowToast.getTextOfLatestToast());
		boxes.get(0).setChecked(true);
		boxes.get(1).setChecked(true);
		click(m._imgnextstep2.getObject());
		assertEquals("لطفاً فقط یک نمایندگی انتخاب کنید", ShadowToast.getTextOfLatestToast());
		assertEquals(1, m._pager.getCurrentPage());
	}

	@Test
	public void stepThreeChecksTheFormAndShowsTheServersRefusals() throws Exception {
		open(false);
		dealersOn("96", "7", "15").get(1).setChecked(true);
		click(m._imgnextstep2.getObject());
		// Each row fills one more field than the one before. A family name of a single space still
		// counts as missing. A plate is refused while either of its text parts is empty.
		String[][] steps = { { "", "", "", "", "", "لطفاً نام خود را وارد نمایید." },
				{ "رضا", " ", "", "", "", "لطفاً نام خانوادگی خود را وارد نمایید." },
				{ "رضا", "احمدی", "", "", "", "لطفاً تلفن تماس خود را وارد نمایید." },
				{ "رضا", "احمدی", "0218877", "", "", "لطفاً شماره پلاک را کامل وارد نمایید." },
				{ "رضا", "احمدی", "0218877", "12", "", "لطفاً شماره پلاک را کامل وارد نمایید." } };
		for (String[] step : steps) {
			// Resetting before each click makes a row fail if it raises no toast, instead of
			// matching the previous row's text.
			ShadowToast.reset();
			fill(step[0], step[1], step[2], step[3], step[4]);
			click(m._imgnextstep3.getObject());
			assertEquals(step[5], ShadowToast.getTextOfLatestToast());
		}

		// the car is not known to the server: -2
		fill("رضا", "احمدی", "0218877", "12", "345");
		click(m._imgnextstep3.getObject());
		assertTrue(host.waitFor(() -> "شماره شاسی یا نوع خودرو معتبر نیست".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// the car is registered now, but the last place went meanwhile: -1
		s.web.addPerson("علی", "09120000000", VIN, true);
		s.web.setCapacity(200, DATE, 0);
		click(m._imgnextstep3.getObject());
		assertTrue(host.waitFor(() -> "خطا در ثبت اطلاعات".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(s.web.reservations().isEmpty());
		// After both refusals, nothing is reserved and the wizard stays open.
		assertTrue(host.current() instanceof carservicetimerequest);
	}
}
