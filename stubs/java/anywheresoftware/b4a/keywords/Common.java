// Stand-in for the B4A runtime's keywords (not the real library): written from the generated
// code's calls, doing the work on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Density starts at 1 and nothing in this stub sets it from the display, unlike B4A, where
	 * Density is the device's scale (for example 2 on a 320 dpi screen). So DipToCurrent returns
	 * its argument unchanged unless a caller assigns Density.
	 */
	public static float Density = 1;

	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final DialogResponse DialogResponse = null;
	public static final File File = null;
	public static final Bit Bit = null;
	public static final Regex Regex = null;
	public static final DateTime DateTime = null;
	public static final TypefaceWrapper Typeface = null;

	private static final Random random = new Random();
	private static WeakReference<ProgressDialog> progressDialog;

	public static void Log(String message) {
		BA.Log(message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Abs(double v) {
		return Math.abs(v);
	}

	public static double Floor(double v) {
		return Math.floor(v);
	}

	public static double Sqrt(double v) {
		return Math.sqrt(v);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static List ArrayToList(int[] array) {
		Object[] o = new Object[array.length];
		for (int i = 0; i < o.length; i++)
			o[i] = array[i];
		return ArrayToList(o);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		nf.setMinimumFractionDigits(minimumFractions);
		nf.setGroupingUsed(groupingUsed);
		return nf.format(number);
	}

	// layout
	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * layoutOf(ba).getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * layoutOf(ba).getHeight());
	}

	private static android.view.View layoutOf(BA ba) {
		if (ba.vg != null)
			return ba.vg;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (a == null || a.vg == null)
			throw new RuntimeException("No activity layout for percentage values.");
		return a.vg;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	// bitmaps
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.Initialize(dir, fileName);
		return bw;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.InitializeSample(dir, fileName, maxWidth, maxHeight);
		return bw;
	}

	// messages and dialogs
	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Context c = ba.activity != null ? ba.activity : ba.context;
		ProgressDialog pd = new ProgressDialog(c);
		pd.setMessage(text);
		pd.setCancelable(cancelable);
		pd.show();
		progressDialog = new WeakReference<ProgressDialog>(pd);
	}

	public static void ProgressDialogHide() {
		ProgressDialog pd = progressDialog == null ? null : progressDialog.get();
		if (pd != null && pd.isShowing())
			pd.dismiss();
		progressDialog = null;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = new int[1];
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		Context c = ba.activity != null ? ba.activity : ba.context;
		AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (icon != null)
			b.setIcon(new BitmapDrawable(c.getResources(), icon));
		return Msgbox.showModal(b.create(), result);
	}

	public static void DoEvents() {
		Msgbox.runDue();
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static ExceptionWrapper LastException(BA ba) {
		ExceptionWrapper e = new ExceptionWrapper();
		BA p = ba.processBA != null ? ba.processBA : ba;
		e.setObject(p.sharedProcessBA.lastException);
		return e;
	}

	public static class ExceptionWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Exception> {
		public String getMessage() {
			return getObject().toString();
		}
	}

	// components
	static Class<?> componentClass(Object component) throws ClassNotFoundException {
		if (component instanceof Class)
			return (Class<?>) component;
		if (component instanceof String)
			return Class.forName(BA.packageName + "." + ((String) component).toLowerCase(BA.cul));
		return component.getClass();
	}

	static Intent componentIntent(BA ba, Object component) throws ClassNotFoundException {
		if (component instanceof Intent)
			return (Intent) component;
		return new Intent(BA.applicationContext, componentClass(component));
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i = componentIntent(ba, activity);
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		Context c = ba.activity != null ? ba.activity : a != null && a.activity != null ? a.activity : null;
		if (c == null) {
			c = BA.applicationContext;
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(i);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		if (!(service instanceof Intent) && !Service.class.isAssignableFrom(componentClass(service)))
			return;
		BA.applicationContext.startService(componentIntent(ba, service));
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		if (!(service instanceof Intent) && !Service.class.isAssignableFrom(componentClass(service)))
			return;
		BA.applicationContext.stopService(componentIntent(ba, service));
	}

	/** True unless the component's activity is in the foreground (paused, or not started in this process). */
	public static boolean IsPaused(BA ba, Object component) throws Exception {
		BA target = (BA) componentClass(component).getField("processBA").get(null);
		return target == null || target.isActivityPaused();
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba, component, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba, component, sub, new Object[] {arg});
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callSubDelayed(ba, component, sub, new Object[] {arg1, arg2});
	}

	/**
	 * Posts the call to the main looper. A service that is not running is started first, and the
	 * call waits for it; an activity that is paused gets the call when it resumes.
	 */
	private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
		BA.handler.post(new Runnable() {
			boolean started;

			public void run() {
				try {
					Class<?> cls = componentClass(component);
					BA target = (BA) cls.getField("processBA").get(null);
					boolean isService = Service.class.isAssignableFrom(cls);
					if (isService && (target == null || target.service == null)) {
						if (!started) {
							started = true;
							StartService(ba, cls);
						}
						BA.handler.postDelayed(this, 5);
						return;
					}
					// If the target activity has never been started in this process, its processBA
					// is null and the call is dropped here. B4A's CallSubDelayed instead starts
					// the target component first when needed; this stub starts services only.
					if (target == null)
						return;
					if (!isService && Activity.class.isAssignableFrom(cls) && target.isActivityPaused()) {
						target.sharedProcessBA.onResume.add(this);
						return;
					}
					target.raiseEvent2(null, true, sub.toLowerCase(BA.cul), true, args);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
