/*
 * Runs a three-step booking screen for a vehicle service appointment on Android under the B4A
 * runtime. The Activity half forwards lifecycle, menu, key and permission callbacks as named
 * events through processBA. The static underscore subs handle those events and work on the fields
 * of mostCurrent. On create, _createui builds three scroll panels inside a pager with swiping
 * turned off, then starts a chain of web requests (models, then cities, then services) whose
 * replies all arrive in _jobdone through the one shared _myjob. Step one picks model, date, state,
 * city and service, step two lists matching agencies as checkboxes, and step three collects
 * personal and plate details and posts the reservation.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The class holds both the runtime glue and the screen logic. Most event subs are static and reach
 * the live screen only through mostCurrent, so they work only while an instance is current; after
 * onPause clears mostCurrent, any of them would fail on the null reference.
 */
public class carservicetimerequest extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it so that work queued for an instance that has since paused
	 * or been replaced is dropped instead of run.
	 */
	public static carservicetimerequest mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once the root layout has a real size.
	 * WaitForLayout checks it first, so a poll still queued after the first layout has completed
	 * returns without calling afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first instance in this process finishes its create event. It decides
	 * whether onCreate builds processBA, is passed to activity_create as the first-time flag, and
	 * triggers the one-off SHELL event in shell mode; afterFirstLayout clears it right after
	 * raising activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context built by the first onCreate and reused by every later instance.
	 * All events, hooks and the paused flag go through it, so it must exist before any other
	 * member here is used.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime context. It is created in afterFirstLayout, only after the root layout
	 * has been measured, because views and layout values built on it need the final size.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem during the create event. While it stays null, onCreateOptionsMenu
     * returns false and Android shows no options menu at all.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * older instance, so a recreated screen does not leave its predecessor running behind it;
     * being weak, it never keeps a finished activity in memory.
     */
    public static WeakReference<Activity> previousOne;

/**
 * Finds the main module by name at run time (the application package followed by ".main") and
 * calls its static initializeProcessGlobals. Any failure of the reflective lookup or the call is
 * rethrown as an unchecked RuntimeException, which aborts afterFirstLayout before the create event
 * is raised.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA, loads the hook subs for this
        // class and records the display density used to scale layouts; later instances reuse all
        // three.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.carservicetimerequest");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (carservicetimerequest).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView, so the no-title request comes
		// first; includeTitle is a constant false, so the title bar is always removed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Clears the shared weak reference to an activity context; it stays null until
        // afterFirstLayout stores one for this instance's new context.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new WaitForLayout poll will run afterFirstLayout for this instance, even if
		// an earlier instance already set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when the starter helper returns true is the first layout poll posted here, after 5
        // ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a nonzero width, then fixes its size and runs
	 * afterFirstLayout once. For example, a first poll sees width 0 and reposts itself; the next
	 * sees 1080 by 1920 pixels, copies those into the layout params, sets the flag and continues.
	 * It gives up at once when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, so the root keeps exactly
			// that size from this point on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the layout has a size. It builds the activity context, runs process
	 * and screen globals, raises activity_create and then activity_resume. The guard at the top
	 * drops the call when another instance has become current since the poll was scheduled.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.carservicetimerequest");
        
        // Publishes a weak reference to the new context in the shared process state; onCreate
        // cleared it so it never pointed at the previous instance's context.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View id numbering restarts for every new instance, so ids assigned to views by the
        // runtime begin from the same starting point each time.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode is a runtime check on processBA; in that mode the runtime gets a SHELL event
        // once per process and a CREATE event carrying the contexts, and the activity wrapper is
        // reinitialized afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.carservicetimerequest", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before screen globals, and both before activity_create, because
        // _activity_create and _createui read fields that _globals creates and sizes from
        // activityBA.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (carservicetimerequest) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so that handler sees true exactly once per process.
		isFirst = false;
		// Checked again because the create event runs screen code, during which this instance may
		// stop being current; in that case the resume event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (carservicetimerequest) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the options
        // menu is rebuilt and picks up items added during the create event.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // ActionBar.setHomeButtonEnabled is called through reflection; any failure is
                // printed and menu building continues.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			final MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) 
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar go to the action bar when there is space and to the overflow
				        // menu otherwise.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's locale and gets "_click" appended
			// by the listener, so an item named "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the action bar home button raises an event here; every other item is handled by its own
    // click listener or by the platform default.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    } else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Forwards the start callback to any hook after the platform call; no screen event is raised.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 /**
  * Forwards the stop callback to any hook after the platform call.
  */
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a handler exists, so screens without one skip raising
       // the event at all.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises "<eventName>_click" from the UI thread with the clicked item's title as the sender
	 * and always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class object, which the http job requests pass as the target whose _jobdone
     * receives their replies.
     */
    public static Class<?> getObject() {
		return carservicetimerequest.class;
	}
	/**
	 * Caches whether a keypress handler exists; null until the first key press, after which the
	 * lookup is never repeated for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// The back key is answered true right away and decided later on the handler; if
				// the sub then returns false, run finishes the activity itself, which gives the
				// same result as the platform's back handling.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code and turns its answer into a consumed flag. A null
	 * or true answer consumes the key. A false answer for the back key finishes the activity and
	 * still consumes it. A false answer for any other key returns false so the platform handles
	 * it; for example _activity_keypress returns false on the first step, so back closes the
	 * screen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (carservicetimerequest) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A pause that is not a finish remembers this instance, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume after onResume has returned. It holds the instance weakly and does
     * nothing if that instance is no longer current when the message runs, for example when the
     * screen paused again before the message was processed.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (carservicetimerequest) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives this instance fresh wrapper fields
	 * before activity_create uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing its name with whether its
     * grant result equals 0, which is PackageManager.PERMISSION_GRANTED. For two permissions where
     * the first is granted and the second denied, two events arrive, carrying true and then false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnextstep1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnextstep2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnextstep3 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svstep1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svstep2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svstep3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle15 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtfamily = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtvin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtplate1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtplate2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spreservetime = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spplate1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spplate2 = null;
/**
 * Holds the three step panels. Swiping is off, so only code moves it: index 2 shows step one,
 * index 1 step two and index 0 step three.
 */
public de.amberhome.viewpager.AHViewPager _pager = null;
public de.amberhome.viewpager.AHPageContainer _container = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstep1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstep2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstep3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpagetitle1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpagetitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpagetitle3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdivider1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdivider2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdivider3 = null;
/**
 * Single job object shared by every request. Each request re-initializes it with the name _jobdone
 * switches on, and _jobdone releases it after handling the reply; the startup requests are issued
 * one after another from _jobdone, so along that chain only one is in flight.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;
public anywheresoftware.b4a.objects.collections.JSONParser _myjson = null;
/**
 * Agent structures loaded from cpublic when the screen is created; _savedata searches its values
 * by name.
 */
public anywheresoftware.b4a.objects.collections.Map _mpagents = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * Vehicle code to display name; the model spinner shows the names and _getcarmodel maps a chosen
 * name back to its code.
 */
public anywheresoftware.b4a.objects.collections.Map _mpcarmodel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spcarmodel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spstate = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spcity = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spservice = null;
/**
 * State-and-city records keyed by the state code and city code joined as text; each value carries
 * both names and both codes for the lookup helpers.
 */
public anywheresoftware.b4a.objects.collections.Map _mpstatecity = null;
/**
 * Service code to service name, filled from the services reply; _getservicecode maps a spinner
 * name back to its code.
 */
public anywheresoftware.b4a.objects.collections.Map _mpservices = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spyear = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spmonth = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spday = null;
/**
 * Content width inside each step page, 70% of the activity width, computed in _globals. It is
 * static, so it keeps the value from the most recent _globals call.
 */
