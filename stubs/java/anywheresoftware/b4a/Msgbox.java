// Stand-in for the B4A runtime (not the real library): modal message boxes. The calling sub waits
// while the main looper's due messages run, until a button is clicked or the dialog goes away.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing = false;
	private static final int WAITING = Integer.MIN_VALUE;
	private static Dialog visible;

	public static void dismiss(boolean closeProgressDialog) {
		if (visible != null) {
			isDismissing = true;
			visible.dismiss();
			visible = null;
		}
	}

	/** Shows the dialog and returns the DialogInterface button that closed it (CANCEL if none). */
	public static int showModal(Dialog dialog, final int[] result) {
		result[0] = WAITING;
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (result[0] == WAITING)
					result[0] = DialogInterface.BUTTON_NEUTRAL;
			}
		});
		visible = dialog;
		dialog.show();
		waitFor(result);
		if (visible == dialog)
			visible = null;
		if (dialog.isShowing())
			dialog.dismiss();
		return result[0] == WAITING ? DialogInterface.BUTTON_NEUTRAL : result[0];
	}

	private static void waitFor(int[] result) {
		MessageQueue queue = Looper.myQueue();
		boolean host = "robolectric".equals(Build.FINGERPRINT);
		// Under a test host nobody clicks later: with nothing due, the box counts as dismissed.
		while (result[0] == WAITING && !(host && queue.isIdle()))
			dispatchNext(queue);
	}

	/** Runs the main looper's messages that are due now (DoEvents). */
	public static void runDue() {
		MessageQueue queue = Looper.myQueue();
		for (int i = 0; i < 1000 && !queue.isIdle(); i++)
			dispatchNext(queue);
	}

	private static Method next;

	/** Takes the queue's next message, waiting for it if none is due, and runs it. */
	private static void dispatchNext(MessageQueue queue) {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message m = (Message) next.invoke(queue);
			m.getTarget().dispatchMessage(m);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
