/*
 * Robolectric tests for the poll screen. Before each test a server is started and main is launched
 * against it. poll() stores polls through cpublic as the start's sync would, with status 1 for
 * polls that are listed and 0 for polls that are not. The tests check several things: only open
 * polls are shown, a poll's options act as a single-choice group, and a vote is posted, removes
 * the poll locally and disables its panel. They also check how missing choices, refused votes and
 * failed requests are reported. voteButton() and all() search the view tree.
 */
package com.quavovex.neginkhodro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PollTest {
	/**
	 * The menu row that opens polls and the toasts expected after voting.
	 */
	static final String POLL_ROW = "\u0646\u0638\u0631\u0633\u0646\u062c\u06cc", VOTED = "\u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u06af\u0631\u062f\u06cc\u062f.",
			CHOOSE = "\u0644\u0637\u0641\u0627\u064b \u0627\u0628\u062a\u062f\u0627 \u064a\u0643\u06cc \u0627\u0632 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f",
			NOT_RECORDED = "\u0628\u0647 \u0639\u0644\u062a \u0648\u0642\u0648\u0639 \u062e\u0637\u0627 \u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0646\u06af\u0631\u062f\u064a\u062f", FAILED = "\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a";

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
	public void pollListsOpenPollsAndVotesAsARadioGroup() throws Exception {
		// The server returns the poll's id. The local copy uses the same id so that votes match
		// the server's poll.
		int id = s.web.addPoll("Which colour do you like?", "White", "Black", "Silver");
		poll(id, 1, "Which colour do you like?", "White", "Black", "Silver");
		// Status 0 with the next id: a poll that must not be listed.
		poll(id + 1, 0, "A closed poll", "Yes", "No");
		host.click(POLL_ROW);
		assertTrue(host.texts().contains("Which colour do you like?"));
		assertTrue(host.texts().containsAll(List.of("White", "Black", "Silver")));
		assertFalse(host.texts().contains("A closed poll"));

		// all() keeps view-tree order, so these are the three options in order.
		List<CheckBox> boxes = all(host.current().getWindow().getDecorView(), CheckBox.class);
		host.click(boxes.get(0));
		host.click(boxes.get(2));
		// Checking the third option unchecks the first, so only one option stays chosen.
		assertFalse(boxes.get(0).isChecked());
		assertTrue(boxes.get(2).isChecked());

		host.click(voteButton(boxes.get(2)));
		assertTrue(host.waitFor(() -> VOTED.equals(ShadowToast.getTextOfLatestToast()), 10000));
		// votes(id) counts per option, and index 2 is the chosen third option.
		assertEquals(1, s.web.votes(id)[2]);
		// The voted poll is removed from the local store, leaving none.
		assertEquals(0, cpublic._getpoll(main.processBA).getSize());
		View panel = (View) boxes.get(0).getParent();
		// Every view inside the poll's panel is disabled; the panel itself is excepted.
		for (View v : all(panel, View.class))
		assertTrue(v == panel || !v.isEnabled());
	}

	@Test
	public void voteNeedsAChoiceAndReportsRefusalsAndFailures() throws Exception {
		int id = s.web.addPoll("Which colour do you like?", "White", "Black");
		poll(id, 1, "Which colour do you like?", "White", "Black");
		// a poll the server does not know: it refuses votes for it
		poll(id + 50, 1, "An unknown poll", "Yes", "No");
		host.click(POLL_ROW);
		List<CheckBox> boxes = all(host.current().getWindow().getDecorView(), CheckBox.class);
		// The unknown poll's options come first in the tree, so index 0 is its first option and
		// index 2 is the known poll's first option.
		CheckBox known = boxes.get(2), unknown = boxes.get(0);
		host.click(voteButton(known));
		// Voting with no option chosen only shows a toast and sends no /Vote request.
		assertEquals(CHOOSE, ShadowToast.getTextOfLatestToast());
		assertTrue(s.requests().stream().noneMatch(r -> r.contains("/Vote")));

		host.click(unknown);
		host.click(voteButton(unknown));
		assertTrue(host.waitFor(() -> NOT_RECORDED.equals(ShadowToast.getTextOfLatestToast()), 10000));

		// With the server stopped, the vote request fails and a different toast reports the
		// failure.
		s.stop();
		host.click(known);
		host.click(voteButton(known));
		assertTrue(host.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()), 10000));
		// Neither vote was recorded, so both polls remain in the local store.
		assertEquals(2, cpublic._getpoll(main.processBA).getSize());
	}

	/** A poll as the sync at start stores it. */
	private static void poll(int id, int status, String title, String... options) throws Exception {
		cpublic._pollstructure p = new cpublic._pollstructure();
		p.Initialize();
		p.ID = id;
		p.Title = title;
		p.Status = status;
		p.Questions.Initialize();
		for (String o : options)
			p.Questions.Add(o);
		// An empty string from _addpoll means the poll was stored.
		assertEquals("", cpublic._addpoll(main.processBA, p));
	}

	/** The submit image of the poll the option belongs to. */
	private static View voteButton(CheckBox option) {
		// The first ImageView under the option's parent, in tree order.
		return all((View) option.getParent(), ImageView.class).get(0);
	}

	/**
	 * Checks the view itself first and then each child in turn, so matches come out in view-tree
	 * order.
	 */
	private static <T extends View> List<T> all(View v, Class<T> c) {
		List<T> out = new ArrayList<>();
		if (c.isInstance(v))
			out.add(c.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(all(((ViewGroup) v).getChildAt(i), c));
		return out;
	}
}
