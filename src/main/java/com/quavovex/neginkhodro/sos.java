/*
 * Runs the screen where the user marks a car's location on a map and sends it to a web service.
 * The Android lifecycle methods forward each stage to the process-wide BA event dispatcher, which
 * calls the underscore-prefixed handlers below by name. Creation waits for the first real layout,
 * then runs _globals, _activity_create and _activity_resume in that order, so the views exist and
 * _ibasewidth is known before _createui places anything. _createui queues ShowMap, which attaches
 * the map fragment; its Ready event queues ShowPlace, and map taps place the marker that
 * _save_click and _savedata post, with the reply handled by _jobdone.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class sos extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground; set in onCreate and onResume and cleared in onPause,
	 * so delayed runnables and the static handlers check or dereference it to reach the live
	 * views.
	 */
	public static sos mostCurrent;
	/**
	 * Reset to false on every onCreate and set only by WaitForLayout once the root layout has a
	 * non-zero width; it keeps a second queued poll from running creation twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first successful afterFirstLayout in this process; it decides whether
	 * processBA is built in onCreate and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing, so a later onCreate can finish it
     * rather than leave two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null means the dispatcher has not yet been asked whether an
     * activity_keypress handler exists; after the first key press it holds the answer.
     * onKeyUpSubExist works the same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Content width in pixels, 80% of the screen width as set in _globals; the scroll view, title
 * label, divider, map panel and save button are all sized and centred against it.
 */
public static int _ibasewidth = 0;
/**
 * Default camera target for ShowPlace, paired with _dlon; both are assigned fixed values in
 * _globals.
 */
public static double _dlat = 0;
public static double _dlon = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdivider = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bmpsave = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _googlemap1 = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mapfragment1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _mappanel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svinputdata = null;
public smith.ed.location2.FindLocation _lm = null;
/**
 * Starts as an uninitialized wrapper from _globals; it becomes a real marker only after the first
 * map tap, which is how _save_click tells whether a location was chosen.
 */
public anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _customlocationmarker = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;
public anywheresoftware.b4a.objects.collections.JSONParser _myjson = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.gps.GPS _gps1 = null;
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

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.sos");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (sos).");
				p.finish();
			}
		}
		// Hooks run here before setContentView, so a hook can still request window features.
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
			this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		}
		mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Creation of activityBA and the events is deferred to WaitForLayout, because sizes
		// computed through PerXToCurrent and PerYToCurrent need a measured layout.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The first layout poll is scheduled here only when startFromActivity returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
/**
 * Polls every 5 ms until the root layout has a width, then fixes the layout params to the measured
 * size so later view placement uses stable dimensions, and hands off to afterFirstLayout.
 */
private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is cleared in onPause, so a poll still queued after the activity paused
			// stops here instead of dereferencing null.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; this stale one then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.sos");
		
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this activity's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.sos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals from main first, then this activity's _globals, which
        // need activityBA for the percentage sizes, and only then activity_create, which uses the
        // wrappers _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler may have started another activity or finished this one, in
		// which case resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sos) Resume **");
        // Resume is raised here directly because onResume ran while activityBA was still null and
        // so posted no ResumeMessage for this first start.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the same code runs on API levels that lack
				// invalidateOptionsMenu; the menu is rebuilt from items that activity_create may
				// have added.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so it stays null when no menu item was added, and
		// onCreateOptionsMenu then returns false and no menu is shown.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) { 
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if an activity_actionbarhomeclick handler
            // exists; reflection keeps the call valid on old API levels, and any failure is just
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely and the stored items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is the Android constant SHOW_AS_ACTION_IF_ROOM, so the item
				        // goes into the action bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's culture, matching how the dispatcher
			// stores handler names, so a click raises the lower-cased name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) { 
    // Only the home button is handled here; other menu items report clicks through their own
    // listeners set in onCreateOptionsMenu.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Checking first avoids raising an event that no handler would receive.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, and returning true marks the click as
			// consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return sos.class;
	}