public static int _ibasewidth = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public com.quavovex.neginkhodro.main _main = null;
public com.quavovex.neginkhodro.cpublic _cpublic = null;
public com.quavovex.neginkhodro.downloaderservice _downloaderservice = null;
public com.quavovex.neginkhodro.utils _utils = null;
public com.quavovex.neginkhodro.about _about = null;
public com.quavovex.neginkhodro.carparking _carparking = null;
public com.quavovex.neginkhodro.news _news = null;
public com.quavovex.neginkhodro.faq _faq = null;
public com.quavovex.neginkhodro.poll _poll = null;
public com.quavovex.neginkhodro.carregistration _carregistration = null;
public com.quavovex.neginkhodro.firebasemessaging _firebasemessaging = null;
public com.quavovex.neginkhodro.starter _starter = null;
public com.quavovex.neginkhodro.actionlauncher _actionlauncher = null;
public com.quavovex.neginkhodro.pricelist _pricelist = null;
public com.quavovex.neginkhodro.notificationlauncher _notificationlauncher = null;
public com.quavovex.neginkhodro.carinfo _carinfo = null;
public com.quavovex.neginkhodro.agents _agents = null;
public com.quavovex.neginkhodro.agentslist _agentslist = null;
public com.quavovex.neginkhodro.agentinfo _agentinfo = null;
public com.quavovex.neginkhodro.sos _sos = null;
public com.quavovex.neginkhodro.update _update = null;
public com.quavovex.neginkhodro.servicetimerequest _servicetimerequest = null;
public com.quavovex.neginkhodro.carlist _carlist = null;
public com.quavovex.neginkhodro.partrequest _partrequest = null;
public com.quavovex.neginkhodro.contact _contact = null;
public com.quavovex.neginkhodro.aboutcontent _aboutcontent = null;
public com.quavovex.neginkhodro.notification _notification = null;
public com.quavovex.neginkhodro.servicereport _servicereport = null;
public com.quavovex.neginkhodro.askquestion _askquestion = null;
public com.quavovex.neginkhodro.viewnews _viewnews = null;
public com.quavovex.neginkhodro.comments _comments = null;
public com.quavovex.neginkhodro.inbox _inbox = null;
public com.quavovex.neginkhodro.viewmessage _viewmessage = null;
public com.quavovex.neginkhodro.notificationdownloader _notificationdownloader = null;
public com.quavovex.neginkhodro.pushserviceimagedownloader _pushserviceimagedownloader = null;
public com.quavovex.neginkhodro.purchasestatus _purchasestatus = null;
public com.quavovex.neginkhodro.request _request = null;
public com.quavovex.neginkhodro.mapviewer _mapviewer = null;
public com.quavovex.neginkhodro.imagedownloader _imagedownloader = null;
public com.quavovex.neginkhodro.updateservice _updateservice = null;
public com.quavovex.neginkhodro.nearbyagents _nearbyagents = null;
public com.quavovex.neginkhodro.topagents _topagents = null;
public com.quavovex.neginkhodro.newslettersub _newslettersub = null;
public com.quavovex.neginkhodro.voteservice _voteservice = null;
public com.quavovex.neginkhodro.profile _profile = null;
public com.quavovex.neginkhodro.club _club = null;
public com.quavovex.neginkhodro.newsselector _newsselector = null;
public com.quavovex.neginkhodro.pdfdownloaderservice _pdfdownloaderservice = null;
public com.quavovex.neginkhodro.compose _compose = null;
public com.quavovex.neginkhodro.datadownloader _datadownloader = null;
public com.quavovex.neginkhodro.imgdownloader _imgdownloader = null;
public com.quavovex.neginkhodro.profileimagedownloader _profileimagedownloader = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _edtdate = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _edttime = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spagent = null;
/**
 * Its tag toggles between 0 and 1 in _serviceinplace_click and is sent as the Delivery value by
 * _savedata.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgserviceinplace = null;

/**
 * Resets the lookup maps, loads the agents and builds the screen. Building the screen also starts
 * the chain of startup requests, so the maps must be empty and initialized before _createui runs
 * or the replies would add to stale data.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._mpagents.Initialize();
mostCurrent._mpagents = mostCurrent._cpublic._getallagents(mostCurrent.activityBA);
mostCurrent._mpcarmodel.Initialize();
mostCurrent._mpservices.Initialize();
mostCurrent._mpstatecity.Initialize();
_createui();
return "";
}
/**
 * Handles back navigation between steps and returns whether the key was consumed. Only the back
 * key is considered; any other key gets false so the platform handles it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = true;
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
// On step three (index 0) back goes to step two, and on step two (index 1) it goes to step one; on
// step one (index 2) false is returned and the activity closes.
if (mostCurrent._pager.getCurrentPage()==0) { 
mostCurrent._pager.setCurrentPage((int) (1));
// The scroll position is reset, pending UI work from the page change is processed by DoEvents, and
// the reset is repeated so the new page opens at its top.
mostCurrent._svstep2.setScrollPosition((int) (0));
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._svstep2.setScrollPosition((int) (0));
 }else 
{ 
if (mostCurrent._pager.getCurrentPage()==1) { 
mostCurrent._pager.setCurrentPage((int) (2));
mostCurrent._svstep1.setScrollPosition((int) (0));
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._svstep1.setScrollPosition((int) (0));
 }else {
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
 };
break;
default:
_handled = anywheresoftware.b4a.keywords.Common.False;
break;
}
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only when the user closes the screen is the http service stopped; a failure to stop it is
// recorded as the last exception rather than thrown.
if (_userclosed) { 
try {
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._httputils2service.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 }
;
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Fonts live in main's fields and are loaded from assets only when not yet initialized, so each
// resume after the first reuses them.
if (mostCurrent._main._normalfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._normalfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansexpanded.ttf")));
 };
if (mostCurrent._main._boldfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._boldfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-bold.ttf")));
 };
return "";
}
/**
 * Posts the filled-in form to the reservation endpoint and leaves the outcome to the
 * CreateReservationNumber branch of _jobdone. When _checkforinternet reports false, it hides any
 * progress dialog and shows a toast instead.
 */
public static String  _createreservationnumber() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"+anywheresoftware.b4a.keywords.Common.CRLF+"\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._myjob._initialize(processBA,"CreateReservationNumber",carservicetimerequest.getObject());
_su = new anywheresoftware.b4a.objects.StringUtils();
// Codes come from the lookup helpers, each 0 when the name is not found, and AgencyCode is read
// from the checked agency box. Free text is URL-encoded in UTF-8, while time and date go as raw
// spinner strings. TagNumber joins edtplate1, the letter spinner, edtplate2, a dash and spplate1,
// so "12", the chosen letter, "345" and "11" become the two digits, the letter, 345, then "-11"
// before encoding. Mobile is always sent empty.
mostCurrent._myjob._poststring(mostCurrent._main._swebserviceurl+"webservice.asmx/Sales_CreateReservationNumber","CarModel="+BA.NumberToString(_getcarmodel(mostCurrent._spcarmodel.getSelectedItem()))+"&Vehicle="+_su.EncodeUrl(mostCurrent._edtvin.getText(),"UTF8")+"&Name="+_su.EncodeUrl(mostCurrent._edtname.getText(),"UTF8")+"&Family="+_su.EncodeUrl(mostCurrent._edtfamily.getText(),"UTF8")+"&TagNumber="+_su.EncodeUrl(mostCurrent._edtplate1.getText()+BA.ObjectToString(mostCurrent._spplate2.getSelectedItem())+mostCurrent._edtplate2.getText()+"-"+BA.ObjectToString(mostCurrent._spplate1.getSelectedItem()),"UTF8")+"&Mobile=&Tel="+_su.EncodeUrl(mostCurrent._edttel.getText(),"UTF8")+"&SevenTime="+BA.ObjectToString(mostCurrent._spreservetime.getSelectedItem())+"&SevenDate="+BA.ObjectToString(mostCurrent._spyear.getSelectedItem())+"/"+BA.ObjectToString(mostCurrent._spmonth.getSelectedItem())+"/"+BA.ObjectToString(mostCurrent._spday.getSelectedItem())+"&Service="+BA.NumberToString(_getservicecode(mostCurrent._spservice.getSelectedItem()))+"&AgencyCode="+BA.NumberToString(_getagencycode()));
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds all three step pages in code and then starts the startup request chain. Layout is
 * absolute: each control's top is computed from the control above it, so changing the order of the
 * AddView calls breaks the stacking.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlopensite = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpinput = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _iindex = 0;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _persian = null;
