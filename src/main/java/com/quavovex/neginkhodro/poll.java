/*
 * Hosts a poll screen on the B4A runtime. The Activity lifecycle methods create one process-wide
 * BA, wait until the root layout has a nonzero size, and then build per-instance state and raise
 * activity_create and activity_resume into the static subs below. Those subs draw a header and a
 * scroll view, then fill it with one panel per poll from cpublic.GetPoll, each holding a title,
 * one checkbox per option and a vote image. Checking an option stores its 1-based index in the
 * panel's tag. Tapping the vote image posts the poll ID and that index through an HttpJob, and
 * JobDone reports the outcome and disables that poll's views. The subs share state through the
 * static processBA and mostCurrent and through mostCurrent's wrapper fields, which Globals
 * creates, so they rely on afterFirstLayout having run first.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the runtime can hand menu items to addMenuItem; fullScreen and
 * includeTitle are compile-time false.
 */
public class poll extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground. onCreate and onResume set it and onPause clears it;
	 * WaitForLayout, afterFirstLayout and ResumeMessage compare against it so that a stale
	 * instance does nothing.
	 */
	public static poll mostCurrent;
	/**
	 * Set to true once WaitForLayout sees a nonzero width and reset in every onCreate, so each new
	 * instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in the process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to Activity_Create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built on the first onCreate and reused by later instances; every event and
	 * hook in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, created only after the first layout. onResume treats a null value as
     * meaning that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu; it
     * stays null when no items were added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle on an instance that was paused without finishing. A later non-first onCreate
     * finishes that instance if it is still alive and is not the new one; onDestroy clears the
     * handle.
     */
    public static WeakReference<Activity> previousOne;
        /**
         * Caches subExists("activity_keypress"). Null means the lookup has not happened yet, so
         * the lookup is done on the first key press only; onKeyUpSubExist does the same for
         * activity_keyup.
         */
        private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	/**
	 * Builds or reuses processBA, installs an empty BALayout as the content view, and defers all
	 * B4A setup to WaitForLayout, because view sizes are unknown until Android has measured the
	 * layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process makes processBA, loads its hook subs and records
        // the display density for BALayout; later creations keep all three.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.poll");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The previous instance is finished only if it has not been collected and is not this
			// same object, which leaves at most one live instance of this screen.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (poll).");
				p.finish();
			}
		}
        // The oncreate hook runs after processBA exists but before the window feature request and
        // setContentView.
        processBA.runHook("oncreate", this, null);
		// includeTitle is false, so the no-title feature is always requested, and it is requested
		// before setContentView as Android requires for requestFeature.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		// Becomes current before the layout exists, so WaitForLayout and onPause act on this
		// instance.
		mostCurrent = this;
 		// Drops the shared activity BA reference; none is registered from this point until
 		// afterFirstLayout stores the new one.
 		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that this instance's WaitForLayout runs through instead of returning at once.
		afterFirstLayout = false;
        // wl is handed to the starter helper. Only when the helper returns true is wl also posted
        // here, with a 5 ms delay.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout has a width, then runs
	 * afterFirstLayout once. For example, if the first two runs see width 0 and the third sees
	 * 1080, afterFirstLayout runs about 15 ms after onCreate.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when a previous run already completed, or when onPause has cleared mostCurrent
			// in the meantime.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the layout has not been measured yet, so the same runnable is
			// re-posted instead of blocking.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, fixing the root layout at its first
			// measured height and width.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout is called, so any further posted run of this runnable
			// returns immediately.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, runs process globals and then Globals, and
	 * raises activity_create followed by activity_resume; the current-instance checks before and
	 * after activity_create skip the rest for an instance that is no longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        
		// activityBA is tied to this instance's layout and parented by processBA; the event subs
		// use it for sizes and for creating views.
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.poll");
        
        // Publishes the new BA through a weak reference in sharedProcessBA, replacing the null set
        // in onCreate.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets ViewWrapper.lastId before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL (first creation only) and CREATE with both BAs
        // and this instance, then rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.poll", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals (through main) run before this activity's Globals, so the wrappers the
        // subs use exist before Activity_Create touches them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (poll) Create, isFirst = " + isFirst + " **");
        // The second argument true passes FirstTime as isFirst, which is still unchanged at this
        // point.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so FirstTime is true for exactly one activity_create
		// per process.
		isFirst = false;
		// Activity_Create may have started another activity; if this one is no longer current, the
		// resume event is skipped.
		if (this != mostCurrent)
			return;
        // Marks the process BA active again before activity_resume is raised.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (poll) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt from items added during Activity_Create; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Called by the runtime while the activity is created; the list keeps insertion order, which
	 * becomes menu order.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists; a missing action bar or method only prints a
            // stack trace.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
		// A hook that returns true takes over the menu, and no B4A items are added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items collected, false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go
                    // on the action bar when it has room; the call is reflective so older APIs are
                    // skipped.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, and a click raises <name>_click through
			// the listener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item is handled here; every other item goes to super, while B4A items are
    // handled by their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The menu is always reported shown; the hook may modify it but cannot cancel it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists, and the new focus state is passed as
       // the argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lowercased event name for one menu item. raiseEventFromUI passes the item title
	 * as the sender, and the click is always reported handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed to myjob._initialize in DoVote as the job's target class, so the finished job is
     * delivered to JobDone here.
     */
    public static Class<?> getObject() {
		return poll.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any B4A sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;

        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is reported consumed at once and activity_keypress
			// runs later from the handler; its result then only decides whether finish() runs.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older APIs, are raised synchronously; a false result
				// falls through to super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress either later (run, using the stored keyCode) or immediately
	 * (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null or true consumes the key. An explicit false finishes the activity for the back
			// key and returns false for any other key; for example, false on volume-up lets
			// Android handle that key normally.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key release before activity_keyup is looked up.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key presses, a null or true result from activity_keyup consumes the release,
			// and false passes it to super.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null while the first layout is pending, so a pause during that window
        // raises no pause event.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (poll) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is being closed rather than merely
        // hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage return without
        // acting.
        mostCurrent = null;

        // Only an instance that is paused without finishing is remembered, so the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets any remembered instance, whichever one it was.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline; ResumeMessage checks again
        	// that this instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a posted message does not keep a finished instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if the activity was paused again, or replaced, before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (poll) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA receives the full result, including the data intent; the hook gets only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals below, which rebuilds this instance's wrapper fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, with true when the matching grant
    // result is 0 (PackageManager.PERMISSION_GRANTED). For example, permissions [A, B] with
    // results [0, -1] raise (A, true) and then (B, false).
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        // Each event is raised through the cross-thread path, with the permission name and its
        // granted flag as arguments.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        
    }
    
}
/**
 * Finds the class named by the package name plus ".main" and calls its static
 * initializeProcessGlobals by reflection; any failure, such as a missing class or method, is
 * rethrown as an unchecked exception and aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svvote = null;
/**
 * Static copy of the 1-based option index last chosen by VoteSelected_Click or read by
 * DoVote_Click; 0 means no choice.
 */