/**
 * Runs the activity_keypress handler either at once or later from the main handler queue; kc
 * carries the key code for the posted case.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null result (no return value) or true means the handler consumed the key; a false
		// result for Back falls through to finishing the activity, and for any other key to the
		// default handling.
		if (res == null || res == true)
            return true;
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
	}
	
}
    @Override
 	public boolean onKeyDown(int keyCode, android.view.KeyEvent event)  {
        // A hook returning true takes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on, Back is posted rather than handled inline and reported consumed at
			// once; the posted run later decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
   	    // Reached when no keypress handler exists or the handler returned false for a key other
   	    // than Back.
   	    return super.onKeyDown(keyCode, event);
 	}
    @Override
 	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: null or true from activity_keyup consumes the key, false
			// passes it to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
 	   	return super.onKeyUp(keyCode, event);
 	}
    @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout has run, and then no
        // pause event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed so they do not outlive the paused activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes queued WaitForLayout and ResumeMessage runs return without
        // work.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
@Override
public void onDestroy() {
    super.onDestroy();
	// Cleared on any destroy, so onCreate never finishes an instance that is already gone.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised directly so it runs after the rest of the
        	// lifecycle callbacks that are queued now.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Delivers activity_resume later for the instance that posted it; it keeps only a weak reference
 * so a queued message does not hold a dead activity.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		// Skipped if the activity paused again, or if another instance became current, before the
		// message ran.
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sos) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			// 0 is PackageManager.PERMISSION_GRANTED, so each permission is reported with true
			// when granted and false otherwise, one event per entry.
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}
	public static void initializeProcessGlobals() {
		try {
			// Looks up the package's main class by reflection and runs its process-global setup;
			// any failure, such as a missing class or method, becomes a RuntimeException and
			// aborts creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String _activity_create(boolean _firsttime) throws Exception{
// The GPS object is initialized before the UI is built so _activity_resume can query whether GPS
// is enabled.
mostCurrent._gps1.Initialize("");
_createui();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// Only when the user closed the screen is the HTTP service stopped; a failure to stop is recorded
// in the dispatcher instead of thrown.
if (_userclosed) { 
try {
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(anywheresoftware.b4a.samples.httputils2.httputils2service.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5); };
 };
return "";
}
public static String _activity_resume() throws Exception{
// With GPS off the user gets a notice, the location settings screen opens and this activity
// finishes, so the map screen is only used with GPS on.
if (mostCurrent._gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u06af\u06cc\u0631\u0646\u062f\u0647 \u062c\u06cc \u067e\u06cc \u0627\u0633 \u0631\u0627 \u0641\u0639\u0627\u0644 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._gps1.getLocationSettingsIntent()));
mostCurrent._activity.Finish();};
// The shared fonts in main are loaded from assets only if still uninitialized, so they are loaded
// at most once per process while they stay set.
if (com.quavovex.neginkhodro.main._normalfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
com.quavovex.neginkhodro.main._normalfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransansexpanded.ttf")));};
if (com.quavovex.neginkhodro.main._boldfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
com.quavovex.neginkhodro.main._boldfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransans-bold.ttf")));};
return "";
}
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
if (com.quavovex.neginkhodro.main._bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The background is decoded once per process at the device's layout size and shared through main,
// so later screens reuse it.
com.quavovex.neginkhodro.main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(com.quavovex.neginkhodro.main._bmpinnerbackground.getObject()));
// transparent header area that opens the web site when tapped
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The event prefix OpenSite routes taps on this panel to _opensite_click.
_p.Initialize(mostCurrent.activityBA,"OpenSite");
_p.setColor(anywheresoftware.b4a.keywords.constants.Colors.Transparent);
// The panel covers the full width and the top 12% of the height; it is added before the header
// image.
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.CENTER,anywheresoftware.b4a.keywords.constants.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"inner_header_05.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
mostCurrent._svinputdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svinputdata.setColor(anywheresoftware.b4a.keywords.constants.Colors.Transparent);
// The scroll view is centred: left = (100%x minus _ibasewidth) / 2, so a 1000 px wide screen with
// _ibasewidth 800 gives left 100; it starts at 27.57% of the height and takes 66% of it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svinputdata.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_ibasewidth)/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA),_ibasewidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._lblpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpagetitle.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.TOP,anywheresoftware.b4a.keywords.constants.Gravity.RIGHT));
mostCurrent._lblpagetitle.setTextColor(anywheresoftware.b4a.keywords.constants.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// Text size scales with screen height: PerY(8) * 250 / Dip(1000); on a 1600 px tall screen at
// density 2 that is 128 * 250 / 2000 = 16.
mostCurrent._lblpagetitle.setTextSize((float) ((((double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*250)/anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)))));
mostCurrent._lblpagetitle.setText(BA.ObjectToCharSequence("\u0627\u0628\u062a\u062f\u0627 \u0628\u0631\u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0645\u062d\u0644 \u062e\u0648\u062f\u0631\u0648 \u062e\u0648\u062f \u0631\u0627 \u0645\u0634\u062e\u0635 \u0643\u0631\u062f\u0647 \u0648 \u062b\u0628\u062a \u0628\u0631\u0631\u0648\u06cc \u062f\u0643\u0645\u0647 \u062b\u0628\u062a \u0643\u0644\u064a\u0643 \u0643\u0646\u064a\u062f."));
mostCurrent._lblpagetitle.setTypeface((android.graphics.Typeface)(com.quavovex.neginkhodro.main._normalfont.getObject()));
// Padding is set before the label is added so the wrap-content height below includes it.
com.quavovex.neginkhodro.cpublic._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblpagetitle.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// A height of -2 is Android's WRAP_CONTENT, letting the label grow with its multi-line text.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblpagetitle.getObject()),(int) (0),(int) (0),_ibasewidth,-2);
// The 1.5 line spacing set here is the same factor the divider placement multiplies the measured
// text height by.
com.quavovex.neginkhodro.cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblpagetitle,1.5,1.5);
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._imgdivider.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgdivider.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.CENTER,anywheresoftware.b4a.keywords.constants.Gravity.FILL));
mostCurrent._imgdivider.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"div_dashline.png").getObject()));
// the divider sits below the measured height of the multi-line title
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._imgdivider.getObject()),(int) (0),(int) (mostCurrent._lblpagetitle.getTop()+(_su.MeasureMultilineTextHeight(mostCurrent._lblpagetitle.getObject(),BA.ObjectToCharSequence(mostCurrent._lblpagetitle.getText()))*1.5)),_ibasewidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.3),mostCurrent.activityBA));
// The event prefix MapPanel is given, but the map itself is attached later by ShowMap inside this
// panel.
mostCurrent._mappanel.Initialize(mostCurrent.activityBA,"MapPanel");
mostCurrent._bmpsave = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The event prefix Save routes taps on the button image to _save_click.
mostCurrent._bmpsave.Initialize(mostCurrent.activityBA,"Save");
mostCurrent._bmpsave.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.FILL,anywheresoftware.b4a.keywords.constants.Gravity.CENTER));
mostCurrent._bmpsave.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"btn_sabt.png").getObject()));
// Each view in the scroll panel is placed from the top and height of the one above it, so the map
// panel starts right at the divider's bottom edge and is 60% of the screen height tall.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._mappanel.getObject()),(int) (0),(int) (mostCurrent._imgdivider.getTop()+mostCurrent._imgdivider.getHeight()),_ibasewidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
// The save button is 34.72% of the screen width wide and centred within _ibasewidth, 10 dip below
// the map panel.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._bmpsave.getObject()),(int) ((_ibasewidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA))/(double)2),(int) (mostCurrent._mappanel.getTop()+mostCurrent._mappanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.7),mostCurrent.activityBA));
// The inner panel height is set to the save button's bottom plus a 20 dip margin so the scroll
// view can reach every child.
mostCurrent._svinputdata.getPanel().setHeight((int) (mostCurrent._bmpsave.getTop()+mostCurrent._bmpsave.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._svinputdata.getPanel().Invalidate();
// ShowMap is queued rather than called so it runs after activity_create returns and the views are
// in place.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,sos.getObject(),"ShowMap");
return "";
}
/**
 * Builds a location structure from the provider with the newest fix; with no usable data the
 * result keeps latitude, longitude, accuracy and time at 0.
 */
