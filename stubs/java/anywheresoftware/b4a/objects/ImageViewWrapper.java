// Stand-in for the B4A runtime's ImageView (not the real library).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new ImageView(ba.context));
			getObject().setScaleType(ImageView.ScaleType.FIT_XY);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	public Bitmap getBitmap() {
		android.graphics.drawable.Drawable d = getObject().getDrawable();
		return d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
	}

	/** FILL stretches the bitmap over the view; CENTER keeps its size in the middle. */
	public void setGravity(int gravity) {
		if (gravity == android.view.Gravity.FILL)
			getObject().setScaleType(ImageView.ScaleType.FIT_XY);
		else if (gravity == android.view.Gravity.CENTER)
			getObject().setScaleType(ImageView.ScaleType.CENTER);
		else
			getObject().setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
}
