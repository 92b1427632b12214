// Stand-in for the NotificationBuilder library's big-picture style (not the real library): wraps
// Android's Notification.BigPictureStyle.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationBigPictureStyle extends AbsObjectWrapper<Notification.BigPictureStyle> {
	public void Initialize(BA ba) {
		setObject(new Notification.BigPictureStyle());
	}

	public void setBigContentTitle(String title) {
		getObject().setBigContentTitle(title);
	}

	public void setSummaryText(String text) {
		getObject().setSummaryText(text);
	}

	public void setBigPicture(Bitmap picture) {
		getObject().bigPicture(picture);
	}
}