String[] _pdate = null;
anywheresoftware.b4a.objects.IME _imetool = null;
com.quavovex.neginkhodro.cpublic._userstructure _userdata = null;
// The background is decoded once, sampled to the device layout size, and cached in main, so later
// instances reuse the same bitmap.
if (mostCurrent._main._bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
 };
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
_pnlopensite = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlopensite.Initialize(mostCurrent.activityBA,"OpenSite");
_pnlopensite.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A transparent panel over the top 12% of the screen raises OpenSite events; it is added before
// the header image, so the image is drawn above it.
mostCurrent._activity.AddView((android.view.View)(_pnlopensite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_17.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
mostCurrent._pnlstep1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlstep1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlstep2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlstep2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlstep3.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlstep3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._container.Initialize(mostCurrent.activityBA);
// The pager is bound to the container and created with no event name, so page changes raise no
// events here.
mostCurrent._pager.Initialize2(mostCurrent.activityBA,mostCurrent._container,"");
// pages are added in reverse order: page 2 is the first step, page 0 the last
mostCurrent._container.AddPage((android.view.ViewGroup)(mostCurrent._pnlstep3.getObject()),"");
mostCurrent._container.AddPage((android.view.ViewGroup)(mostCurrent._pnlstep2.getObject()),"");
mostCurrent._container.AddPage((android.view.ViewGroup)(mostCurrent._pnlstep1.getObject()),"");
mostCurrent._pager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
// Starts on index 2, which is step one because the pages were added in reverse.
mostCurrent._pager.setCurrentPage((int) (2));
mostCurrent._svstep1.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svstep1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svstep2.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svstep2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svstep3.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svstep3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Each scroll view fills its page at 73.34% of the width and 69% of the height, the same size the
// pager gets below.
mostCurrent._pnlstep1.AddView((android.view.View)(mostCurrent._svstep1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA));
mostCurrent._pnlstep2.AddView((android.view.View)(mostCurrent._svstep2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA));
mostCurrent._pnlstep3.AddView((android.view.View)(mostCurrent._svstep3.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA));
// Centres the pager horizontally: on a 1080-pixel-wide screen, 73.34% is about 792 pixels, so the
// left edge is (1080 − 792) / 2 = 144. The top sits at 25.57%, two percent below the 23.57% header
// image.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25.57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA));
_bmpinput = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpinput.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"input01_normal.png");
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(_bmpinput.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lblpagetitle1.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpagetitle1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblpagetitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// Text size is 8% of the screen height converted back to dips and scaled by 250/1000. On a
// 1600-pixel-high screen at density 2, 128 × 250 / 2000 gives 16; the field labels below use 300,
// which gives 19.2.
mostCurrent._lblpagetitle1.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*250)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpagetitle1.setText(BA.ObjectToCharSequence("\u0646\u0648\u0628\u062a \u062f\u0647\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc \u062a\u0639\u0645\u06cc\u0631\u06af\u0627\u0647 \u0647\u0627\u06cc \u0645\u062c\u0627\u0632"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u0645\u0631\u062d\u0644\u0647 1 \u0627\u0632 3")));
mostCurrent._lblpagetitle1.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lblpagetitle2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpagetitle2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblpagetitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblpagetitle2.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*250)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpagetitle2.setText(BA.ObjectToCharSequence("\u0646\u0648\u0628\u062a \u062f\u0647\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc \u062a\u0639\u0645\u06cc\u0631\u06af\u0627\u0647 \u0647\u0627\u06cc \u0645\u062c\u0627\u0632"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u0645\u0631\u062d\u0644\u0647 2 \u0627\u0632 3 - \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc")));
mostCurrent._lblpagetitle2.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lblpagetitle3.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpagetitle3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblpagetitle3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblpagetitle3.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*250)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpagetitle3.setText(BA.ObjectToCharSequence("\u0646\u0648\u0628\u062a \u062f\u0647\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc \u062a\u0639\u0645\u06cc\u0631\u06af\u0627\u0647 \u0647\u0627\u06cc \u0645\u062c\u0627\u0632"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u0645\u0631\u062d\u0644\u0647 3 \u0627\u0632 3")));
mostCurrent._lblpagetitle3.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
// A height of −2 is ViewGroup.LayoutParams.WRAP_CONTENT. Such a label has no measured height yet,
// which is why later tops are computed with MeasureMultilineTextHeight instead of the label's own
// height.
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._lblpagetitle1.getObject()),(int) (0),(int) (0),_ibasewidth,(int) (-2));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblpagetitle1,1.5,1.5);
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._lblpagetitle3.getObject()),(int) (0),(int) (0),_ibasewidth,(int) (-2));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblpagetitle3,1.5,1.5);
mostCurrent._imgdivider1.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgdivider1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgdivider1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"div_dashline.png").getObject()));
mostCurrent._imgdivider2.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgdivider2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgdivider2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"div_dashline.png").getObject()));
mostCurrent._imgdivider3.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgdivider3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgdivider3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"div_dashline.png").getObject()));
// The divider goes below the title at its measured text height times 1.5, the same factor passed
// to _setlinespacing, with a height of 3.3% of the screen.
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._imgdivider1.getObject()),(int) (0),(int) (mostCurrent._lblpagetitle1.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblpagetitle1.getObject()),BA.ObjectToCharSequence(mostCurrent._lblpagetitle1.getText()))*1.5),_ibasewidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.3),mostCurrent.activityBA));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._imgdivider3.getObject()),(int) (0),(int) (mostCurrent._lblpagetitle1.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblpagetitle3.getObject()),BA.ObjectToCharSequence(mostCurrent._lblpagetitle3.getText()))*1.5),_ibasewidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.3),mostCurrent.activityBA));
// The step-three panel first ends at its divider; its height is extended again once the form
// fields are placed.
mostCurrent._svstep3.getPanel().setHeight(mostCurrent._imgdivider3.getTop()+mostCurrent._imgdivider3.getHeight());
mostCurrent._svstep3.getPanel().Invalidate();
// The three next buttons raise NextStep1, NextStep2 and NextStep3 clicks; only the third uses the
// submit image.
mostCurrent._imgnextstep1.Initialize(mostCurrent.activityBA,"NextStep1");
mostCurrent._imgnextstep1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgnextstep1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_nextstep.png").getObject()));
mostCurrent._imgnextstep2.Initialize(mostCurrent.activityBA,"NextStep2");
mostCurrent._imgnextstep2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgnextstep2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_nextstep.png").getObject()));
mostCurrent._imgnextstep3.Initialize(mostCurrent.activityBA,"NextStep3");
mostCurrent._imgnextstep3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgnextstep3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_sabt.png").getObject()));
mostCurrent._spyear.Initialize(mostCurrent.activityBA,"");
mostCurrent._spyear.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spyear.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spyear.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The year spinner holds the two-digit year strings 94 to 99, which are sent unchanged in the
// request dates.
mostCurrent._spyear.Add("94");
mostCurrent._spyear.Add("95");
mostCurrent._spyear.Add("96");
mostCurrent._spyear.Add("97");
mostCurrent._spyear.Add("98");
mostCurrent._spyear.Add("99");
mostCurrent._spmonth.Initialize(mostCurrent.activityBA,"");
mostCurrent._spmonth.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spmonth.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spmonth.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
{
final int step43 = 1;
final int limit43 = (int) (12);
_iindex = (int) (1) ;
// Months are the strings 1 to 12, so a spinner index equals month − 1.
for (;_iindex <= limit43 ;_iindex = _iindex + step43 ) {
mostCurrent._spmonth.Add(BA.NumberToString(_iindex));
 }
};
mostCurrent._spday.Initialize(mostCurrent.activityBA,"");
mostCurrent._spday.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spday.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spday.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
{
final int step52 = 1;
final int limit52 = (int) (31);
_iindex = (int) (1) ;
// Days are the strings 1 to 31 for every month; no check against the month's length is made here.
for (;_iindex <= limit52 ;_iindex = _iindex + step52 ) {
mostCurrent._spday.Add(BA.NumberToString(_iindex));
 }
};
_persian = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
_pdate = new String[(int) (0)];
java.util.Arrays.fill(_pdate,"");
// today's Persian date as year/month/day
_pdate = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_persian.GregorianToPersian(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
// Month and day are preselected from today's converted date by subtracting 1 from each part: a
// month part of 3 selects index 2, which is "3", and a day part of 15 selects index 14, which is
// "15". The year spinner is not set here, so it shows its first entry.
mostCurrent._spmonth.setSelectedIndex((int) (Double.parseDouble(_pdate[(int) (1)])-1));
mostCurrent._spday.setSelectedIndex((int) (Double.parseDouble(_pdate[(int) (2)])-1));
mostCurrent._spcarmodel.Initialize(mostCurrent.activityBA,"");
mostCurrent._spcarmodel.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spcarmodel.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spcarmodel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Only the state spinner gets an event name, so picking a state raises _state_itemclick, which
// refills the city spinner; the other spinners raise no events.
mostCurrent._spstate.Initialize(mostCurrent.activityBA,"State");
mostCurrent._spstate.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spstate.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spcity.Initialize(mostCurrent.activityBA,"");
mostCurrent._spcity.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spcity.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spcity.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spservice.Initialize(mostCurrent.activityBA,"");
mostCurrent._spservice.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spservice.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spservice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle1.Initialize(mostCurrent.activityBA,"");
// Each field label is top-right aligned to suit right-to-left text, grey, and sized with the 300
// factor described above.
mostCurrent._lbltitle1.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle1.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u062e\u0648\u062f\u0631\u0648 :"));
mostCurrent._lbltitle1.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltitle2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle2.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u067e\u0630\u06cc\u0631\u0634 :"));
mostCurrent._lbltitle2.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltitle3.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle3.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle3.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle3.setText(BA.ObjectToCharSequence("\u0627\u0633\u062a\u0627\u0646 :"));
mostCurrent._lbltitle3.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltitle4.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle4.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle4.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle4.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 :"));
mostCurrent._lbltitle4.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltitle5.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle5.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle5.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle5.setText(BA.ObjectToCharSequence("\u062e\u062f\u0645\u0627\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 :"));
mostCurrent._lbltitle5.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
// Step one stacks downward: each label starts at the bottom of the control above it, and each
// control starts at its label's top plus the label's measured text height. Spinners are 40 dip
// high.
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._lbltitle1.getObject()),(int) (0),(int) (mostCurrent._imgdivider1.getTop()+mostCurrent._imgdivider1.getHeight()),_ibasewidth,(int) (-2));
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._spcarmodel.getObject()),(int) (0),(int) ((mostCurrent._lbltitle1.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle1.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle1.getText())))),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._lbltitle2.getObject()),(int) (0),(int) (mostCurrent._spcarmodel.getTop()+mostCurrent._spcarmodel.getHeight()),_ibasewidth,(int) (-2));
// The date row splits the base width into thirds: with a base width of 756 pixels each spinner is
// 252 wide, at x 0, 252 and 504.
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._spyear.getObject()),(int) (0),(int) ((mostCurrent._lbltitle2.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle2.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle2.getText())))),(int) (_ibasewidth/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._spmonth.getObject()),(int) (mostCurrent._spyear.getLeft()+mostCurrent._spyear.getWidth()),(int) ((mostCurrent._lbltitle2.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle2.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle2.getText())))),(int) (_ibasewidth/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._spday.getObject()),(int) (mostCurrent._spmonth.getLeft()+mostCurrent._spmonth.getWidth()),(int) ((mostCurrent._lbltitle2.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle2.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle2.getText())))),(int) (_ibasewidth/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// State takes the right half and city the left half of the row under the date spinners, so both
// share one top.
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._lbltitle3.getObject()),(int) ((_ibasewidth/(double)2)),(int) (mostCurrent._spyear.getTop()+mostCurrent._spyear.getHeight()),(int) ((_ibasewidth/(double)2)),(int) (-2));
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._spstate.getObject()),(int) ((_ibasewidth/(double)2)),(int) ((mostCurrent._lbltitle3.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle3.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle3.getText())))),(int) ((_ibasewidth/(double)2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._lbltitle4.getObject()),(int) (0),(int) (mostCurrent._spyear.getTop()+mostCurrent._spyear.getHeight()),(int) ((_ibasewidth/(double)2)),(int) (-2));
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._spcity.getObject()),(int) (0),(int) ((mostCurrent._lbltitle4.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle4.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle4.getText())))),(int) ((_ibasewidth/(double)2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._lbltitle5.getObject()),(int) (0),(int) (mostCurrent._spcity.getTop()+mostCurrent._spcity.getHeight()),_ibasewidth,(int) (-2));
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._spservice.getObject()),(int) (0),(int) ((mostCurrent._lbltitle5.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle5.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle5.getText())))),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The next button is centred in the 73.34%-wide page: with widths of about 792 and 375 pixels its
// left is about 208. It sits 20 dip below the service spinner and is 5.7% of the screen high.
mostCurrent._svstep1.getPanel().AddView((android.view.View)(mostCurrent._imgnextstep1.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA))/(double)2)),(int) ((mostCurrent._spservice.getTop()+mostCurrent._spservice.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.7),mostCurrent.activityBA));
// The scrollable panel ends 10 dip below the button, so the scroll view can reach the bottom of
// the button.
mostCurrent._svstep1.getPanel().setHeight(mostCurrent._imgnextstep1.getTop()+mostCurrent._imgnextstep1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._svstep1.getPanel().Invalidate();
mostCurrent._lbltitle10.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle10.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle10.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle10.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle10.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 :"));
mostCurrent._lbltitle10.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltitle11.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle11.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle11.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle11.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle11.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle11.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc :"));
mostCurrent._lbltitle11.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltitle12.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle12.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle12.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle12.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle12.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle12.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0634\u0627\u0633\u06cc :"));
mostCurrent._lbltitle12.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltitle13.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle13.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle13.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle13.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle13.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle13.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u067e\u0644\u0627\u06a9 :"));
mostCurrent._lbltitle13.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltitle14.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle14.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle14.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle14.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle14.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle14.setText(BA.ObjectToCharSequence("\u062a\u0644\u0641\u0646 \u062a\u0645\u0627\u0633 :"));
mostCurrent._lbltitle14.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltitle15.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle15.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle15.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltitle15.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltitle15.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle15.setText(BA.ObjectToCharSequence("\u0633\u0627\u0639\u062a \u0631\u0632\u0631\u0648 :"));
mostCurrent._lbltitle15.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
// The IME object is used here only to set maximum text lengths on the plate fields.
_imetool = new anywheresoftware.b4a.objects.IME();
mostCurrent._edtname.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edtname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._edtname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtfamily.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtfamily.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edtfamily.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._edtfamily.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtvin.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtvin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edtvin.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edtvin.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Input type 0 is InputType.TYPE_NULL, so the keyboard does not edit this field; its text comes
// from the active user's VIN.
mostCurrent._edtvin.setInputType((int) (0));
mostCurrent._edttel.Initialize(mostCurrent.activityBA,"");
mostCurrent._edttel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Input type 3 is InputType.TYPE_CLASS_PHONE, which brings up a phone-number keyboard.
mostCurrent._edttel.setInputType((int) (3));
mostCurrent._edttel.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtplate1.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtplate1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edtplate1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edtplate1.setInputType(mostCurrent._edtplate1.INPUT_TYPE_NUMBERS);
mostCurrent._edtplate1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtplate2.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtplate2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edtplate2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edtplate2.setInputType(mostCurrent._edtplate2.INPUT_TYPE_NUMBERS);
mostCurrent._edtplate2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The first plate number is limited to 2 characters and the second to 3.
_imetool.SetLengthFilter((android.widget.EditText)(mostCurrent._edtplate1.getObject()),(int) (2));
_imetool.SetLengthFilter((android.widget.EditText)(mostCurrent._edtplate2.getObject()),(int) (3));
mostCurrent._spreservetime.Initialize(mostCurrent.activityBA,"");
mostCurrent._spreservetime.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spreservetime.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spreservetime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Twelve quarter-hour slots from 08:00 to 10:45, with the first one preselected.
mostCurrent._spreservetime.Add("08:00");
mostCurrent._spreservetime.Add("08:15");
mostCurrent._spreservetime.Add("08:30");
mostCurrent._spreservetime.Add("08:45");
mostCurrent._spreservetime.Add("09:00");
mostCurrent._spreservetime.Add("09:15");
mostCurrent._spreservetime.Add("09:30");
mostCurrent._spreservetime.Add("09:45");
mostCurrent._spreservetime.Add("10:00");
mostCurrent._spreservetime.Add("10:15");
mostCurrent._spreservetime.Add("10:30");
mostCurrent._spreservetime.Add("10:45");
mostCurrent._spreservetime.setSelectedIndex((int) (0));
mostCurrent._spplate1.Initialize(mostCurrent.activityBA,"");
mostCurrent._spplate1.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spplate1.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spplate1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
{
final int step181 = 1;
final int limit181 = (int) (99);
_iindex = (int) (11) ;
// The region part of the plate offers the numbers 11 to 99, 89 entries, with 11 preselected.
for (;_iindex <= limit181 ;_iindex = _iindex + step181 ) {
mostCurrent._spplate1.Add(BA.NumberToString(_iindex));
 }
};
mostCurrent._spplate1.setSelectedIndex((int) (0));
mostCurrent._spplate2.Initialize(mostCurrent.activityBA,"");
mostCurrent._spplate2.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spplate2.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spplate2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// A fixed list of plate letters, with the first one preselected.
mostCurrent._spplate2.Add("\u0627\u0644\u0641");
mostCurrent._spplate2.Add("\u0628");
mostCurrent._spplate2.Add("\u062a");
mostCurrent._spplate2.Add("\u062c");
mostCurrent._spplate2.Add("\u062f");
mostCurrent._spplate2.Add("\u0631");
mostCurrent._spplate2.Add("\u0698");
mostCurrent._spplate2.Add("\u0633");
mostCurrent._spplate2.Add("\u0635");
mostCurrent._spplate2.Add("\u0637");
mostCurrent._spplate2.Add("\u0639");
mostCurrent._spplate2.Add("\u0642");
mostCurrent._spplate2.Add("\u0644");
mostCurrent._spplate2.Add("\u0645");
mostCurrent._spplate2.Add("\u0646");
mostCurrent._spplate2.Add("\u0648");
mostCurrent._spplate2.Add("\u0647");
mostCurrent._spplate2.Add("\u06cc");
mostCurrent._spplate2.setSelectedIndex((int) (0));
// The default user structure is replaced by the active user's data; any failure is recorded as the
// last exception and leaves the VIN field empty.
try {
_userdata = new com.quavovex.neginkhodro.cpublic._userstructure();
_userdata.Initialize();
_userdata.ID = 0;
_userdata = mostCurrent._cpublic._getactiveuserdata(mostCurrent.activityBA);
mostCurrent._edtvin.setText(BA.ObjectToCharSequence(_userdata.VIN));
 } 
       catch (Exception e211) {
			processBA.setLastException(e211); };
// Step three stacks the same way as step one, starting below its divider: name, family, VIN, the
// plate row, phone, time slot and then the submit button.
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._lbltitle10.getObject()),(int) (0),(int) (mostCurrent._imgdivider3.getTop()+mostCurrent._imgdivider3.getHeight()),_ibasewidth,(int) (-2));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._edtname.getObject()),(int) (0),(int) ((mostCurrent._lbltitle10.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle10.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle10.getText())))),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._lbltitle11.getObject()),(int) (0),(int) (mostCurrent._edtname.getTop()+mostCurrent._edtname.getHeight()),_ibasewidth,(int) (-2));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._edtfamily.getObject()),(int) (0),(int) ((mostCurrent._lbltitle11.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle11.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle11.getText())))),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._lbltitle12.getObject()),(int) (0),(int) (mostCurrent._edtfamily.getTop()+mostCurrent._edtfamily.getHeight()),_ibasewidth,(int) (-2));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._edtvin.getObject()),(int) (0),(int) ((mostCurrent._lbltitle12.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle12.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle12.getText())))),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._lbltitle13.getObject()),(int) (0),(int) (mostCurrent._edtvin.getTop()+mostCurrent._edtvin.getHeight()),_ibasewidth,(int) (-2));
// The plate row splits the base width into quarters, left to right: first number, letter, second
// number and region. With a base width of 756 the x positions are 0, 189, 378 and 567.
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._edtplate1.getObject()),(int) (0),(int) ((mostCurrent._lbltitle13.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle13.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle13.getText())))),(int) (_ibasewidth/(double)4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._spplate2.getObject()),(int) (mostCurrent._edtplate1.getLeft()+mostCurrent._edtplate1.getWidth()),(int) (mostCurrent._lbltitle13.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle13.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle13.getText()))),(int) (_ibasewidth/(double)4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._edtplate2.getObject()),(int) (mostCurrent._spplate2.getLeft()+mostCurrent._spplate2.getWidth()),(int) (mostCurrent._lbltitle13.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle13.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle13.getText()))),(int) (_ibasewidth/(double)4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._spplate1.getObject()),(int) (mostCurrent._edtplate2.getLeft()+mostCurrent._edtplate2.getWidth()),(int) (mostCurrent._lbltitle13.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle13.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle13.getText()))),(int) (_ibasewidth/(double)4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._lbltitle14.getObject()),(int) (0),(int) (mostCurrent._spplate1.getTop()+mostCurrent._spplate1.getHeight()),_ibasewidth,(int) (-2));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._edttel.getObject()),(int) (0),(int) ((mostCurrent._lbltitle14.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle14.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle14.getText())))),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._lbltitle15.getObject()),(int) (0),(int) (mostCurrent._edttel.getTop()+mostCurrent._edttel.getHeight()),_ibasewidth,(int) (-2));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._spreservetime.getObject()),(int) (0),(int) ((mostCurrent._lbltitle15.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle15.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle15.getText())))),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svstep3.getPanel().AddView((android.view.View)(mostCurrent._imgnextstep3.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA))/(double)2)),(int) ((mostCurrent._spreservetime.getTop()+mostCurrent._spreservetime.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.7),mostCurrent.activityBA));
// As with step one, the panel ends 10 dip below the submit button.
mostCurrent._svstep3.getPanel().setHeight(mostCurrent._imgnextstep3.getTop()+mostCurrent._imgnextstep3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._svstep3.getPanel().Invalidate();
// Starts the request chain; the progress dialog it shows stays up until the services reply or a
// failure hides it.
_getallmodels();
return "";
}
/**
 * Requests the agencies for the chosen model, city, state and date, and leaves the rebuild of step
 * two to the GetAgancyList branch of _jobdone. The codes come from the lookup helpers (0 when a
 * name is not found), and the date is sent as raw spinner strings joined with slashes.
 */
