/*
 * Robolectric tests for the FAQ screen and the ask-question screen it leads to. Before each test a
 * server is started and main is launched against its URL; main opens the local database. The
 * helpers faq(), myFaq() and owner() write rows into that database through cpublic, and each
 * asserts an empty string as the success result. pick() opens the category side menu and chooses a
 * row. The tests cover listing by category and the user's own questions, the rule that only a
 * confirmed owner may ask, posting a question whose answer arrives with the next start's sync, and
 * refusing an empty question or working offline.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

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
public class FaqTest {
	/**
	 * Texts the tests click or compare: the FAQ menu row, the side-menu category rows, and the
	 * messages expected on screen or in toasts. VIN and TEL are the owner's details used by
	 * owner() and by the server's addPerson.
	 */
	static final String FAQ_ROW = "\u0633\u0648\u0627\u0644\u0627\u062a \u0645\u062a\u062f\u0627\u0648\u0644", MINE = "\u0633\u0648\u0627\u0644\u0627\u062a \u0645\u0646", SALES = "\u0641\u0631\u0648\u0634 \u0648 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0641\u0631\u0648\u0634",
			AFTER_SALES = "\u062e\u062f\u0645\u0627\u062a \u067e\u0633 \u0627\u0632 \u0641\u0631\u0648\u0634", IT = "\u0627\u0646\u0641\u0648\u0631\u0645\u0627\u062a\u06cc\u06a9",
			EMPTY = "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0638\u0631 \u0647\u064a\u0686 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u064a\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.",
			NOT_CONFIRMED = "\u0647\u0646\u0648\u0632 \u062b\u0628\u062a \u0646\u0627\u0645 \u0634\u0645\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0648 \u06cc\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.",
			SENT = "\u0633\u0648\u0627\u0644 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f.", NO_QUESTION = "\u0644\u0637\u0641\u0627\u064b \u0633\u0648\u0627\u0644 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",
			OFFLINE = "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a", VIN = "NAAM01CA9JK123456", TEL = "09121234567";

	private StandInServer s;
	private Host host;

	/** The stand-in web service, and main started against it (it opens the database). */
	@Before
	public void start() throws Exception {
		s = StandInServer.start(new File("stubs/files"));
		host = new Host();
		host.processGlobals();
		main._swebserviceurl = s.url();
		host.launch(main.class);
	}

	@After
	public void stop() {
		s.stop();
	}

	@Test
	public void faqListsAllByCategoryAndMyQuestions() throws Exception {
		// Two general FAQs in different categories and one of the user's own questions, all stored
		// before the screen opens.
		faq(1, "Is the warranty two years?", "Yes, two years.", SALES);
		faq(2, "When is the first service?", "At 5000 km.", AFTER_SALES);
		myFaq(9, "Where is my invoice?", "It was posted to you.");
		host.click(FAQ_ROW);
		assertTrue(host.current() instanceof faq);
		// The first view lists general FAQs from every category, with their answers, but not the
		// user's own questions.
		assertTrue(host.texts().contains("Is the warranty two years?"));
		assertTrue(host.texts().contains("At 5000 km."));
		assertFalse(host.texts().contains("Where is my invoice?"));

		// Choosing a category keeps only that category's rows.
		pick(AFTER_SALES);
		assertTrue(host.texts().contains("When is the first service?"));
		assertFalse(host.texts().contains("Is the warranty two years?"));

		pick(MINE);
		assertTrue(host.texts().contains("Where is my invoice?"));
		assertTrue(host.texts().contains("It was posted to you."));
		assertFalse(host.texts().contains("When is the first service?"));

		// No FAQ was stored under IT, so the empty-section message shows instead.
		pick(IT);
		assertTrue(host.texts().contains(EMPTY));
	}

	@Test
	public void askQuestionNeedsAConfirmedOwner() throws Exception {
		host.click(FAQ_ROW);
		// No owner is stored yet, so the button is refused with a toast and the screen stays on
		// faq. Only the start of the toast text is compared.
		host.click(faq.mostCurrent._imgaskquestion.getObject());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(NOT_CONFIRMED));
		assertTrue(host.current() instanceof faq);

		// Once owner 42 is stored and confirmed, the same button opens askquestion and passes the
		// id on as the string "42".
		owner(42);
		host.click(faq.mostCurrent._imgaskquestion.getObject());
		assertTrue(host.current() instanceof askquestion);
		assertEquals("42", askquestion._suserid);
	}

	@Test
	public void askQuestionPostsTheQuestionForTheOwner() throws Exception {
		// The person must exist on the server so the question can be tied to that person's id.
		int person = s.web.addPerson("Ali Rezaei", TEL, VIN, true);
		openAskQuestion(person);
		// The question includes "&" and a question mark, so the equality check below shows it
		// reaches the server unaltered.
		String question = "\u06af\u0627\u0631\u0627\u0646\u062a\u06cc \u0628\u0627\u062a\u0631\u06cc \u0686\u0646\u062f \u0645\u0627\u0647 \u0627\u0633\u062a\u061f & \u0686\u0631\u0627";
		askquestion.mostCurrent._edtquestion.setText(question);
		host.click(askquestion.mostCurrent._imgsend.getObject());
		assertTrue(host.waitFor(() -> String.join("", host.texts()).contains(SENT), 10000));
		assertEquals(1, s.web.questions().size());
		Map<String, Object> q = s.web.questions().get(0);
		assertEquals(question, q.get("Q"));
		// The server records the asking owner's id in the Cat field.
		assertEquals(String.valueOf(person), q.get("Cat"));
		// The field is cleared once the question is sent.
		assertEquals("", askquestion.mostCurrent._edtquestion.getText());
		// The answer is given only on the server side, so the device can learn of it only through
		// the sync.
		s.web.answerQuestion((Integer) q.get("ID"), "Eighteen months.");

		// the next start's sync brings the answer under "my questions"
		host = new Host();
		host.processGlobals();
		main._swebserviceurl = s.url();
		host.launch(main.class);
		// The sync runs in the background, so the test waits for tblUserFAQ to hold one row. The
		// count comes back as the string "1".
		assertTrue(host.waitFor(() -> "1".equals(main._sql1.ExecQuerySingleResult("Select Count(*) FROM tblUserFAQ")), 10000));
		host.click(FAQ_ROW);
		pick(MINE);
		assertTrue(host.texts().contains("Eighteen months."));
	}

	@Test
	public void askQuestionRefusesAnEmptyQuestionAndNeedsTheInternet() throws Exception {
		openAskQuestion(s.web.addPerson("Ali Rezaei", TEL, VIN, true));
		// A question of only spaces counts as empty.
		askquestion.mostCurrent._edtquestion.setText("   ");
		host.click(askquestion.mostCurrent._imgsend.getObject());
		assertEquals(NO_QUESTION, ShadowToast.getTextOfLatestToast());

		askquestion.mostCurrent._edtquestion.setText("Is there a warranty?");
		shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		host.click(askquestion.mostCurrent._imgsend.getObject());
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
		// Neither the empty attempt nor the offline attempt sent a FAQ_Person_Insert request.
		assertTrue(s.requests().stream().noneMatch(r -> r.contains("/FAQ_Person_Insert")));
	}

	/** faq, then its AskQuestion button, as the confirmed owner. */
	private void openAskQuestion(int person) throws Exception {
		owner(person);
		host.click(FAQ_ROW);
		host.click(faq.mostCurrent._imgaskquestion.getObject());
		assertTrue(host.current() instanceof askquestion);
	}

	/** Opens the category side menu and picks a row of it. */
	private void pick(String row) throws Exception {
		host.click(faq.mostCurrent._imgselectgroup.getObject());
		host.click(Host.find(faq.mostCurrent._svleftcontainer.getObject(), row));
	}

	/**
	 * Stores a general FAQ under the given category, as the start's sync would.
	 */
	private static void faq(int id, String q, String a, String cat) throws Exception {
		cpublic._faqstructure f = new cpublic._faqstructure();
		f.Initialize();
		f.ID = id;
		f.Q = q;
		f.A = a;
		f.Cat = cat;
		assertEquals("", cpublic._addfaq(main.processBA, f));
	}

	/**
	 * Leaves Cat unset, unlike faq(), and stores the row through _addmyfaq, which backs the user's
	 * own questions.
	 */
	private static void myFaq(int id, String q, String a) throws Exception {
		cpublic._faqstructure f = new cpublic._faqstructure();
		f.Initialize();
		f.ID = id;
		f.Q = q;
		f.A = a;
		assertEquals("", cpublic._addmyfaq(main.processBA, f));
	}

	/** The owner as registration stores him, then confirmed. */
	private static void owner(int id) throws Exception {
		cpublic._userstructure u = new cpublic._userstructure();
		u.Initialize();
		u.ID = id;
		u.Name = "Ali Rezaei";
		u.Mobile = TEL;
		u.VIN = VIN;
		assertEquals("", cpublic._adduserdata(main.processBA, u));
		// _validateuser with status 1 confirms the stored owner and returns true when it succeeds.
		assertTrue(cpublic._validateuser(main.processBA, id, 1));
	}
}