public static cpublic._locationstructure  _getlastlocation() throws Exception{
anywheresoftware.b4a.objects.collections.List _providerlist = null;
anywheresoftware.b4a.objects.collections.List _llist = null;
int _i = 0;
String _currentprovider = "";
long _ttime = 0L;
cpublic._locationstructure _cl = null;
_providerlist = new anywheresoftware.b4a.objects.collections.List();
_llist = new anywheresoftware.b4a.objects.collections.List();
_cl = new cpublic._locationstructure();
_cl.Initialize();
_cl.Latitude = 0;
_cl.Longitude = 0;
_cl.Accuracy = (float) (0);
_cl.LastTime = (long) (0);
_llist.Initialize();
// Passing Null asks the finder for its overall list, whose entry at each step of five is read as a
// provider name.
_llist.setObject(mostCurrent._lm.findLastLocation(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)));
// each provider occupies five consecutive entries of the list
{
final int step11 = 5;
final int limit11 = (int) (_llist.getSize()-1);
// The index advances by 5 from 0 while it stays within size - 1; a list of 10 entries visits
// indexes 0 and 5.
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_currentprovider = BA.ObjectToString(_llist.Get(_i));
_providerlist.Initialize();
_providerlist.setObject(mostCurrent._lm.findLastLocation(_currentprovider));
try {
// For each provider the list is read as index 1 time, 2 latitude, 3 longitude, 4 accuracy; a fix
// replaces the kept one only when its time is later than _ttime, which starts at 0.
if ((double)(BA.ObjectToNumber(_providerlist.Get((int) (1))))>_ttime) { 
_ttime = BA.ObjectToLongNumber(_providerlist.Get((int) (1)));
_cl.LastTime = (long) (BA.ObjectToLongNumber(_providerlist.Get((int) (1))));
_cl.Latitude = BA.ObjectToNumber(_providerlist.Get((int) (2)));
_cl.Longitude = BA.ObjectToNumber(_providerlist.Get((int) (3)));
_cl.Accuracy = (float) (BA.ObjectToNumber(_providerlist.Get((int) (4))));
 };
 } 
       catch (Exception e41) {
			// A provider whose list is too short or not numeric throws here; the error is recorded
			// and the loop moves on to the next provider.
			processBA.setLastException(e41); };
 }
};
return _cl;
}
public static String  _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblpagetitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgdivider = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmpsave = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ibasewidth = 0;
// Must run after activityBA exists because PerXToCurrent reads the activity's size.
_ibasewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA);
mostCurrent._googlemap1 = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
_dlat = 0;
_dlat = 35.720981762428956;
_dlon = 0;
_dlon = 51.40730917453766;
mostCurrent._svinputdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lm = new smith.ed.location2.FindLocation();
mostCurrent._customlocationmarker = new anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper();
mostCurrent._myjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
// The device layout values are read here so _createui can size the background bitmap to the
// screen.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._gps1 = new anywheresoftware.b4a.gps.GPS();
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _gasstationslist = null;
String _resultstring = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
try {
// Only the job named Registration, started by _savedata, is handled; any other job name is just
// released below.
switch (BA.switchObjectToInt(_job._jobname,"Registration")) {
case 0: {
// The progress dialog shown by _savedata is hidden before either result is shown.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
try {
_gasstationslist = new anywheresoftware.b4a.objects.collections.Map();
_resultstring = _job._getstring();
_gasstationslist.Initialize();
mostCurrent._myjson.Initialize(_resultstring);
_m = mostCurrent._myjson.NextObject();
// The reply is parsed as one JSON object; a Code equal to the boxed integer 1 shows the fixed
// success toast, anything else shows the server's Text field.
if ((_m.Get((Object)("Code"))).equals((Object)(1))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u062d\u0644 \u062e\u0648\u062f\u0631\u0648 \u0634\u0645\u0627 \u062b\u0628\u062a \u06af\u0631\u062f\u064a\u062f.\n\u0628\u0627 \u0634\u0645\u0627 \u062a\u0645\u0627\u0633 \u06af\u0631\u0641\u062a\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_m.Get((Object)("Text"))),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20); };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 } 
       catch (Exception e42) {
			processBA.setLastException(e42); };
// Every job is released after handling, including failed or unparsed ones, so its resources are
// freed on every path.
_job._release();
return "";
}
public static String  _mapfragment1_click(anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _point) throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cm1position = null;
try {
// The first tap has no real marker yet, so Remove fails; the error is recorded and the new marker
// is added anyway, keeping at most one marker on the map.
mostCurrent._customlocationmarker.Remove();
 } 
       catch (Exception e144) {
			processBA.setLastException(e144); };
