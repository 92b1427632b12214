// Stand-in for the Android host (not part of the app): under Robolectric nothing starts the
// activities and services that the app asks for, so this does it, the way Android would, and
// runs the main looper until the app is idle. Used by the tests and by the start command.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class Host {
	public static final String PKG = "com.quavovex.neginkhodro";
	public final Application app = RuntimeEnvironment.getApplication();
	public final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	public final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	/** Intents for other apps (web pages, share, settings), which the host only records. */
	public final ArrayList<Intent> outside = new ArrayList<>();

	/** A fresh process: the app's statics are set back as they are when a process starts. */
	public Host() {
		try {
			File dir = new File(Host.class.getClassLoader().getResource(PKG.replace('.', '/') + "/main.class").toURI()).getParentFile();
			for (String f : dir.list()) {
				if (!f.endsWith(".class") || f.contains("$"))
					continue;
				Class<?> c = Class.forName(PKG + "." + f.replace(".class", ""));
				if (Activity.class.isAssignableFrom(c) || Service.class.isAssignableFrom(c))
					set(c, "mostCurrent", null);
				set(c, "processBA", null);
				set(c, "isFirst", true);
				set(c, "afterFirstLayout", false);
				set(c, "processGlobalsRun", false);
				set(c, "previousOne", null);
			}
			Class<?> ba = Class.forName("anywheresoftware.b4a.BA");
			set(ba, "applicationContext", app);
			set(ba, "packageName", PKG);
			set(ba, "handler", new Handler(Looper.getMainLooper()));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void set(Class<?> c, String name, Object value) throws IllegalAccessException {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// the module has no such field
		}
	}

	/** Runs every module's process globals now, so that a run can change them before the start. */
	public void processGlobals() throws Exception {
		Class.forName(PKG + ".main").getMethod("initializeProcessGlobals").invoke(null);
	}

	public Activity launch(Class<? extends Activity> cls) {
		start(new Intent(app, cls));
		idle();
		return current();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	private void start(Intent intent) {
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).pause();
		@SuppressWarnings("unchecked")
		ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls(intent), intent).setup();
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).stop();
		stack.add(c);
	}

	private Class<?> cls(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Back: the current activity finishes, the one below comes back. */
	public void back() {
		current().finish();
		idle();
	}

	/** Runs the main looper and the host's work until nothing is left to do now. */
	public void idle() {
		ShadowApplication sa = shadowOf(app);
		for (int round = 0; round < 200; round++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			boolean worked = false;
			Intent i;
			while ((i = sa.getNextStartedService()) != null) {
				worked = true;
				Class<?> c = cls(i);
				ServiceController<? extends Service> sc = services.get(c);
				if (sc == null) {
					@SuppressWarnings("unchecked")
					ServiceController<? extends Service> n = Robolectric.buildService((Class<? extends Service>) c, i).create();
					services.put(c, sc = n);
				}
				// Every start gets start id 1, unlike Android, which gives each start of a running
				// service a new, higher id.
				sc.withIntent(i).startCommand(0, 1);
			}
			while ((i = sa.getNextStoppedService()) != null) {
				worked = true;
				ServiceController<? extends Service> sc = services.remove(cls(i));
				if (sc != null)
					sc.destroy();
			}
			while ((i = sa.getNextStartedActivity()) != null) {
				worked = true;
				if (i.getComponent() != null && i.getComponent().getClassName().startsWith(PKG))
					start(i);
				else
					outside.add(i);
			}
			while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
				worked = true;
				ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
				top.pause();
				if (!stack.isEmpty())
					stack.get(stack.size() - 1).restart().resume().visible();
				top.stop().destroy();
			}
			if (!worked && shadowOf(Looper.getMainLooper()).isIdle())
				return;
		}
	}

	/** Waits, in real time, for work on other threads (web calls) until the condition holds. */
	public boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			idle();
			if (condition.getAsBoolean())
				return true;
			if (System.currentTimeMillis() > end)
				return false;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	/** The texts on the current screen, top to bottom as the views were added. */
	public static List<String> texts(View v) {
		ArrayList<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	public List<String> texts() {
		return texts(current().getWindow().getDecorView());
	}

	/** The visible view whose text contains the given text. */
	public static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE)
			return null;
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	public void click(String text) {
		View v = find(current().getWindow().getDecorView(), text);
		if (v == null)
			throw new AssertionError("no view shows: " + text + " in " + texts());
		click(v);
	}

	public void click(View v) {
		v.performClick();
		idle();
	}

	/** Draws the current window into a PNG file. */
	public File screenshot(File file) throws Exception {
		View root = current().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