public static String  _getagancylist() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"+anywheresoftware.b4a.keywords.Common.CRLF+"\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._myjob._initialize(processBA,"GetAgancyList",carservicetimerequest.getObject());
mostCurrent._myjob._download(mostCurrent._main._swebserviceurl+"webservice.asmx/Sales_GetAgancyList?CarModel="+BA.NumberToString(_getcarmodel(mostCurrent._spcarmodel.getSelectedItem()))+"&CityCode="+BA.NumberToString(_getcitycode(mostCurrent._spcity.getSelectedItem()))+"&SubCountryCode="+BA.NumberToString(_getsubcountrycode(mostCurrent._spstate.getSelectedItem()))+"&Date="+BA.ObjectToString(mostCurrent._spyear.getSelectedItem())+"/"+BA.ObjectToString(mostCurrent._spmonth.getSelectedItem())+"/"+BA.ObjectToString(mostCurrent._spday.getSelectedItem()));
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Walks every view under the step-two panel and returns the number after the semicolon in the tag
 * of the first checked checkbox; for a tag "42;105" it returns 105. It returns 0 when no box is
 * checked, and a non-numeric part makes Double.parseDouble throw.
 */
public static int  _getagencycode() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _item = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
String __tag = "";
String[] _temp = null;
_item = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group8 = mostCurrent._svstep2.getPanel().GetAllViewsRecursive();
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_item.setObject((android.view.View)(group8.Get(index8)));
if (_item.getObjectOrNull() instanceof android.widget.CheckBox) { 
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_item.getObject()));
if (_chk.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// the tag holds "DealerCode;DealerNo"
__tag = BA.ObjectToString(_chk.getTag());
_temp = new String[(int) (0)];
java.util.Arrays.fill(_temp,"");
_temp = anywheresoftware.b4a.keywords.Common.Regex.Split(";",__tag);
return (int) (Double.parseDouble(_temp[(int) (1)]));
 };
 };
 }
};
return (int) (0);
}
/**
 * First request of the startup chain. The progress dialog shown here stays up through the cities
 * and services requests. When _checkforinternet reports false, only a toast is shown and the chain
 * does not start.
 */
