// Stand-in for the B4A runtime (not the real library): a bitmap as a drawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BitmapDrawable extends AbsObjectWrapper<Drawable> {
	public void Initialize(Bitmap bitmap) {
		setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap));
	}

	public void setGravity(int gravity) {
		((android.graphics.drawable.BitmapDrawable) getObject()).setGravity(gravity);
	}

	public int getGravity() {
		return ((android.graphics.drawable.BitmapDrawable) getObject()).getGravity();
	}
}
