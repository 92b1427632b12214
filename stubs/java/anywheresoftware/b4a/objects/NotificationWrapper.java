// Stand-in for the B4A runtime's Notification object (not the real library): written from the
// app's calls, over Android's Notification.Builder and NotificationManager. From Android 8 every
// notification goes to the channel CHANNEL_ID, created here on first use.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	public static final String CHANNEL_ID = "b4a_notifications";
	private Notification.Builder builder;

	/** Creates the app's notification channel when the platform has channels; returns its id. */
	public static String createChannel(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (nm.getNotificationChannel(CHANNEL_ID) == null)
				nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		}
		return CHANNEL_ID;
	}

	/** A new builder on the application context, in the app's channel. */
	@SuppressWarnings("deprecation")
	public static Notification.Builder newBuilder() {
		Context c = BA.applicationContext;
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(c, createChannel(c)) : new Notification.Builder(c);
	}

	/** A drawable resource of the app by name, or the app's own icon when there is none. */
	public static int drawableId(String name) {
		Context c = BA.applicationContext;
		int id = name == null || name.length() == 0 ? 0 : c.getResources().getIdentifier(name, "drawable", c.getPackageName());
		if (id == 0)
			id = c.getApplicationInfo().icon;
		return id != 0 ? id : android.R.drawable.sym_def_app_icon;
	}

	public void Initialize() {
		builder = newBuilder();
		builder.setSmallIcon(drawableId(null));
	}

	public void setIcon(String drawableName) {
		builder.setSmallIcon(drawableId(drawableName));
	}

	public void setAutoCancel(boolean value) {
		builder.setAutoCancel(value);
	}

	/** Title and body, and the activity (module class or name) that a tap opens. */
	public void SetInfo(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
		Class<?> cls = activity instanceof Class ? (Class<?>) activity
				: Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul));
		Intent i = new Intent(BA.applicationContext, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		builder.setContentTitle(title).setContentText(body).setContentIntent(
				PendingIntent.getActivity(BA.applicationContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void Notify(int id) {
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(id, builder.build());
	}
}
