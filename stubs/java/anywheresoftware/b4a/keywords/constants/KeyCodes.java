// Stand-in for the B4A runtime (not the real library): key codes.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	/**
	 * Only two key codes here; B4A's KeyCodes has Android's full set.
	 */
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK, KEYCODE_MENU = android.view.KeyEvent.KEYCODE_MENU;
}
