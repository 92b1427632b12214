// Stand-in for the B4A runtime (not the real library): colour constants and makers.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	/**
	 * Fewer colours than B4A's Colors, which also has Red, Green and Blue.
	 */
	public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Gray = 0xFF888888;

	public static int ARGB(int alpha, int r, int g, int b) {
		return (alpha << 24) | (r << 16) | (g << 8) | b;
	}

	public static int RGB(int r, int g, int b) {
		return ARGB(255, r, g, b);
	}
}
