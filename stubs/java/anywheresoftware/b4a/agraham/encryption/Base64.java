// Stand-in for the Base64 part of the encryption library (not the real library).
package anywheresoftware.b4a.agraham.encryption;

import java.io.UnsupportedEncodingException;

public class Base64 {
	private static String charset(String name) {
		return name.equalsIgnoreCase("UTF8") ? "UTF-8" : name;
	}

	public String EncodeBtoS(byte[] data, int offset, int length) {
		return android.util.Base64.encodeToString(data, offset, length, android.util.Base64.NO_WRAP);
	}

	public byte[] DecodeStoB(String text) {
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}

	public String DecodeStoS(String text, String encoding) throws UnsupportedEncodingException {
		return new String(DecodeStoB(text), charset(encoding));
	}
}