public static String  _getallmodels() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"+anywheresoftware.b4a.keywords.Common.CRLF+"\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._myjob._initialize(processBA,"GetAllModels",carservicetimerequest.getObject());
mostCurrent._myjob._download(mostCurrent._main._swebserviceurl+"webservice.asmx/Sales_GetAllModels");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Last request of the startup chain. It shows no dialog of its own because the one from
 * _getallmodels is still up; the else branch hides that dialog before showing a toast.
 */
public static String  _getallservices() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
mostCurrent._myjob._initialize(processBA,"GetAllServices",carservicetimerequest.getObject());
mostCurrent._myjob._download(mostCurrent._main._swebserviceurl+"webservice.asmx/Sales_GetAllServices");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Linear search of the model map for a value equal to the name, returning its key as an int. With
 * entries 5 mapped to the first name and 7 to the second, the second name returns 7. The match is
 * case-sensitive, and 0 is returned when there is no match.
 */
public static int  _getcarmodel(String _tag) throws Exception{
int _iindex = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._mpcarmodel.getSize()-1);
_iindex = (int) (0) ;
for (;_iindex <= limit2 ;_iindex = _iindex + step2 ) {
if ((mostCurrent._mpcarmodel.GetValueAt(_iindex)).equals((Object)(_tag))) { 
return (int) (BA.ObjectToNumber(mostCurrent._mpcarmodel.GetKeyAt(_iindex)));
 };
 }
};
return (int) (0);
}
/**
 * Second request of the startup chain, issued from the models reply; as in _getallservices, the
 * else branch hides the dialog left over from _getallmodels.
 */
