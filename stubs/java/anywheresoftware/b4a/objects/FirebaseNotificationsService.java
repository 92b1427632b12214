// Stand-in for the FirebaseNotifications library (not the real library): written from the app's
// calls. There is no Firebase here; the start intent of the app's service is the message.
//
// Delivering a push (tests): start the app's firebasemessaging service with an intent whose
// extras are the message data, e.g.
//   new Intent(context, firebasemessaging.class).setAction(FirebaseNotificationsService.ACTION_RECEIVE)
//       .putExtra("title", "JSON").putExtra("body", base64Json)
// (or any intent whose extras hold "title" or "body"; the same intent wrapped in the extra
// "b4a_internal_intent", as firebasemessaging_BR and this service forward it, works too).
// HandleIntent then returns true and posts <ev>_messagearrived(RemoteMessageWrapper) to the main
// looper: idle it. Every String extra except "from", "collapse_key", "message_type", "google.*"
// and "gcm.*" is message data. An intent with the action ACTION_TOKEN_REFRESH makes a new token and
// posts <ev>_tokenrefresh(token). Any other intent (a plain StartService) is not handled.
// The token lives in DirInternal/TOKEN_FILE (made once); currentToken() reads it. Topics
// subscribed to are kept in the static set subscribedTopics.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** The messaging service of the manifest: forwards its start intent to the app's firebasemessaging service. */
public class FirebaseNotificationsService extends Service {
	public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
	public static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";
	public static final String TOKEN_FILE = "firebase_token.txt";
	public static final Set<String> subscribedTopics = Collections.synchronizedSet(new LinkedHashSet<String>());

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null)
			startService(new Intent().setClassName(this, getPackageName() + ".firebasemessaging").putExtra("b4a_internal_intent", intent));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** The device token, made once and kept in DirInternal. */
	public static synchronized String currentToken() {
		try {
			File f = new File(BA.applicationContext.getFilesDir(), TOKEN_FILE);
			if (!f.exists())
				return newToken();
			return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	static synchronized String newToken() throws java.io.IOException {
		// A random local string, not a token issued by Firebase, so nothing sent to it can arrive.
		String token = "local-" + UUID.randomUUID().toString().replace("-", "");
		File f = new File(BA.applicationContext.getFilesDir(), TOKEN_FILE);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), token.getBytes(StandardCharsets.UTF_8));
		return token;
	}

	/** The app's handle on messaging: events <ev>_messagearrived and <ev>_tokenrefresh. */
	public static class FirebaseMessageWrapper {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public boolean HandleIntent(Intent intent) throws java.io.IOException {
			if (intent == null)
				return false;
			if (intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			if (ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
				ba.raiseEventFromUI(this, eventName + "_tokenrefresh", newToken());
				return true;
			}
			Bundle extras = intent.getExtras();
			boolean message = ACTION_RECEIVE.equals(intent.getAction()) || ACTION_MESSAGING_EVENT.equals(intent.getAction())
					|| extras != null && (extras.containsKey("title") || extras.containsKey("body"));
			if (!message)
				return false;
			LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
			if (extras != null) {
				for (String key : extras.keySet()) {
					Object value = extras.get(key);
					if (value instanceof CharSequence && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")
							&& !key.startsWith("google.") && !key.startsWith("gcm."))
						data.put(key, value.toString());
				}
			}
			RemoteMessageWrapper rm = new RemoteMessageWrapper();
			rm.setObject(data);
			ba.raiseEventFromUI(this, eventName + "_messagearrived", rm);
			return true;
		}

		public String getToken() {
			return currentToken();
		}

		public void SubscribeToTopic(String topic) {
			// Only records the topic in subscribedTopics, unlike the real library, which
			// subscribes the device with Firebase Cloud Messaging.
			subscribedTopics.add(topic);
		}
	}

	/** One message: its data as a Map of String to String. */
	public static class RemoteMessageWrapper extends AbsObjectWrapper<java.util.Map<String, String>> {
		public Map GetData() {
			Map m = new Map();
			m.Initialize();
			m.getObject().putAll(getObject());
			return m;
		}
	}
}
