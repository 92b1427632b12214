// Stand-in for the B4A runtime (not the real library): the answers of a message box.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	/**
	 * CANCEL and NEGATIVE are missing here, unlike B4A's DialogResponse.
	 */
	public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
}
