/*
 * Robolectric tests for the compose screen, which sends a comment to the web service. Before each
 * test a server is started from stubs/files with one registered person, main is launched against
 * that server's URL, the same person is stored and confirmed on the device, and the compose screen
 * is opened from main's menu. send() fills the comment field and clicks the save image. Each test
 * then checks what the server stored and what the screen or a toast shows, and the server is
 * stopped after it.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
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
public class ComposeTest {
	/**
	 * Text of main's menu row that opens the compose screen; the setup clicks it and asserts that
	 * compose is now the current activity.
	 */
	static final String COMPOSE = "\u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631";
	StandInServer server;
	Host host;
	int personId;

	@Before
	public void openCompose() throws Exception {
		server = StandInServer.start(new File("stubs/files"));
		// The returned id is used for the owner stored on the device and is compared with the
		// Person_id of the stored comment.
		personId = server.web.addPerson("\u0645\u0631\u06cc\u0645", "09121234567", "NGK1234567890ABCD", true);
		host = new Host();
		host.processGlobals();
		// Set before launch so that main talks to this server from its first request.
		main._swebserviceurl = server.url();
		host.launch(main.class);
		// the owner as registration leaves them: stored, then confirmed
		cpublic._userstructure owner = new cpublic._userstructure();
		owner.Initialize();
		owner.ID = personId;
		cpublic._adduserdata(main.processBA, owner);
		cpublic._validateuser(main.processBA, personId, 1);
		host.click(COMPOSE);
		assertTrue(host.current() instanceof compose);
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Sets the text on the view directly and clicks through host, as a user would; it does not
	 * wait, so each caller waits for its own result.
	 */
	void send(String comment) {
		compose.mostCurrent._edtcomment.getObject().setText(comment);
		host.click(compose.mostCurrent._imgsave.getObject());
	}

	@Test
	public void aLongCommentIsStoredWholeAndTheReplyShownInFull() {
		String comment = "\u062e\u062f\u0645\u0627\u062a \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u062a\u0647\u0631\u0627\u0646 \u0639\u0627\u0644\u06cc \u0648 \u0633\u0631\u06cc\u0639 \u0628\u0648\u062f";
		send(comment);
		TextView result = compose.mostCurrent._lblresult.getObject();
		// The reply arrives later than the click, so the test waits up to 10000 ms for the label
		// to get any text before comparing it.
		assertTrue(host.waitFor(() -> result.getText().length() > 0, 10000));
		// the ContractStatus root gives the heading; the Result element inside it is shown by its name
		assertEquals("\u0622\u062e\u0631\u06cc\u0646 \u0648\u0636\u0639\u06cc\u062a \u062e\u0631\u06cc\u062f\nResult\n\u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f\n", result.getText().toString());
		// Runs pending layout so that the label's position and its text layout are final before
		// they are measured.
		host.idle();
		View panel = (View) result.getParent();
		// The label's top plus the height of its laid-out lines must fit in its parent, so all
		// three lines of the reply stay visible.
		assertTrue(result.getTop() + result.getLayout().getHeight() <= panel.getHeight());
		// The first stored row must hold the whole comment as it was typed, linked to the
		// confirmed owner.
		Map<String, Object> row = server.web.comments().get(0);
		assertEquals(comment, row.get("Comment"));
		assertEquals(personId, row.get("Person_id"));
	}

	@Test
	public void anEmptyCommentOrNoInternetSendsNothing() {
		// A comment of only spaces counts as empty and is refused with a toast.
		send("  ");
		assertEquals("\u0644\u0637\u0641\u0627\u064b \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", ShadowToast.getTextOfLatestToast());

		// With no active network the screen reports that it is offline instead of sending.
		shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		send("\u0639\u0627\u0644\u06cc");
		assertEquals("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a", ShadowToast.getTextOfLatestToast());
		// Neither attempt reached the server, so its comment list stays empty.
		assertTrue(server.web.comments().isEmpty());
	}
}