public static String  _getcities() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
mostCurrent._myjob._initialize(processBA,"GetCities",carservicetimerequest.getObject());
mostCurrent._myjob._download(mostCurrent._main._swebserviceurl+"webservice.asmx/Sales_GetCities");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Returns the code of the first record whose city name matches, ignoring case, in the map's value
 * order, or 0 when none matches. If two states have a city of the same name, the first such record
 * in that order wins.
 */
public static int  _getcitycode(String _tag) throws Exception{
com.quavovex.neginkhodro.cpublic._statecitystructure _citystate = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
{
group3 = mostCurrent._mpstatecity.Values();
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_citystate = (com.quavovex.neginkhodro.cpublic._statecitystructure)(group3.Get(index3));
if (_citystate.CityName.equalsIgnoreCase(_tag)==anywheresoftware.b4a.keywords.Common.True) { 
return _citystate.CityCode;
 };
 }
};
return (int) (0);
}
/**
 * Same search as _getcarmodel, applied to the service map: the key of the first value equal to the
 * name, or 0.
 */
public static int  _getservicecode(String _tag) throws Exception{
int _iindex = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._mpservices.getSize()-1);
_iindex = (int) (0) ;
for (;_iindex <= limit2 ;_iindex = _iindex + step2 ) {
if ((mostCurrent._mpservices.GetValueAt(_iindex)).equals((Object)(_tag))) { 
return (int) (BA.ObjectToNumber(mostCurrent._mpservices.GetKeyAt(_iindex)));
 };
 }
};
return (int) (0);
}
/**
 * Requests the time sheet; its reply goes to the GetSevenTimeSheet branch of _jobdone, which
 * parses it and hides the progress dialog.
 */
public static String  _getseventimesheet() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
mostCurrent._myjob._initialize(processBA,"GetSevenTimeSheet",carservicetimerequest.getObject());
mostCurrent._myjob._download(mostCurrent._main._swebserviceurl+"webservice.asmx/Sales_GetSevenTimeSheet");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Returns the state code of the first record whose state name matches, ignoring case, or 0 when
 * none matches.
 */
public static int  _getsubcountrycode(String _tag) throws Exception{
com.quavovex.neginkhodro.cpublic._statecitystructure _citystate = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
{
group3 = mostCurrent._mpstatecity.Values();
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_citystate = (com.quavovex.neginkhodro.cpublic._statecitystructure)(group3.Get(index3));
if (_citystate.SubcountryName.equalsIgnoreCase(_tag)==anywheresoftware.b4a.keywords.Common.True) { 
return _citystate.SubCountryCode;
 };
 }
};
return (int) (0);
}
/**
 * Gives every screen field a fresh wrapper for this instance. It must run after activityBA exists,
 * because the layout values and the base width are read from it.
 */