public static int _iselectedvoteoptionid = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlvotedonepanel = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * 70%x of the current activity, set in Globals, for example 756 px on a 1080 px wide screen. Every
 * label and checkbox position in the poll panels is derived from it.
 */
public static int _ibasewidth = 0;
/**
 * One HttpJob reused for every vote; DoVote re-initializes it before each request.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;
/**
 * Parses the vote response body in JobDone.
 */
public anywheresoftware.b4a.objects.collections.JSONParser _myjson = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpvote = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpvotedone = null;
/**
 * Last vote image the user tapped. JobDone takes its parent panel to disable the poll that was
 * just voted on.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper _oselectedvotebutton = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Module references: _main supplies the shared fonts, the background bitmap and the web service
 * base URL, and _cpublic supplies poll data and layout helpers.
 */
public com.quavovex.neginkhodro.main _main = null;
public com.quavovex.neginkhodro.cpublic _cpublic = null;
public com.quavovex.neginkhodro.downloaderservice _downloaderservice = null;
public com.quavovex.neginkhodro.utils _utils = null;
public com.quavovex.neginkhodro.about _about = null;
public com.quavovex.neginkhodro.carparking _carparking = null;
public com.quavovex.neginkhodro.news _news = null;
public com.quavovex.neginkhodro.faq _faq = null;
public com.quavovex.neginkhodro.carregistration _carregistration = null;
public com.quavovex.neginkhodro.carservicetimerequest _carservicetimerequest = null;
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
/**
 * Reads the device layout values before CreateUI, because CreateUI sizes the background from them;
 * this runs on every creation whatever FirstTime is.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLine="layoutval=GetDeviceLayoutValues";
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
 //BA.debugLine="CreateUI";
_createui();
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Loads main's shared regular and bold typefaces from assets only when they are not initialized
 * yet, so each file is read once per process and then reused for the labels and canvas text here.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="If normalfont.IsInitialized = False Then normalfo";
if (mostCurrent._main._normalfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._normalfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansexpanded.ttf")));};
 //BA.debugLine="If boldfont.IsInitialized = False Then boldfont.I";
if (mostCurrent._main._boldfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._boldfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-bold.ttf")));};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds the fixed chrome. The background is decoded with sampling at the layout size, a
 * transparent tap panel covers the top 12%y, the header image covers the top 23.57%y, and the
 * scroll view sits at 27.57%y, 73.34%x wide and 66%y tall, centred horizontally; GetPoll then
 * fills it. Example at 1080 px width: 73.34%x is 792 px, so the left edge is (1080 − 792) / 2 =
 * 144.
 */
public static String  _createui() throws Exception{
// A local panel is reachable afterwards only through the view tree; its event name OpenSite routes
// taps to OpenSite_Click.
anywheresoftware.b4a.objects.PanelWrapper _opensite = null;
 //BA.debugLine="Private Sub CreateUI";
 //BA.debugLine="If bmpinnerbackground.IsInitialized=False Then";
if (mostCurrent._main._bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="bmpinnerbackground.InitializeSample(File.DirAsse";
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",(int) (mostCurrent._layoutval.Width),(int) (mostCurrent._layoutval.Height));
 };
 //BA.debugLine="Activity.SetBackgroundImageNew(bmpinnerbackground";
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
 //BA.debugLine="Dim OpenSite As Panel";
_opensite = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="OpenSite.Initialize(\"OpenSite\")";
_opensite.Initialize(mostCurrent.activityBA,"OpenSite");
 //BA.debugLine="OpenSite.Color=Colors.Transparent";
_opensite.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="Activity.AddView(OpenSite,0,0,100%x,12%y)";
mostCurrent._activity.AddView((android.view.View)(_opensite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
 //BA.debugLine="imgpagetitle.Initialize(\"\")";
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="imgpagetitle.Gravity=Bit.Or(Gravity.CENTER,Gravi";
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
 //BA.debugLine="imgpagetitle.Bitmap=LoadBitmap(File.DirAsset";
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_04.png").getObject()));
 //BA.debugLine="Activity.AddView(imgpagetitle,0,0,100%x,23.57%y)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
 //BA.debugLine="svvote.Initialize(0)";
mostCurrent._svvote.Initialize(mostCurrent.activityBA,(int) (0));
 //BA.debugLine="svvote.Color=Colors.Transparent";
mostCurrent._svvote.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="Activity.AddView(svvote,(100%x-73.34%x)/2,27.57%";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svvote.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA));
 //BA.debugLine="GetPoll";
_getpoll();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sends one vote when cpublic reports internet access and otherwise only shows a toast. It stops
 * any running voteservice, shows a cancellable progress dialog, lets DoEvents process pending UI
 * work, then posts a form body to main's URL plus "webservice.asmx/Vote". For example, poll 12 and
 * option 2 send "V_id=12&P_id=2", and the job named "Vote" with tag 12 reaches JobDone, which
 * hides the dialog.
 */
public static String  _dovote(int _ipollid,int _ipolloptionid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _joptions = null;
 //BA.debugLine="Sub DoVote(iPollID As Int,iPollOptionID As Int)";
 //BA.debugLine="If cpublic.CheckForinternet=False Then";
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="ToastMessageShow(\"اتصال به اینترنت برقرار نیست\",Tr";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u064a\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="Try";
try { //BA.debugLine="StopService(voteservice)";
// Failure to stop the service is recorded in processBA and does not prevent the vote.
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._voteservice.getObject());
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);};
 //BA.debugLine="Dim jOptions As Map";
