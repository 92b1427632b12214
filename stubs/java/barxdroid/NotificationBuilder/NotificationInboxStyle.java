// Stand-in for the NotificationBuilder library's inbox style (not the real library): wraps
// Android's Notification.InboxStyle; each AddLine adds one line.
package barxdroid.NotificationBuilder;

import android.app.Notification;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationInboxStyle extends AbsObjectWrapper<Notification.InboxStyle> {
	public void Initialize(BA ba) {
		setObject(new Notification.InboxStyle());
	}

	public void setBigContentTitle(String title) {
		getObject().setBigContentTitle(title);
	}

	public void setSummaryText(String text) {
		getObject().setSummaryText(text);
	}

	public void setAddLine(String line) {
		getObject().addLine(line);
	}
}