public static String  _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgnextstep1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgnextstep2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgnextstep3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svstep1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svstep2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svstep3 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbltitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtfamily = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtvin = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edttel = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtplate1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtplate2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spreservetime = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spplate1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spplate2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edtdate = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._edttime = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._spagent = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imgserviceinplace = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblpagetitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpagetitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpagetitle3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgdivider1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdivider2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdivider3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._myjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._mpagents = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._mpcarmodel = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._spcarmodel = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spstate = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spcity = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spservice = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._mpstatecity = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpservices = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._spyear = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spmonth = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spday = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pnlstep1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlstep2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlstep3 = new anywheresoftware.b4a.objects.PanelWrapper();
_ibasewidth = 0;
// 70% of the current width in pixels: on a screen 1080 pixels wide this gives 756.
_ibasewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA);
return "";
}
/**
 * Dispatches each finished request by its job name, in the order listed, to indices 0 to 6; an
 * unknown name matches no case. Any exception in a branch is recorded as the last exception, and
 * the job is released afterwards in every case.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
try {
switch (BA.switchObjectToInt(_job._jobname,"CreateReservationNumber","GetSevenTimeSheet","GetAgancyList","GetAllServices","GetCities","GetAllModels","Registration")) {
case 0: {
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
String _result = _job._getstring();
// A reply starting with "-1" or "-2" selects one of two error toasts; note that a reply such as
// "-15" also starts with "-1". Any other reply is taken as the reservation code and shown in a
// message box.
if (_result.startsWith("-1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 }else if (_result.startsWith("-2")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0634\u0627\u0633\u06cc \u06cc\u0627 \u0646\u0648\u0639 \u062e\u0648\u062f\u0631\u0648 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.\n\u06a9\u062f \u0631\u0632\u0631\u0648\n"+_result),BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u0631\u0632\u0631\u0648"),mostCurrent.activityBA);
// The message box is modal, so the screen closes only after the user dismisses it.
mostCurrent._activity.Finish();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
break; }
case 1: {
if (_job._success) { 
String _result = _job._getstring();
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_result);
anywheresoftware.b4a.BA.IterableList _items = _parser.NextArray();
anywheresoftware.b4a.objects.collections.Map _row = new anywheresoftware.b4a.objects.collections.Map();
final int groupLen1 = _items.getSize();
for (int index1 = 0; index1 < groupLen1; index1++) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_items.Get(index1)));
 }
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
break; }
case 2: {
if (_job._success) { 
anywheresoftware.b4a.objects.StringUtils _su = new anywheresoftware.b4a.objects.StringUtils();
String _result = _job._getstring();
// Step two is rebuilt from scratch on every reply: old views are removed and the height reset to
// 0, then the header and divider are added again, so repeated searches do not pile up entries.
mostCurrent._svstep2.getPanel().RemoveAllViews();
mostCurrent._svstep2.getPanel().setHeight((int) (0));
mostCurrent._svstep2.getPanel().Invalidate();
mostCurrent._svstep2.getPanel().AddView((android.view.View)(mostCurrent._lblpagetitle2.getObject()),(int) (0),(int) (0),_ibasewidth,(int) (-2));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblpagetitle2,1.5,1.5);
mostCurrent._svstep2.getPanel().AddView((android.view.View)(mostCurrent._imgdivider2.getObject()),(int) (0),(int) (mostCurrent._lblpagetitle1.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblpagetitle2.getObject()),BA.ObjectToCharSequence(mostCurrent._lblpagetitle2.getText()))*1.5),_ibasewidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.3),mostCurrent.activityBA));
mostCurrent._svstep2.getPanel().setHeight(mostCurrent._imgdivider2.getTop()+mostCurrent._imgdivider2.getHeight());
mostCurrent._svstep2.getPanel().Invalidate();
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_result);
anywheresoftware.b4a.BA.IterableList _items = _parser.NextArray();
anywheresoftware.b4a.objects.collections.Map _row = new anywheresoftware.b4a.objects.collections.Map();
final int groupLen2 = _items.getSize();
for (int index2 = 0; index2 < groupLen2; index2++) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_items.Get(index2)));
BA.ObjectToNumber(_row.Get((Object)("CityCode")));
String _address = BA.ObjectToString(_row.Get((Object)("Address")));
BA.ObjectToNumber(_row.Get((Object)("OrderCredit")));
int _dealercode = (int) (BA.ObjectToNumber(_row.Get((Object)("DealerCode"))));
BA.ObjectToNumber(_row.Get((Object)("GaurantyCredit")));
BA.ObjectToNumber(_row.Get((Object)("GradeCode")));
String _dealerno = BA.ObjectToString(_row.Get((Object)("DealerNo")));
BA.ObjectToNumber(_row.Get((Object)("RequestOrderCredit")));
String _tel = BA.ObjectToString(_row.Get((Object)("Tel")));
int _remaincapacity = (int) (BA.ObjectToNumber(_row.Get((Object)("RemainCapacity"))));
String _dealername = BA.ObjectToString(_row.Get((Object)("DealerName")));
anywheresoftware.b4a.objects.LabelWrapper _lblname = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.LabelWrapper _lblcode = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.LabelWrapper _lblcapacity = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.LabelWrapper _lbladdress = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.LabelWrapper _lbltel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lblname.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblname.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0639\u0627\u0645\u0644\u06cc\u062a : "+_dealername));
_lblname.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblcode.Initialize(mostCurrent.activityBA,"");
_lblcode.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lblcode.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lblcode.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblcode.setText(BA.ObjectToCharSequence("\u06a9\u062f \u0639\u0627\u0645\u0644\u06cc\u062a : "+_dealerno));
_lblcode.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblcapacity.Initialize(mostCurrent.activityBA,"");
_lblcapacity.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lblcapacity.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lblcapacity.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblcapacity.setText(BA.ObjectToCharSequence("\u0638\u0631\u0641\u06cc\u062a : "+BA.NumberToString(_remaincapacity)));
_lblcapacity.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lbladdress.Initialize(mostCurrent.activityBA,"");
_lbladdress.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbladdress.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lbladdress.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbladdress.setText(BA.ObjectToCharSequence("\u0622\u062f\u0631\u0633 : "+_address));
_lbladdress.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lbltel.Initialize(mostCurrent.activityBA,"");
_lbltel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lbltel.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbltel.setText(BA.ObjectToCharSequence("\u062a\u0644\u0641\u0646 : "+_tel));
_lbltel.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkselect = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chkselect.Initialize(mostCurrent.activityBA,"");
// The tag joins the dealer code and the dealer number with a semicolon, for example 42 and "105"
// become "42;105"; _getagencycode later reads the part after the semicolon.
_chkselect.setTag((Object)(BA.NumberToString(_dealercode)+";"+_dealerno));
_chkselect.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_chkselect.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_chkselect.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_chkselect.setText(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628"));
_chkselect.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
anywheresoftware.b4a.objects.PanelWrapper _pnlseparator = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlseparator.Initialize(mostCurrent.activityBA,"");
_pnlseparator.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
// The panel height works as a running y cursor: each view is added at the current height, and the
// height then grows by that view's measured text height. Starting at 300 with a 40-pixel name
// line, the name sits at 300 and the code line at 340. The checkbox is inset 10 dip and adds 5
// dip; the separator adds 1 dip.
mostCurrent._svstep2.getPanel().AddView((android.view.View)(_lblname.getObject()),(int) (0),mostCurrent._svstep2.getPanel().getHeight(),_ibasewidth,(int) (-2));
mostCurrent._svstep2.getPanel().setHeight(mostCurrent._svstep2.getPanel().getHeight()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblname.getObject()),BA.ObjectToCharSequence(_lblname.getText())));
mostCurrent._svstep2.getPanel().AddView((android.view.View)(_lblcode.getObject()),(int) (0),mostCurrent._svstep2.getPanel().getHeight(),_ibasewidth,(int) (-2));
mostCurrent._svstep2.getPanel().setHeight(mostCurrent._svstep2.getPanel().getHeight()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblcode.getObject()),BA.ObjectToCharSequence(_lblcode.getText())));
mostCurrent._svstep2.getPanel().AddView((android.view.View)(_lblcapacity.getObject()),(int) (0),mostCurrent._svstep2.getPanel().getHeight(),_ibasewidth,(int) (-2));
mostCurrent._svstep2.getPanel().setHeight(mostCurrent._svstep2.getPanel().getHeight()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblcapacity.getObject()),BA.ObjectToCharSequence(_lblcapacity.getText())));
mostCurrent._svstep2.getPanel().AddView((android.view.View)(_lbladdress.getObject()),(int) (0),mostCurrent._svstep2.getPanel().getHeight(),_ibasewidth,(int) (-2));
mostCurrent._svstep2.getPanel().setHeight(mostCurrent._svstep2.getPanel().getHeight()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbladdress.getObject()),BA.ObjectToCharSequence(_lbladdress.getText())));
mostCurrent._svstep2.getPanel().AddView((android.view.View)(_lbltel.getObject()),(int) (0),mostCurrent._svstep2.getPanel().getHeight(),_ibasewidth,(int) (-2));
mostCurrent._svstep2.getPanel().setHeight(mostCurrent._svstep2.getPanel().getHeight()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbltel.getObject()),BA.ObjectToCharSequence(_lbltel.getText())));
mostCurrent._svstep2.getPanel().AddView((android.view.View)(_chkselect.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._svstep2.getPanel().getHeight(),(int) (_ibasewidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (-2));
mostCurrent._svstep2.getPanel().setHeight(mostCurrent._svstep2.getPanel().getHeight()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_chkselect.getObject()),BA.ObjectToCharSequence(_chkselect.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._svstep2.getPanel().AddView((android.view.View)(_pnlseparator.getObject()),(int) (0),mostCurrent._svstep2.getPanel().getHeight(),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._svstep2.getPanel().setHeight(mostCurrent._svstep2.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }
// An exact empty array, with case ignored, sends the user back to step one (index 2) with an error
// box. Any other reply, including one with spaces inside the brackets, gets the next button
// appended and the panel extended 10 dip past it.
if (_result.equalsIgnoreCase("[]")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._pager.GotoPage((int) (2),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631\u0634 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 }else {
mostCurrent._svstep2.getPanel().AddView((android.view.View)(mostCurrent._imgnextstep2.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA))/(double)2)),(int) (mostCurrent._svstep2.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.7),mostCurrent.activityBA));
mostCurrent._svstep2.getPanel().setHeight(mostCurrent._imgnextstep2.getTop()+mostCurrent._imgnextstep2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._svstep2.getPanel().Invalidate();
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
break; }
case 3: {
// Fills the service spinner and map from ServerCode and ServerName and preselects the first entry.
// This branch ends the startup chain by hiding the dialog. A repeated code overwrites its map
// entry while the spinner still lists both names.
if (_job._success) { 
String _result = _job._getstring();
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_result);
anywheresoftware.b4a.BA.IterableList _items = _parser.NextArray();
anywheresoftware.b4a.objects.collections.Map _row = new anywheresoftware.b4a.objects.collections.Map();
final int groupLen3 = _items.getSize();
for (int index3 = 0; index3 < groupLen3; index3++) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_items.Get(index3)));
BA.ObjectToNumber(_row.Get((Object)("UnitCode")));
int _servercode = (int) (BA.ObjectToNumber(_row.Get((Object)("ServerCode"))));
String _servername = BA.ObjectToString(_row.Get((Object)("ServerName")));
mostCurrent._spservice.Add(_servername);
mostCurrent._mpservices.Put((Object)(_servercode),(Object)(_servername));
 }
mostCurrent._spservice.setSelectedIndex((int) (0));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
break; }
case 4: {
// Builds a state-and-city record per row, keyed by the state code followed by the city code as
// text. A state code 12 with city 3 and a state code 1 with city 23 both give "123", and the later
// row replaces the earlier in the map.
if (_job._success) { 
String _result = _job._getstring();
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_result);
anywheresoftware.b4a.BA.IterableList _items = _parser.NextArray();
anywheresoftware.b4a.objects.collections.Map _row = new anywheresoftware.b4a.objects.collections.Map();
final int groupLen4 = _items.getSize();
for (int index4 = 0; index4 < groupLen4; index4++) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_items.Get(index4)));
int _icitycode = (int) (BA.ObjectToNumber(_row.Get((Object)("CityCode"))));
String _csubcountryname = BA.ObjectToString(_row.Get((Object)("SubcountryName")));
int _isubcountrycode = (int) (BA.ObjectToNumber(_row.Get((Object)("SubCountryCode"))));
String _ccityname = BA.ObjectToString(_row.Get((Object)("CityName")));
com.quavovex.neginkhodro.cpublic._statecitystructure _statecity = new com.quavovex.neginkhodro.cpublic._statecitystructure();
_statecity.Initialize();
_statecity.ID = BA.NumberToString(_isubcountrycode)+BA.NumberToString(_icitycode);
_statecity.CityCode = _icitycode;
_statecity.CityName = _ccityname;
_statecity.SubCountryCode = _isubcountrycode;
_statecity.SubcountryName = _csubcountryname;
mostCurrent._mpstatecity.Put((Object)(_statecity.ID),(Object)(_statecity));
// A state name is added once, at its first city row.
if (mostCurrent._spstate.IndexOf(_csubcountryname)==-1) { 
mostCurrent._spstate.Add(_csubcountryname);
 };
 }
// The first state is selected and _state_itemclick is called directly to fill the city spinner for
// it before the services request goes out.
mostCurrent._spstate.setSelectedIndex((int) (0));
_state_itemclick((int) (0),(Object)(mostCurrent._spstate.getSelectedItem()));
_getallservices();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
break; }
case 5: {
// Stores each vehicle code and name and adds the name to the spinner; resetting the selection on
// every row keeps the first model selected. The chain then moves on to cities.
if (_job._success) { 
String _result = _job._getstring();
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_result);
anywheresoftware.b4a.BA.IterableList _items = _parser.NextArray();
anywheresoftware.b4a.objects.collections.Map _row = new anywheresoftware.b4a.objects.collections.Map();
final int groupLen5 = _items.getSize();
for (int index5 = 0; index5 < groupLen5; index5++) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_items.Get(index5)));
int _vehiclecode = (int) (BA.ObjectToNumber(_row.Get((Object)("vehiclecode"))));
String _vehiclename = BA.ObjectToString(_row.Get((Object)("VehicleFarsiName")));
mostCurrent._mpcarmodel.Put((Object)(_vehiclecode),(Object)(_vehiclename));
mostCurrent._spcarmodel.Add(_vehiclename);
mostCurrent._spcarmodel.setSelectedIndex((int) (0));
 }
_getcities();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
break; }
case 6: {
// The progress dialog is hidden before anything else. A reply object whose Code equals the integer
// 1 gets a fixed success toast, any other Code shows the server's Text, and parse errors are
// recorded; a failed job shows a toast that includes the job's error message.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
try {
String _result = _job._getstring();
mostCurrent._myjson.Initialize(_result);
anywheresoftware.b4a.objects.collections.Map _response = mostCurrent._myjson.NextObject();
if ((_response.Get((Object)("Code"))).equals((Object)(1))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0630\u062e\u064a\u0631\u0647 \u06af\u0631\u062f\u064a\u062f.\n\u0628\u0627 \u0634\u0645\u0627 \u062a\u0645\u0627\u0633 \u06af\u0631\u0641\u062a\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_response.Get((Object)("Text"))),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n"+_job._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
break; }
}
;
 } 
       catch (Exception e0) {
			processBA.setLastException(e0); };
// Runs after every branch, including ones whose exceptions were caught above, so the shared job is
// always released.
_job._release();
return "";
}
/**
 * Moves to step two with animation and requests the agencies; the page shows its previous content
 * until the reply rebuilds it.
 */
