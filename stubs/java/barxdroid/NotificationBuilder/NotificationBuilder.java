// Stand-in for the NotificationBuilder library (not the real library): written from the app's
// calls, over Android's Notification.Builder, posted through NotificationManager in the channel
// of anywheresoftware.b4a.objects.NotificationWrapper (created on Android 8+).
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;

@SuppressWarnings("deprecation")
public class NotificationBuilder {
	public static final String ACTION_TAG = "Notification_Action_Tag";
	private static int requestCodes = 1000;
	private Notification.Builder builder;
	private Object activity;
	private int defaults;

	public void Initialize(BA ba) {
		builder = NotificationWrapper.newBuilder();
		builder.setSmallIcon(NotificationWrapper.drawableId(null));
		activity = null;
		defaults = 0;
	}

	public void setAutoCancel(boolean value) {
		builder.setAutoCancel(value);
	}

	public void setSmallIcon(String drawableName) {
		builder.setSmallIcon(NotificationWrapper.drawableId(drawableName));
	}

	public void setTicker(String text) {
		builder.setTicker(text);
	}

	public void setContentTitle(String text) {
		builder.setContentTitle(text);
	}

	public void setContentText(String text) {
		builder.setContentText(text);
	}

	public void setContentInfo(String text) {
		builder.setContentInfo(text);
	}

	public void setPriority(int priority) {
		builder.setPriority(priority);
	}

	public void setOnGoingEvent(boolean value) {
		builder.setOngoing(value);
	}

	public void setLargeIcon(Bitmap icon) {
		builder.setLargeIcon(icon);
	}

	public void setDefaultVibrate(boolean value) {
		defaults = value ? defaults | Notification.DEFAULT_VIBRATE : defaults & ~Notification.DEFAULT_VIBRATE;
	}

	public void setCustomVibrate(long[] pattern) {
		builder.setVibrate(pattern);
	}

	public void setDefaultLight(boolean value) {
		defaults = value ? defaults | Notification.DEFAULT_LIGHTS : defaults & ~Notification.DEFAULT_LIGHTS;
	}

	public void setCustomLight(int argb, int onMs, int offMs) {
		builder.setLights(argb, onMs, offMs);
	}

	/** A Notification.Style, as the style wrappers' getObject() return it. */
	public void SetStyle(Object style) {
		builder.setStyle((Notification.Style) style);
	}

	/** The module (class or name) that a tap on the notification opens. */
	public void setActivity(BA ba, Object module) {
		activity = module;
	}

	/** A button that starts the target module with the extra Notification_Action_Tag = tag. */
	public void AddAction2(BA ba, String icon, String title, String tag, Object module) throws ClassNotFoundException {
		Context c = BA.applicationContext;
		Class<?> cls = moduleClass(module);
		Intent i = new Intent(c, cls).putExtra(ACTION_TAG, tag);
		int iconId = icon == null || icon.length() == 0 ? 0 : c.getResources().getIdentifier(icon, "drawable", c.getPackageName());
		builder.addAction(new Notification.Action.Builder(iconId, title, pendingIntent(cls, i, requestCodes++)).build());
	}

	/** Posts the notification; without setActivity a tap opens the calling module. */
	public void Notify(BA ba, int id) throws ClassNotFoundException {
		Context c = BA.applicationContext;
		Class<?> target = moduleClass(activity != null ? activity : Class.forName(ba.className));
		builder.setContentIntent(pendingIntent(target, new Intent(c, target), id));
		builder.setDefaults(defaults);
		((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
	}

	static Class<?> moduleClass(Object module) throws ClassNotFoundException {
		if (module instanceof Class)
			return (Class<?>) module;
		return Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(module).toLowerCase(BA.cul));
	}

	/** A service is started, a receiver gets a broadcast, anything else is opened as an activity. */
	private static PendingIntent pendingIntent(Class<?> cls, Intent i, int requestCode) {
		Context c = BA.applicationContext;
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		if (Service.class.isAssignableFrom(cls))
			return PendingIntent.getService(c, requestCode, i, flags);
		if (android.content.BroadcastReceiver.class.isAssignableFrom(cls))
			return PendingIntent.getBroadcast(c, requestCode, i, flags);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return PendingIntent.getActivity(c, requestCode, i, flags);
	}
}