_joptions = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="jOptions.Initialize";
_joptions.Initialize();
 //BA.debugLine="ProgressDialogShow2(\"در حال ارسال اطلاعات\n\"&\"لطف";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n"+"\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="DoEvents";
anywheresoftware.b4a.keywords.Common.DoEvents();
 //BA.debugLine="myjob.Initialize(\"Vote\",Me)";
mostCurrent._myjob._initialize(processBA,"Vote",poll.getObject());
 //BA.debugLine="myjob.Tag=iPollID";
mostCurrent._myjob._tag = (Object)(_ipollid);
 //BA.debugLine="myjob.PostString(main.sWebServiceURL&\"webservice.";
mostCurrent._myjob._poststring(mostCurrent._main._swebserviceurl+"webservice.asmx/Vote","V_id="+BA.NumberToString(_ipollid)+"&P_id="+BA.NumberToString(_ipolloptionid));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Handles a tap on a poll's vote image. The image's tag is the poll ID, and its parent panel's tag
 * is the 1-based option index set by VoteSelected_Click. The image is remembered for JobDone; if
 * any checkbox in that panel is checked, DoVote sends the pair, otherwise a toast is shown and
 * nothing is sent.
 */
public static String  _dovote_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ovote = null;
String[] _sarrayoffavourites = null;
int _pollid = 0;
String _sselectedoption = "";
anywheresoftware.b4a.objects.PanelWrapper _pnloptions = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _oselected = null;
int _i = 0;
boolean _isselected = false;
 //BA.debugLine="Sub DoVote_Click";
 //BA.debugLine="Dim oVote As ImageView";
_ovote = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="oVote=Sender";
_ovote.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="Dim pollid As Int=oVote.Tag";
_pollid = (int)(BA.ObjectToNumber(_ovote.getTag()));
 //BA.debugLine="oselectedvotebutton.Object=oVote";
mostCurrent._oselectedvotebutton.setObject((android.view.View)(_ovote.getObject()));
 //BA.debugLine="Dim sArrayOfFavourites(0) As String";
_sarrayoffavourites = new String[(int) (0)];
Arrays.fill(_sarrayoffavourites,"");
 //BA.debugLine="Dim pnlOptions As Panel";
_pnloptions = new anywheresoftware.b4a.objects.PanelWrapper();
 // the parent panel's tag holds the selected option
_sselectedoption = BA.ObjectToString(_getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ovote.getObject()))).getTag());
 //BA.debugLine="pnlOptions=getparent(oVote)";
_pnloptions.setObject((android.view.ViewGroup)(_getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ovote.getObject()))).getObject()));
// The panel tag is read as text and parsed as a number: an untouched panel yields "0" and 0, and a
// panel whose second option was checked yields 2.
_iselectedvoteoptionid = (int)(Double.parseDouble(_sselectedoption));
 //BA.debugLine="Dim Isselected As Boolean";