public static String  _nextstep1_click() throws Exception{
mostCurrent._pager.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.True);
_getagancylist();
return "";
}
/**
 * Counts the checked agency boxes under step two. No boxes gives one toast, exactly one moves to
 * step three (index 0), and two or more gives a different toast, so the user must pick exactly one
 * agency before going on.
 */
public static String  _nextstep2_click() throws Exception{
int _icheckcount = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _item = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
_icheckcount = (int) (0);
_item = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group4 = mostCurrent._svstep2.getPanel().GetAllViewsRecursive();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_item.setObject((android.view.View)(group4.Get(index4)));
if (_item.getObjectOrNull() instanceof android.widget.CheckBox) { 
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_item.getObject()));
if (_chk.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_icheckcount = (int) (_icheckcount+1);
 };
 };
 }
};
switch (_icheckcount) {
case 0:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
 break;
case 1:
mostCurrent._pager.GotoPage((int) (0),anywheresoftware.b4a.keywords.Common.True);
 break;
default:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0641\u0642\u0637 \u06cc\u06a9 \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
return "";
}
public static String  _nextstep3_click() throws Exception{
// Checks name, family, phone, first plate part and second plate part in that order; the first one
// that is empty after trimming gets focus and a toast, and only a form with all five filled is
// submitted.
if (mostCurrent._edtname.getText().trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._edtname.RequestFocus();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else 
{ 
if (mostCurrent._edtfamily.getText().trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._edtfamily.RequestFocus();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else 
{ 
if (mostCurrent._edttel.getText().trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._edttel.RequestFocus();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u062a\u0644\u0641\u0646 \u062a\u0645\u0627\u0633 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else 
{ 
if (mostCurrent._edtplate1.getText().trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._edtplate1.RequestFocus();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u067e\u0644\u0627\u06a9 \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else 
{ 
if (mostCurrent._edtplate2.getText().trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._edtplate2.RequestFocus();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u067e\u0644\u0627\u06a9 \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else {
_createreservationnumber();
 }}}}}
;
return "";
}
/**
 * Opens a fixed web address with an ACTION_VIEW intent; a failure, for example when no app can
 * handle the intent, is recorded as the last exception and not thrown.
 */
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"http://www.autoservice.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 }
;
return "";
}
/**
 * This screen has no process-wide variables, so this sub only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Posts a garage request built from the active user's id, the date and time fields, the delivery
 * tag and an agent id. Dashes in the date become slashes, so "yyyy-mm-dd" is sent as "yyyy/mm/dd".
 * Type is fixed at 2 and the coordinates at 0; the reply goes to the Registration branch of
 * _jobdone.
 */
public static String  _savedata() throws Exception{
com.quavovex.neginkhodro.cpublic._userstructure _userdata = null;
String _date = "";
String _time = "";
String _agentid = "";
com.quavovex.neginkhodro.cpublic._agentstructure _agent = null;
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a"+anywheresoftware.b4a.keywords.Common.CRLF+"\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._myjob._initialize(processBA,"Registration",carservicetimerequest.getObject());
_userdata = new com.quavovex.neginkhodro.cpublic._userstructure();
_userdata.Initialize();
_userdata.ID = 0;
_userdata = mostCurrent._cpublic._getactiveuserdata(mostCurrent.activityBA);
_date = mostCurrent._edtdate.getText().replace("-","/");
_time = mostCurrent._edttime.getText();
_agentid = "0";
{
// The loop does not stop at a match, so if several agents share the selected name the last one in
// map order supplies the id; with no match the id stays "0".
final anywheresoftware.b4a.BA.IterableList group13 = mostCurrent._mpagents.Values();
final int groupLen13 = group13.getSize();
for (int index13 = 0; index13 < groupLen13; index13++) {
_agent = (com.quavovex.neginkhodro.cpublic._agentstructure)(group13.Get(index13));
if (_agent.Name.equalsIgnoreCase(mostCurrent._spagent.getSelectedItem())) { 
_agentid = _agent.Code;
 };
 }
};
mostCurrent._myjob._poststring(mostCurrent._main._swebserviceurl+"webservice.asmx/Garage_Insert","Person_id="+BA.NumberToString(_userdata.ID)+"&lat=0&Long=0&Desc=&Date_G="+_date+"&Time_G="+_time+"&Type=2&Delivery="+BA.ObjectToString(mostCurrent._imgserviceinplace.getTag())+"&Agent_id="+_agentid);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Requests the agency list, the same request _nextstep1_click sends, but without changing the
 * page.
 */
public static String  _savedata_click() throws Exception{
_getagancylist();
return "";
}
public static String  _serviceinplace_click() throws Exception{
// Toggles the tag between 0 and 1, swapping the image to match and redrawing it. A tag that is
// neither 0 nor 1, such as an unset one, matches no case and the click does nothing.
switch (BA.switchObjectToInt(mostCurrent._imgserviceinplace.getTag(),(Object)(0),(Object)(1))) {
case 0: {
mostCurrent._imgserviceinplace.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"repair_page_chekbox02.png").getObject()));
mostCurrent._imgserviceinplace.setTag((Object)(1));
mostCurrent._imgserviceinplace.Invalidate();
 break; }
case 1: {
mostCurrent._imgserviceinplace.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"repair_page_chekbox01.png").getObject()));
mostCurrent._imgserviceinplace.setTag((Object)(0));
mostCurrent._imgserviceinplace.Invalidate();
 break; }
}
;
return "";
}
/**
 * Refills the city spinner with every city whose state name equals the chosen value, ignoring
 * case, in map order, then selects the first city. _value is used and _position is not, so the
 * method also works when called directly after the cities reply.
 */
public static String  _state_itemclick(int _position,Object _value) throws Exception{
com.quavovex.neginkhodro.cpublic._statecitystructure _citystate = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
mostCurrent._spcity.Clear();
{
group2 = mostCurrent._mpstatecity.Values();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_citystate = (com.quavovex.neginkhodro.cpublic._statecitystructure)(group2.Get(index2));
if (_citystate.SubcountryName.equalsIgnoreCase(BA.ObjectToString(_value))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spcity.Add(_citystate.CityName);
 };
 }
};
mostCurrent._spcity.setSelectedIndex((int) (0));
return "";
}
}
