// Stand-in for the B4A runtime's Canvas (not the real library): drawing on a bitmap, and the
// Bitmap wrapper that loads images from files and assets.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public Canvas canvas;
	public BitmapWrapper Bitmap;
	private View target;

	public void Initialize(View view) {
		Bitmap = new BitmapWrapper();
		Bitmap.setObject(android.graphics.Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
		canvas = new Canvas(Bitmap.getObject());
		target = view;
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), Bitmap.getObject()));
	}

	public void Initialize2(android.graphics.Bitmap bitmap) {
		Bitmap = new BitmapWrapper();
		Bitmap.setObject(bitmap.isMutable() ? bitmap : bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true));
		canvas = new Canvas(Bitmap.getObject());
	}

	public Canvas getObject() {
		return canvas;
	}

	public void DrawTextRotated(BA ba, String text, float x, float y, android.graphics.Typeface typeface, float textSize, int color, Paint.Align align, float degree) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(textSize * BA.applicationContext.getResources().getDisplayMetrics().density);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.save();
		canvas.rotate(degree, x, y);
		canvas.drawText(text, x, y, p);
		canvas.restore();
		// Invalidates the target view itself after each drawing, unlike B4A's Canvas, where the
		// drawing shows only once the code calls Invalidate on that view; a canvas made with
		// Initialize2 has no target, so nothing is invalidated then.
		invalidate();
	}

	private void invalidate() {
		if (target != null)
			target.invalidate();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = File.OpenInput(dir, fileName).getObject();
			try {
				setObject(decode(in, null, dir + "/" + fileName));
			} finally {
				in.close();
			}
		}

		public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			InputStream in = File.OpenInput(dir, fileName).getObject();
			BitmapFactory.decodeStream(in, null, o);
			in.close();
			int sample = 1;
			while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
				sample *= 2;
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = sample;
			in = File.OpenInput(dir, fileName).getObject();
			try {
				setObject(decode(in, o2, dir + "/" + fileName));
			} finally {
				in.close();
			}
		}

		public void Initialize2(InputStream in) throws IOException {
			setObject(decode(in, null, "stream"));
		}

		private static Bitmap decode(InputStream in, BitmapFactory.Options o, String name) throws IOException {
			Bitmap b = BitmapFactory.decodeStream(in, null, o);
			if (b == null)
				throw new IOException("Error loading bitmap: " + name);
			return b;
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}
}