_isselected = false;
 //BA.debugLine="For i=0 To pnlOptions.NumberOfViews-1";
{
// Scans every child of the poll panel, which holds title, option labels, checkboxes, vote image
// and divider.
final int step21 = 1;
final int limit21 = (int) (_pnloptions.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
 //BA.debugLine="Try";
try { //BA.debugLine="Dim oSelected As CheckBox";
// Casting a non-checkbox child to CheckBox throws; the catch records it and moves on, so only real
// checkboxes reach the Checked test.
_oselected = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
 //BA.debugLine="oSelected=pnlOptions.GetView(i)";
_oselected.setObject((android.widget.CheckBox)(_pnloptions.GetView(_i).getObject()));
 //BA.debugLine="If oSelected.Checked=True Then Isselected=True";
if (_oselected.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// Once any checked box is found the flag stays true, so the position of the checked box does not
// matter.
_isselected = anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e25) {
			processBA.setLastException(e25); };
 }
};
 //BA.debugLine="If Isselected=False Then";
if (_isselected==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="ToastMessageShow(\"لطفاً ابتدا یکی از گزینه ها رو";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0627\u0628\u062a\u062f\u0627 \u064a\u0643\u06cc \u0627\u0632 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="DoVote( pollid, pnlOptions.Tag)";
_dovote(_pollid,(int)(BA.ObjectToNumber(_pnloptions.getTag())));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reads the view's height by calling getHeight through the Reflection library on the underlying
 * view.
 */
public static int  _getheight(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
 //BA.debugLine="Sub GetHeight(v As View) As Int";
 //BA.debugLine="Dim r As Reflection = v";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _v.getObject();
 //BA.debugLine="Return r.RunMethod(\"getHeight\")";
if (true) return (int) (BA.ObjectToNumber(_r.RunMethod("getHeight")));
 //BA.debugLine="End Sub";
return 0;
}
/**
 * Calls getParent on the underlying view by reflection and wraps the result; the cast assumes the
 * parent is a View, as it is for children of a panel.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
 //BA.debugLine="Sub GetParent(v As View) As View";
 //BA.debugLine="Dim r As Reflection = v";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _v.getObject();
 //BA.debugLine="Return r.RunMethod(\"getParent\")";
if (true) return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_r.RunMethod("getParent")));
 //BA.debugLine="End Sub";
return null;
}
/**
 * Rebuilds the scroll view's inner panel from cpublic.GetPoll. It always clears the panel and sets
 * its height to 0 first, then adds either a single centred message label, when there are no polls,
 * or one stacked panel per poll. Panels are placed one below another at iPos, and the inner height
 * is set to the final iPos so the scroll range matches the content.
 */
public static String  _getpoll() throws Exception{
float _w = 0f;
// Values are cpublic PollStructure records, read in map order by GetValueAt; the keys are not
// used.
anywheresoftware.b4a.objects.collections.Map _allpolls = null;
boolean _empty = false;
anywheresoftware.b4a.objects.LabelWrapper _llabel = null;
anywheresoftware.b4a.objects.StringUtils _stringutils1 = null;
int _ipos = 0;
cpublic._pollstructure _poll = null;
anywheresoftware.b4a.objects.ImageViewWrapper _i = null;
anywheresoftware.b4a.objects.PanelWrapper _pnloptions = null;
anywheresoftware.b4a.objects.PanelWrapper _pnldivider = null;
// Running top offset inside one poll panel. It starts below the title and grows by one 40dip row
// per option.
int _y = 0;
int _j = 0;
int _i0 = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _o = null;
anywheresoftware.b4a.objects.LabelWrapper _lquestion = null;
// Total height of one poll panel, which is also how far iPos advances for the next poll.
int _pnloptionheight = 0;
 //BA.debugLine="Sub GetPoll";
 //BA.debugLine="Dim w As Float=DipToCurrent(0)";
_w = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 //BA.debugLine="Dim AllPolls As Map";
_allpolls = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="AllPolls.Initialize";
_allpolls.Initialize();
 //BA.debugLine="AllPolls=cpublic.GetPoll";
_allpolls = mostCurrent._cpublic._getpoll(mostCurrent.activityBA);
 //BA.debugLine="Dim Empty As Boolean=False";
_empty = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="If AllPolls.IsInitialized=False Or AllPolls.Size=";
if (_allpolls.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _allpolls.getSize()==0) { 
// Empty covers both an uninitialized map and one with no entries. In that case the label's text
// size is 8%y × 350 / DipToCurrent(1000); with 8%y = 80 px at density 2 that is 80 × 350 / 2000 =
// 14, and the inner height becomes the label's measured text height × 1.5 plus 10%y.
_empty = anywheresoftware.b4a.keywords.Common.True;};
 //BA.debugLine="svvote.Panel.RemoveAllViews";
mostCurrent._svvote.getPanel().RemoveAllViews();
 //BA.debugLine="svvote.Panel.Height=0";
mostCurrent._svvote.getPanel().setHeight((int) (0));
 //BA.debugLine="svvote.Panel.Invalidate";
mostCurrent._svvote.getPanel().Invalidate();
 //BA.debugLine="If Empty=True Then";
if (_empty==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="Dim llabel As Label";
_llabel = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="llabel.Initialize(\"\")";
_llabel.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="llabel.TextColor=Colors.Black";
_llabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="llabel.Text=\"در حال حاضر هیچ نظرسنجی وجود ندارد.";
_llabel.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0638\u0631 \u0647\u064a\u0686 \u0646\u0638\u0631\u0633\u0646\u062c\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."));
 //BA.debugLine="llabel.Typeface=normalfont";
_llabel.setTypeface(mostCurrent._main._normalfont.getObject());
 //BA.debugLine="llabel.TextSize=8%y*350/1000";
_llabel.setTextSize((float) (((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*350)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)))));
 //BA.debugLine="llabel.Gravity=Bit.Or(Gravity.CENTER,Gravity.CEN";
_llabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 //BA.debugLine="svvote.Panel.AddView(llabel,0,5%y,ibasewidth,WR";
mostCurrent._svvote.getPanel().AddView((android.view.View)(_llabel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),_ibasewidth,(int) (-2));
 //BA.debugLine="Dim stringutils1 As StringUtils";
_stringutils1 = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLine="cpublic.SetLineSpacing( llabel,1.5,1.5)";
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_llabel,1.5,1.5);
 //BA.debugLine="svvote.Panel.Height=(stringutils1.MeasureMult";
mostCurrent._svvote.getPanel().setHeight((int) ((_stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(_llabel.getObject()),BA.ObjectToCharSequence(_llabel.getText()))*1.5)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
 //BA.debugLine="svvote.Panel.Invalidate";
mostCurrent._svvote.getPanel().Invalidate();
 }else {
 //BA.debugLine="Try";
try { //BA.debugLine="Dim bmpvote,bmpvotedone As Bitmap";
// The whole non-empty case sits in one try. An exception is recorded in processBA and leaves any
// panels already added in place, with the inner height still 0 from the reset above.
mostCurrent._bmpvote = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvotedone = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="bmpvote.Initialize(File.DirAssets,\"btn_sab";
mostCurrent._bmpvote.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_sabt.png");
 //BA.debugLine="Dim iPos As Int=0";
_ipos = (int) (0);
 {
// One pass per poll: a right-aligned title label (size 16, line spacing 1.5) across iBaseWidth,
// and a vote image with event DoVote whose tag is Poll.ID. y starts at the title's measured height
// × 1.5, for example 60 px for a 40 px title.
final int step68 = 1;
final int limit68 = (int) (_allpolls.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit68 ;_j = _j + step68 ) {
 //BA.debugLine="Dim Poll As PollStructure";
_poll = new cpublic._pollstructure();
 //BA.debugLine="Poll.Initialize";
_poll.Initialize();
 //BA.debugLine="Poll=AllPolls.GetValueAt(j)";
_poll = (cpublic._pollstructure)(_allpolls.GetValueAt(_j));
 //BA.debugLine="Dim llabel As Label";
_llabel = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="llabel.Initialize(\"\")";
_llabel.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="llabel.Gravity=Bit.Or(gravity.RIGHT,gravity.CEN";
_llabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 //BA.debugLine="llabel.TextColor=Colors.Black";
_llabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="llabel.Text=Poll.Title";
_llabel.setText(BA.ObjectToCharSequence(_poll.Title));
 //BA.debugLine="llabel.TextSize=16";
_llabel.setTextSize((float) (16));
 //BA.debugLine="llabel.Typeface=cpublic.GetDefaultFont";
_llabel.setTypeface(mostCurrent._cpublic._getdefaultfont(mostCurrent.activityBA).getObject());
 //BA.debugLine="cpublic.SetLineSpacing( llabel,1.5,1.5)";
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_llabel,1.5,1.5);
 //BA.debugLine="Dim i As ImageView";
_i = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="i.Initialize(\"DoVote\")";
_i.Initialize(mostCurrent.activityBA,"DoVote");
 //BA.debugLine="i.Gravity=Bit.Or(gravity.FILL,gravity.CENTER)";
_i.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 //BA.debugLine="i.Bitmap=bmpvote.Object";
_i.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpvote.getObject()));
 //BA.debugLine="i.Tag=Poll.ID";
_i.setTag((Object)(_poll.ID));
 //BA.debugLine="Dim pnlOptions As Panel";
_pnloptions = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="pnlOptions.Initialize(\"\")";
_pnloptions.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="Dim pnldivider As Panel";
_pnldivider = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="pnldivider.Initialize(\"\")";
_pnldivider.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="pnldivider.Color=Colors.Gray";
_pnldivider.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 //BA.debugLine="Dim stringutils1 As StringUtils";
_stringutils1 = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLine="pnlOptions.AddView(llabel,0,0,ibasewidth,WRAP_";
_pnloptions.AddView((android.view.View)(_llabel.getObject()),(int) (0),(int) (0),_ibasewidth,(int) (-2));
 //BA.debugLine="Dim y As Int=(stringutils1.MeasureMultilineTe";
_y = (int) (((_stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(_llabel.getObject()),BA.ObjectToCharSequence(_llabel.getText()))*1.5))+0);
 //BA.debugLine="For i0=0 To Poll.Questions.Size-1";
{
// One row per option, 40dip tall. The label spans iBaseWidth − 45dip from the left, and the
// checkbox is 40dip square at iBaseWidth − 40dip with tag i0 + 1. At density 2 and iBaseWidth 756,
// the label is 666 px wide, the checkbox sits at x 676, and y grows by 80 per option, so three
// options after a 60 px title end at y 300.
final int step93 = 1;
final int limit93 = (int) (_poll.Questions.getSize()-1);
_i0 = (int) (0) ;
for (;_i0 <= limit93 ;_i0 = _i0 + step93 ) {
 //BA.debugLine="Dim o As CheckBox";
_o = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
 //BA.debugLine="Dim lQuestion As Label";
_lquestion = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="o.Initialize(\"VoteSelected\")";
_o.Initialize(mostCurrent.activityBA,"VoteSelected");
 //BA.debugLine="o.Tag=i0+1";
_o.setTag((Object)(_i0+1));
 //BA.debugLine="lQuestion.Initialize(\"\")";
_lquestion.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="lQuestion.Gravity=Bit.Or(gravity.RIGHT,gravity.";
_lquestion.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 //BA.debugLine="lQuestion.TextColor=Colors.Black";
_lquestion.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="lQuestion.Text=Poll.Questions.Get(i0)";
_lquestion.setText(BA.ObjectToCharSequence(_poll.Questions.Get(_i0)));
 //BA.debugLine="lQuestion.TextSize=16";
_lquestion.setTextSize((float) (16));
 //BA.debugLine="lQuestion.Typeface=cpublic.GetDefaultFont";
_lquestion.setTypeface(mostCurrent._cpublic._getdefaultfont(mostCurrent.activityBA).getObject());
 //BA.debugLine="pnlOptions.AddView(lQuestion,0,y,ibasewidth-Di";
_pnloptions.AddView((android.view.View)(_lquestion.getObject()),(int) (0),_y,(int) (_ibasewidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="pnlOptions.AddView(o,ibasewidth-DipToCurrent";
_pnloptions.AddView((android.view.View)(_o.getObject()),(int) (_ibasewidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="y=y+DipToCurrent(40)";
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 }
};
 //BA.debugLine="pnlOptions.Tag=0";
_pnloptions.setTag((Object)(0));
 //BA.debugLine="Dim pnlOptionHeight As Int";
_pnloptionheight = 0;
 //BA.debugLine="pnlOptionHeight=y+DipToCurrent(10)";
_pnloptionheight = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLine="pnlOptions.AddView(i,(ibasewidth-40.41%x)/2,pnlOptionHeight,4";
_pnloptions.AddView((android.view.View)(_i.getObject()),(int) ((_ibasewidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40.41),mostCurrent.activityBA))/(double)2),_pnloptionheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40.41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.85),mostCurrent.activityBA));
 //BA.debugLine="pnlOptionHeight=pnlOptionHeight+5.85%y+DipTo";
_pnloptionheight = (int) (_pnloptionheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.85),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLine="If j<>AllPolls.Size-1 Then pnlOptions.AddView";
if (_j!=_allpolls.getSize()-1) { 
// Continuing the example: the vote image goes at y 300 + 20 = 320, centred at (756 − 436) / 2 =
// 160 with width 40.41%x (436 px at 1080 wide) and height 5.85%y. The panel height then adds that
// height and 10dip, the divider (polls other than the last only) fills its last 1dip, another
// 10dip follows, and the 76%x-wide panel is added at iPos, which then grows by the panel height.
_pnloptions.AddView((android.view.View)(_pnldivider.getObject()),(int) (0),(int) (_pnloptionheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
 //BA.debugLine="pnlOptionHeight=pnlOptionHeight+DipToCu";
_pnloptionheight = (int) (_pnloptionheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLine="svvote.Panel.AddView(pnlOptions,0,iPos,76%x,pn";
mostCurrent._svvote.getPanel().AddView((android.view.View)(_pnloptions.getObject()),(int) (0),_ipos,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),_pnloptionheight);
 //BA.debugLine="iPos=iPos+pnlOptionHeight";
_ipos = (int) (_ipos+_pnloptionheight);
 }
};
 //BA.debugLine="svvote.Panel.Height=iPos";
mostCurrent._svvote.getPanel().setHeight(_ipos);
 //BA.debugLine="svvote.Panel.Invalidate";
mostCurrent._svvote.getPanel().Invalidate();
 //BA.debugLine="Catch";
} 
       catch (Exception e198) {
			// The error is only recorded; no message is shown for a failed build.
			processBA.setLastException(e198);
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reads the view's width by calling getWidth through the Reflection library on the underlying
 * view.
 */
public static int  _getwidth(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
 //BA.debugLine="Sub GetWidth(v As View) As Int";
 //BA.debugLine="Dim r As Reflection = v";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _v.getObject();
 //BA.debugLine="Return r.RunMethod(\"getWidth\")";
if (true) return (int) (BA.ObjectToNumber(_r.RunMethod("getWidth")));
 //BA.debugLine="End Sub";
return 0;
}
/**
 * Raised from afterFirstLayout on every activity creation, so each instance gets fresh wrappers.
 * iBaseWidth is static but recomputed here from the current activity's width.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Private imgpagetitle As ImageView";
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private svvote As ScrollView";
mostCurrent._svvote = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLine="Private iSelectedVoteOptionID,iBaseWidth As Int";
_iselectedvoteoptionid = 0;
 //BA.debugLine="Private pnlVotedOnePanel As Panel";
mostCurrent._pnlvotedonepanel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim layoutval As LayoutValues";
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
 //BA.debugLine="iBaseWidth=70%x";
_ibasewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA);
 //BA.debugLine="Dim myjob As HttpJob";
mostCurrent._myjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
 //BA.debugLine="Dim myjson As JSONParser";
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLine="Dim bmpvote,bmpvotedone As Bitmap";
mostCurrent._bmpvote = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvotedone = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="Dim oselectedvotebutton As View";
mostCurrent._oselectedvotebutton = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Replaces the scroll content with one grey, centred label showing a fixed message built from
 * three string parts, and scrolls back to the top. The inner height is the measured text height ×
 * 1.5 plus 50dip, matching the label's 50dip top offset; for example, 400 px of text at density 2
 * gives 600 + 100 = 700.
 */
public static String  _hidevote_animationend() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _llabel = null;
anywheresoftware.b4a.objects.StringUtils _stringutils1 = null;
String _m = "";
 //BA.debugLine="Sub HideVote_AnimationEnd";
 //BA.debugLine="svvote.Panel.RemoveAllViews";
mostCurrent._svvote.getPanel().RemoveAllViews();
 //BA.debugLine="svvote.Panel.Height=0";
mostCurrent._svvote.getPanel().setHeight((int) (0));
 //BA.debugLine="svvote.Panel.Invalidate";
mostCurrent._svvote.getPanel().Invalidate();
 //BA.debugLine="svvote.ScrollPosition=0";
mostCurrent._svvote.setScrollPosition((int) (0));
 //BA.debugLine="Dim llabel As Label";
_llabel = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="llabel.Initialize(\"\")";
_llabel.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="llabel.TextColor=Colors.ARGB(255,118,122,125)";
_llabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
 //BA.debugLine="llabel.Gravity=Bit.Or(Gravity.CENTER,Gravity.TOP";
_llabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
 //BA.debugLine="llabel.Typeface=normalfont";
_llabel.setTypeface(mostCurrent._main._normalfont.getObject());
 //BA.debugLine="llabel.TextSize=18";
_llabel.setTextSize((float) (18));
 //BA.debugLine="Dim m As String";
_m = "";
 //BA.debugLine="m=\"\"";
_m = "";
 //BA.debugLine="m=m&\"از همكاری شما در خصوص ارتقاء امكانات نرم اف";
_m = _m+"\u0627\u0632 \u0647\u0645\u0643\u0627\u0631\u06cc \u0634\u0645\u0627 \u062f\u0631 \u062e\u0635\u0648\u0635 \u0627\u0631\u062a\u0642\u0627\u0621 \u0627\u0645\u0643\u0627\u0646\u0627\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0648 \u0627\u0631\u0627\u0626\u0647 \u062e\u062f\u0645\u0627\u062a \u0628\u0647\u062a\u0631 \u0633\u067e\u0627\u0633\u06af\u0632\u0627\u0631\u064a\u0645."+"\n"+"\n";
 //BA.debugLine="m=m&\"در پایان هر ماه فهرست كد دستگاه برندگان قرع";
_m = _m+"\u062f\u0631 \u067e\u0627\u06cc\u0627\u0646 \u0647\u0631 \u0645\u0627\u0647 \u0641\u0647\u0631\u0633\u062a \u0643\u062f \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0631\u0646\u062f\u06af\u0627\u0646 \u0642\u0631\u0639\u0647 \u0643\u0634\u06cc \u0646\u0638\u0631 \u0633\u0646\u062c\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0647\u0645\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0627\u0639\u0644\u0627\u0645 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.\n\n";
 //BA.debugLine="m=m&\"برای آگاهی از كد دستگاه خود، لطفاً به انتها";
_m = _m+"\u0628\u0631\u0627\u06cc \u0622\u06af\u0627\u0647\u06cc \u0627\u0632 \u0643\u062f \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0648\u062f\u060c \u0644\u0637\u0641\u0627\u064b \u0628\u0647 \u0627\u0646\u062a\u0647\u0627\u06cc \u0635\u0641\u062d\u0647 \u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0631\u0627\u062c\u0639\u0647 \u0643\u0646\u064a\u062f.\n";
 //BA.debugLine="llabel.Text=m";
_llabel.setText(BA.ObjectToCharSequence(_m));
 //BA.debugLine="svvote.Panel.AddView(llabel,5%x,50dip,90%x,WRAP_";
mostCurrent._svvote.getPanel().AddView((android.view.View)(_llabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
 //BA.debugLine="cpublic.SetLineSpacing( llabel,1.5,1.5)";
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_llabel,1.5,1.5);
 //BA.debugLine="Dim stringutils1 As StringUtils";
_stringutils1 = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLine="svvote.Panel.Height=(stringutils1.MeasureMultil";
mostCurrent._svvote.getPanel().setHeight((int) ((_stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(_llabel.getObject()),BA.ObjectToCharSequence(_llabel.getText()))*1.5)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 //BA.debugLine="svvote.Panel.Invalidate";
mostCurrent._svvote.getPanel().Invalidate();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Handles every finished HttpJob delivered to this class. For "Vote" it hides the progress dialog,
 * then parses the body. When Code equals 1 it shows a success toast, marks the poll from Job.Tag
 * as voted in cpublic, and disables the voted poll's views. Otherwise it shows an error toast. The
 * job is released afterwards.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _returncontent = "";
anywheresoftware.b4a.objects.PanelWrapper _pnloptions = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _oedittext = null;
BA.IterableList _v2 = null;
BA.IterableList group4;
int index4;
int groupLen4;
 //BA.debugLine="Sub JobDone(Job As HttpJob) 'HttpJob";
 //BA.debugLine="Try";
try { //BA.debugLine="Select Job.JobName";
// Only the name "Vote" maps to case 0; any other job name matches no case and goes straight to
// Release.
switch (BA.switchObjectToInt(_job._jobname,"Vote")) {
// A failed request (Success false) gets its own toast and is not parsed.
case 0: {
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="If Job.Success=True Then";
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="Try";
try { //BA.debugLine="Dim m As Map";
// The body comes from the job passed in; NextObject reads the top-level JSON object, and its Code
// value is compared with the integer 1.
_m = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim ReturnContent As String=myjob.GetString";
_returncontent = _job._getstring();
 //BA.debugLine="m.Initialize";
_m.Initialize();
 //BA.debugLine="myjson.Initialize(ReturnContent)";
mostCurrent._myjson.Initialize(_returncontent);
 //BA.debugLine="If myjson.NextObject.Get(\"Code\")=1 Then";
if ((mostCurrent._myjson.NextObject().Get((Object)("Code"))).equals((Object)(1))) { 
 //BA.debugLine="ToastMessageShow(\"نظر شما ثبت گردید.\",True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u06af\u0631\u062f\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="cpublic.MarkPollAsVoted(Job.Tag)";
mostCurrent._cpublic._markpollasvoted(mostCurrent.activityBA,(int) (BA.ObjectToNumber(_job._tag)));
 //BA.debugLine="Try";
try { //BA.debugLine="Dim pnlOptions As Panel=GetParent(oselect";
_pnloptions = new anywheresoftware.b4a.objects.PanelWrapper();
// oselectedvotebutton was set by the DoVote_Click that started this request, so its parent is that
// poll's panel.
_pnloptions.setObject((android.view.ViewGroup)(_getparent(mostCurrent._oselectedvotebutton).getObject()));
 //BA.debugLine="Dim oEditText As View";
_oedittext = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLine="For Each oEditText In pnlOptions.GetAllVie";
_v2 = _pnloptions.GetAllViewsRecursive();
// GetAllViewsRecursive yields every view inside that panel, so title, options, checkboxes and vote
// image are all disabled and the poll cannot be changed or sent again from this screen.
group4 = _v2;
index4 = 0;
groupLen4 = group4.getSize();
for (;index4 < groupLen4 ;index4++){
_oedittext.setObject((android.view.View)(group4.Get(index4)));
 //BA.debugLine="oEditText.Enabled=False";
_oedittext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
;
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);};
 }else {
 //BA.debugLine="ToastMessageShow(\"به علت وقوع خطا نظر شما ثبت";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u062a \u0648\u0642\u0648\u0639 \u062e\u0637\u0627 \u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0646\u06af\u0631\u062f\u064a\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e34) {
			// A parse or lookup failure is recorded in processBA without a toast.
			processBA.setLastException(e34);};
 }else {
 //BA.debugLine="ToastMessageShow(\"خطا در ثبت اطلاعات\",True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 } 
       catch (Exception e37) {
			// The outer catch records any remaining error, so Release below runs in every case.
			processBA.setLastException(e37);};
 //BA.debugLine="Job.Release";
_job._release();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens a fixed web address with an ACTION_VIEW intent; if StartActivity throws, for example when
 * no app can handle the intent, the error is recorded in processBA instead of propagating.
 */
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
 //BA.debugLine="Sub OpenSite_Click";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim i As Intent";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="i.Initialize(i.ACTION_VIEW,\"http://www.carsite.example/\")";
_i.Initialize(_i.ACTION_VIEW,"http://www.carsite.example/");
 //BA.debugLine="StartActivity(i)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);};
 //BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the last child of pnlVotedOnePanel, brings it to the front and draws a fixed text on it
 * with a Canvas. The text is centred at half iBaseWidth horizontally and at half the number in
 * that child's tag vertically, rotated −45 degrees, in main's bold font. Its size is 10%y × 350 /
 * DipToCurrent(1000); for example, 100 px at density 2 gives 17.5.
 */
public static String  _votedone(String _svoteresponse) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnldescp = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlinnerdata = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cp = null;
 //BA.debugLine="Sub VoteDone(sVoteResponse As String)";
 //BA.debugLine="Dim pnlDescp As Panel'=pnlVotedOnePanel.GetView(0";
_pnldescp = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim pnlInnerData As Panel=pnlVotedOnePanel.GetVie";
_pnlinnerdata = new anywheresoftware.b4a.objects.PanelWrapper();
// Takes the last child by index NumberOfViews − 1, which requires the panel to have at least one
// child.
_pnlinnerdata.setObject((android.view.ViewGroup)(mostCurrent._pnlvotedonepanel.GetView((int) (mostCurrent._pnlvotedonepanel.getNumberOfViews()-1)).getObject()));
 //BA.debugLine="pnlInnerData.Visible=True";
_pnlinnerdata.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="pnlInnerData.BringToFront";
_pnlinnerdata.BringToFront();
 //BA.debugLine="Dim cp As Canvas";
_cp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 //BA.debugLine="cp.Initialize(pnlInnerData)";
_cp.Initialize((android.view.View)(_pnlinnerdata.getObject()));
 //BA.debugLine="cp.DrawTextRotated(\"نظر شما ثبت شد\",ibasewidth/2,";
_cp.DrawTextRotated(mostCurrent.activityBA,"\u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f",(float) (_ibasewidth/(double)2),(float) (BA.ObjectToNumber(_pnlinnerdata.getTag())/(double)2),mostCurrent._main._boldfont.getObject(),(float) (((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)))),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (247),(int) (177),(int) (0)),BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"),-45f);
 //BA.debugLine="pnlInnerData.Invalidate";
_pnlinnerdata.Invalidate();
 //BA.debugLine="pnlVotedOnePanel.Invalidate";
mostCurrent._pnlvotedonepanel.Invalidate();
 //BA.debugLine="End Sub";
return "";
}
public static String  _votedonepanel_click() throws Exception{
 //BA.debugLine="Sub VotedonePanel_Click";
 //BA.debugLine="End Sub";
return "";
}
public static String  _votedonepanel_long_click() throws Exception{
 //BA.debugLine="Sub VotedonePanel_Long_Click";
 //BA.debugLine="End Sub";
return "";
}
public static String  _votedonepanel_longclick() throws Exception{
 //BA.debugLine="Sub VotedonePanel_LongClick";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Makes the checkboxes of one poll panel act as a single choice. It unchecks every checkbox in the
 * tapped box's panel, then stores the tapped box's 1-based tag both in iSelectedVoteOptionID and
 * in the panel's tag, which DoVote_Click later sends, and checks the tapped box. Other polls'
 * panels are not touched.
 */
public static String  _voteselected_click() throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ocheckbox = null;
anywheresoftware.b4a.objects.PanelWrapper _pnloptions = null;
int _i = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _o = null;
 //BA.debugLine="Sub VoteSelected_Click";
 //BA.debugLine="Dim oCheckbox As CheckBox=Sender";
_ocheckbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// Sender is the checkbox that raised VoteSelected_Click; every option checkbox is created with
// that event name in GetPoll.
_ocheckbox.setObject((android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="Dim pnlOptions As Panel=GetParent(oCheckbox)";
_pnloptions = new anywheresoftware.b4a.objects.PanelWrapper();
// The checkbox's parent is its poll panel, which also holds the title, labels, vote image and
// divider.
_pnloptions.setObject((android.view.ViewGroup)(_getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ocheckbox.getObject()))).getObject()));
 //BA.debugLine="For i=0 To pnlOptions.NumberOfViews-1";
{
// Clears every checkbox in the panel, including the tapped one; it is checked again after the
// loop.
final int step5 = 1;
final int limit5 = (int) (_pnloptions.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
 //BA.debugLine="Try";
try { //BA.debugLine="Dim o As CheckBox=pnlOptions.GetView(i)";
_o = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// The CheckBox cast fails for non-checkbox children, and the catch below records the error and
// skips them.
_o.setObject((android.widget.CheckBox)(_pnloptions.GetView(_i).getObject()));
 //BA.debugLine="o.Checked=False";
_o.setChecked(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); };
 }
};
 //BA.debugLine="iSelectedVoteOptionID=oCheckbox.Tag";
_iselectedvoteoptionid = (int) (BA.ObjectToNumber(_ocheckbox.getTag()));
 //BA.debugLine="pnlOptions.Tag=oCheckbox.Tag";
_pnloptions.setTag(_ocheckbox.getTag());
 //BA.debugLine="oCheckbox.Checked=True";
_ocheckbox.setChecked(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
return "";
}
}
