// Stand-in for the B4A StringUtils library (not the real library).
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;

public class StringUtils {
	/** The height the text takes in the label at the label's set width. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int width = view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getWidth();
		width -= view.getPaddingLeft() + view.getPaddingRight();
		StaticLayout sl = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(1, width))
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
				.setIncludePad(view.getIncludeFontPadding()).build();
		return sl.getHeight();
	}

	public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
		return java.net.URLEncoder.encode(text, charset.equalsIgnoreCase("UTF8") ? "UTF-8" : charset);
	}
}
