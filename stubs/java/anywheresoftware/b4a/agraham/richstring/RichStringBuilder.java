// Stand-in for the RichString library (not the real library): styles the text between two equal
// markers (such as "{B}bold{B}") and removes the markers.
package anywheresoftware.b4a.agraham.richstring;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
	public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
		}

		public int length() {
			return getObject().length();
		}

		/** Applies what newSpan makes to each marked run, first to last. */
		private void marked(String marker, SpanMaker newSpan) {
			SpannableStringBuilder sb = getObject();
			int start;
			while ((start = sb.toString().indexOf(marker)) >= 0) {
				int end = sb.toString().indexOf(marker, start + marker.length());
				if (end < 0) {
					sb.delete(start, start + marker.length());
					break;
				}
				sb.delete(end, end + marker.length());
				sb.delete(start, start + marker.length());
				sb.setSpan(newSpan.make(), start, end - marker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		private interface SpanMaker {
			Object make();
		}

		public void Color2(final int color, String marker) {
			marked(marker, new SpanMaker() {
				public Object make() {
					return new ForegroundColorSpan(color);
				}
			});
		}

		public void Style2(final int style, String marker) {
			marked(marker, new SpanMaker() {
				public Object make() {
					return new StyleSpan(style);
				}
			});
		}

		public void Typeface2(final String family, String marker) {
			marked(marker, new SpanMaker() {
				public Object make() {
					return new TypefaceSpan(family);
				}
			});
		}

		public void RelativeSize2(final float proportion, String marker) {
			marked(marker, new SpanMaker() {
				public Object make() {
					return new RelativeSizeSpan(proportion);
				}
			});
		}

		public void Style(int style, int start, int end) {
			getObject().setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		public static final int STYLE_BOLD = Typeface.BOLD;
	}
}