mostCurrent._customlocationmarker = mostCurrent._googlemap1.AddMarker3(_point.getLatitude(),_point.getLongitude(),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"marker_sos.png").getObject()));
_cm1position = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// The camera centres on the new marker at zoom level 15.
_cm1position.Initialize(mostCurrent._customlocationmarker.getPosition().getLatitude(),mostCurrent._customlocationmarker.getPosition().getLongitude(),(float) (15));
mostCurrent._googlemap1.AnimateCamera(_cm1position.getObject());
return "";
}
public static boolean  _mapfragment1_markerclick(anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u0644 \u062e\u0631\u0627\u0628\u06cc \u062e\u0648\u062f\u0631\u0648"),anywheresoftware.b4a.keywords.Common.True);
// Returning true consumes the marker tap so the map does not also run its default marker handling.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _mapfragment1_ready() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.UiSettingsWrapper _ui = null;
try {
// Raised once the fragment created in ShowMap has its map; any failure in setup is recorded and
// shown as an error toast.
mostCurrent._googlemap1 = mostCurrent._mapfragment1.GetMap();
mostCurrent._googlemap1.setMapType(anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper.MAP_TYPE_NORMAL);
if (mostCurrent._googlemap1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0642\u0634\u0647"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_ui = new anywheresoftware.b4a.objects.MapFragmentWrapper.UiSettingsWrapper();
_ui = mostCurrent._googlemap1.GetUiSettings();
_ui.setZoomControlsEnabled(anywheresoftware.b4a.keywords.Common.False);
// Zoom buttons are hidden while the my-location button is shown, and ShowPlace is queued to move
// the camera to the default point.
_ui.setMyLocationButtonEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,sos.getObject(),"ShowPlace");
 };
 } 
       catch (Exception e136) {
			processBA.setLastException(e136);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0642\u0634\u0647"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ret = null;
try {
_ret = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the site with a view intent; if no app can handle it the failure is recorded instead of
// thrown.
_ret.Initialize(_ret.ACTION_VIEW,"http://www.carsite.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ret.getObject()));
 } 
       catch (Exception e169) {
			processBA.setLastException(e169); };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _save_click() throws Exception{
// An uninitialized marker means the user has not tapped the map yet, so a prompt is shown instead
// of sending.
if (mostCurrent._customlocationmarker.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0628\u062a\u062f\u0627 \u0645\u062d\u0644 \u062e\u0648\u062f\u0631\u0648 \u0631\u0627 \u0645\u0634\u062e\u0635 \u0643\u0646\u064a\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else {
_savedata();
 };
return "";
}
public static String  _savedata() throws Exception{
cpublic._userstructure _mdata = null;
String _year = "";
String _month = "";
String _day = "";
String _fdate = "";
// Nothing is sent without internet; the user gets a notice instead.
if (com.quavovex.neginkhodro.cpublic._checkforinternet(mostCurrent.activityBA)) { 
// DoEvents lets pending UI work run before the progress dialog, which is cancelable, appears.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
// The job name Registration and this activity as target are what make _jobdone handle the reply.
mostCurrent._myjob._initialize(processBA,"Registration",sos.getObject());
_mdata = new cpublic._userstructure();
_mdata.Initialize();
_mdata.ID = (int) (0);
// The user data replaces the blank structure created just above, and its ID becomes Person_id in
// the post.
_mdata = com.quavovex.neginkhodro.cpublic._getactiveuserdata(mostCurrent.activityBA);
_year = BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetYear(anywheresoftware.b4a.keywords.DateTime.getNow()));
_month = BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
_day = BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
// zero-pad month and day to two digits
if (_month.length() == 1) {
// A one-digit value gets a leading zero, so month 7 becomes 07 and the date string has a fixed
// yyyy-MM-dd shape.
_month = "0" + _month;
}
if (_day.length() == 1) {
_day = "0" + _day;
}
// The padded date string is passed to cpublic._getfdate with False, and its result is sent as
// Date_G.
_fdate = com.quavovex.neginkhodro.cpublic._getfdate(mostCurrent.activityBA,_year+"-"+_month+"-"+_day,anywheresoftware.b4a.keywords.Common.False);
// The form body carries the user ID and the marker's coordinates, with fixed values for the
// description, time, type, agent and delivery fields; the reply arrives in _jobdone.
mostCurrent._myjob._poststring(com.quavovex.neginkhodro.main._swebserviceurl+"webservice.asmx/Garage_Insert","Person_id="+BA.NumberToString(_mdata.ID)+"&lat="+BA.NumberToString(mostCurrent._customlocationmarker.getPosition().getLatitude())+"&Long="+BA.NumberToString(mostCurrent._customlocationmarker.getPosition().getLongitude())+"&Desc="+""+"&Date_G="+_fdate+"&Time_G="+"12:00"+"&Type="+"3"+"&Agent_id="+"0"+"&Delivery="+"0");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _showmap() throws Exception{
int _msgboxanswer = 0;
// Without the Play services library the map cannot be shown, so the user is asked instead; only a
// positive answer sets the download address and file name on the downloader service and starts it.
if (mostCurrent._mapfragment1.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
_msgboxanswer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06af\u0648\u06af\u0644 \u067e\u0644\u06cc \u0633\u0631\u0648\u06cc\u0633 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a\n\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0622\u0646\u0631\u0627 \u0646\u0635\u0628 \u0643\u0646\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u0646\u0635\u0628 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),"\u0628\u0644\u06cc","\u0644\u063a\u0648","\u062e\u06cc\u0631",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgboxanswer==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
com.quavovex.neginkhodro.downloaderservice._download_address = "https://downloads.example/download/com.google.android.gms.apk";
com.quavovex.neginkhodro.downloaderservice._download_filename = "com.google.android.gms.apk";
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(com.quavovex.neginkhodro.downloaderservice.getObject()));
 };
 }else {
// The fragment is placed inside the map panel built in _createui, and its events use the
// MapFragment1 prefix, so readiness arrives in _mapfragment1_ready.
mostCurrent._mapfragment1.Initialize(mostCurrent.activityBA,"MapFragment1",(android.view.ViewGroup)(mostCurrent._mappanel.getObject()));
 };
return "";
}
public static String  _showplace() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cm1position = null;
_cm1position = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// Uses the fixed default coordinates from _globals at zoom 15; it runs only after
// _mapfragment1_ready has set _googlemap1.
_cm1position.Initialize(_dlat,_dlon,(float) (15));
mostCurrent._googlemap1.AnimateCamera(_cm1position.getObject());
return "";
}
}
