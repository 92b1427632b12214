package com.quavovex.neginkhodro;

import android.view.View;
import android.widget.EditText;

import java.io.File;

import standin.Host;
import standin.StandInServer;

/** Steps several tests share: start the app against a stand-in server, fill carregistration's form. */
final class Steps {
	static final String REGISTER = "\u062b\u0628\u062a \u062e\u0648\u062f\u0631\u0648";

	static StandInServer server() throws Exception {
		return StandInServer.start(new File("stubs/files"));
	}

	/** A fresh process launched from main with the web service at the stand-in. */
	static Host start(StandInServer s) throws Exception {
		Host host = new Host();
		// Runs before the URL is set, since processGlobals sets it back.
		host.processGlobals();
		main._swebserviceurl = s.url();
		host.launch(main.class);
		return host;
	}

	/** Opens "ثبت خودرو" from main's menu and types the form. */
	static void fill(Host host, String name, String mobile, String vin, String car) {
		host.click(REGISTER);
		carregistration c = carregistration.mostCurrent;
		type(c._edtname.getObject(), name);
		type(c._edtmobile.getObject(), mobile);
		type(c._edtemail.getObject(), "ali@example.com");
		type(c._edtvin.getObject(), vin);
		type(c._edtcarname.getObject(), car);
		// A date is typed as eight digits: year, month, day.
		type(c._edtbimedate.getObject(), "14020510");
	}

	static void type(View v, String text) {
		((EditText) v).setText(text);
	}

	static void save(Host host) {
		host.click(carregistration.mostCurrent._imgsave.getObject());
	}

	static String sql(String query) {
		// Tests use this with queries that yield one row and one column.
		return main._sql1.ExecQuerySingleResult(query);
	}
}
