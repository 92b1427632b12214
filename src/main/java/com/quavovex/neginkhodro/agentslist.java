/*
 * Shows a list of agents, either sorted by distance from the device or filtered by a state picked
 * in a slide-in side menu, and opens a detail screen when a row is tapped. The lifecycle methods
 * in the upper half create a process-wide BA once, wait for the first layout pass, and then raise
 * named events such as globals, activity_create and activity_resume, which BA dispatches to the
 * underscore-prefixed static subs below (loadHtSubs reads them from this class). Those subs reach
 * the live instance only through the static mostCurrent, so they depend on afterFirstLayout having
 * built activityBA and on _globals having created the view wrappers. _iagentlisttype chooses the
 * mode: 0 schedules GetNearAgents, and any other value builds the state menu and schedules
 * GetAgentList.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class agentslist extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. onCreate and onResume set it and onPause clears it; every
	 * static sub reads views and activityBA through it, so running one while it is null throws a
	 * NullPointerException.
	 */
	public static agentslist mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero layout width for the current instance. Each
	 * onCreate resets it, so a recreated instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout in this process has raised activity_create. It
	 * decides whether onCreate builds processBA and what firsttime flag the create event receives.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances; the static subs
	 * raise events and schedule delayed calls through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout and created in afterFirstLayout. onResume treats null
	 * here as meaning the first layout has not happened yet.
	 */
	BA activityBA;
	 ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real entries in onCreateOptionsMenu. It stays
     * null when no item was added, and that method then returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing. The next onCreate finishes
     * that instance, and onDestroy clears the handle.
     */
    public static WeakReference<Activity> previousOne;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
       
        // Only the first creation in the process builds processBA, loads this class's event subs
        // by name and records the display density that BALayout uses for scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.agentslist");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (agentslist).");
				p.finish();
			}
		}
        // Hooks run before the window is touched. requestFeature has to come before
        // setContentView, and Android throws if the order is reversed.
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clearing the shared activity reference keeps the old activityBA out of reach until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout polls again for this instance. The layout has no size until
		// Android measures it, so the real creation work waits for that.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here with a 5 ms delay only when startFromActivity returns true;
        // when it returns false, this method does not schedule the poll itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once per instance after the first layout pass and does the real creation: it builds
	 * activityBA, initializes the globals, and raises activity_create and then activity_resume.
	 * The order matters because _activity_create uses wrappers that _globals has just created.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was pending; in that case the
        // stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.agentslist");
        
        // Stored as a weak reference so the shared process BA does not keep this instance alive
        // after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Sets ViewWrapper.lastId back to 0 before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity through the SHELL and CREATE
        // events, and the wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.agentslist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
            
		}
        // Process globals run first, then the per-activity globals. _globals builds the wrappers
        // and location helpers that activity_create uses immediately afterwards.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (agentslist) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as the firsttime flag, so only the first instance in the process
        // initializes the static fused location provider.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Creation code may have moved this instance out of the foreground (onPause clears
		// mostCurrent). The resume event is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (agentslist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API level 11 or higher,
        // so that items added during create get shown. A failure is only printed.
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
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if an activity_actionbarhomeclick sub
            // exists. The call goes through reflection, and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu and skips the items below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // For addToBar items, setShowAsAction is called reflectively with 1, only on API 11 or
            // higher; a failure leaves the item in the overflow and is printed.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul to match the lowercase event names used
			// throughout this class. A click raises eventname_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick. Any other item goes to the platform,
    // because regular items are handled by their own click listeners.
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
    // Always reports the menu as ready; the hook only gets a chance to change it.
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
       // The event is raised only when a handler sub exists, which avoids raising an event on
       // every focus change that no sub handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
     * Passed as the target class to CallSubDelayed here and used wherever code addresses this
     * activity by class.
     */
    public static Class<?> getObject() {
		return agentslist.class;
	}
	/**
	 * Null until the first key event. After that it caches whether an activity_keypress sub
	 * exists, so the lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and higher the back key is handled later on the main handler and reported as
		// consumed at once, and that later run may finish the activity. Other keys run the sub
		// directly and fall through to the platform when it returns false.
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result counts as handled. False on the back key finishes the
			// activity, so _activity_keypress returning false means leave the screen. False for
			// any other key lets Android handle the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern for key-up, without the back-key special case: a null or true result from
        // activity_keyup consumes the event.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one, and then
		// lets hooks react.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If the first layout never completed, there is no wrapper and no pause event to raise.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (agentslist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the userclosed flag of activity_pause, after open message boxes
        // have been dismissed.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that static subs and pending ResumeMessage or WaitForLayout runs stop
        // touching this instance while it is paused. An instance that is not finishing is kept in
        // previousOne, so the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped on destroy so the next onCreate has no older instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // On the first resume of an instance, activityBA is still null and afterFirstLayout raises
        // the resume event itself. Later resumes post a ResumeMessage, so the event runs after the
        // current message.
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly and does nothing if another instance became current, or the
      * screen was paused again, before the message ran.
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
            BA.LogInfo("** Activity (agentslist) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * Polls every 5 ms until the layout has a width, then copies the measured size into the layout
	 * params and triggers afterFirstLayout once. It stops when the flag is already set or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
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
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results go to BA first; hooks then get only the request and result codes, not the intent
        // data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals against the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, in array order, with the
        // permission name and whether its grant code equals 0, the value of
        // PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the class named package plus .main and calls its static initializeProcessGlobals.
     * Any reflection error is wrapped in a RuntimeException, which stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static mode switch read by _createui and _getagentlist. 0 shows agents by distance, and 1 to 5
 * show the state menu and filter by that type. _process_globals sets it to 0.
 */
public static int _iagentlisttype = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdivider = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgselectstate = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svinputdata = null;
/**
 * True while no open or close animation of the side menu is running. _openmenu and _closemenu
 * start only when it is true and then clear it, and the animation-end subs set it again.
 */
public static boolean _banimationdone = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleft = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleftcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleftcontentinside = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svleftcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnloverlay = null;
/**
 * Row width in pixels for the agent list, 70% of the screen width, set in _globals.
 */
public static int _ibasewidth = 0;
public b4a.example.dateutils _dateutils = null;
public smith.ed.location2.FindLocation _lm = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * Device position used by GetNearAgents and updated by the fused provider callbacks. A latitude or
 * longitude of 0 is treated as unknown.
 */
public anywheresoftware.b4a.gps.LocationWrapper _lastlocation = null;
/**
 * Static, so it outlives activity instances. It is initialized only on the first create in the
 * process, but connected and disconnected on every resume and pause.
 */
public static uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper _fusedlocationprovider1 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public cpublic _cpublic = null;
public downloaderservice _downloaderservice = null;
public utils _utils = null;
public about _about = null;
public carparking _carparking = null;
public news _news = null;
public faq _faq = null;
public poll _poll = null;
public carregistration _carregistration = null;
public carservicetimerequest _carservicetimerequest = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public actionlauncher _actionlauncher = null;
public pricelist _pricelist = null;
public notificationlauncher _notificationlauncher = null;
public carinfo _carinfo = null;
public agents _agents = null;
public agentinfo _agentinfo = null;
public sos _sos = null;
public update _update = null;
public servicetimerequest _servicetimerequest = null;
public carlist _carlist = null;
public partrequest _partrequest = null;
public contact _contact = null;
public aboutcontent _aboutcontent = null;
public notification _notification = null;
public servicereport _servicereport = null;
public askquestion _askquestion = null;
public viewnews _viewnews = null;
public comments _comments = null;
public inbox _inbox = null;
public viewmessage _viewmessage = null;
public notificationdownloader _notificationdownloader = null;
public pushserviceimagedownloader _pushserviceimagedownloader = null;
public purchasestatus _purchasestatus = null;
public request _request = null;
public mapviewer _mapviewer = null;
public imagedownloader _imagedownloader = null;
public updateservice _updateservice = null;
public nearbyagents _nearbyagents = null;
public topagents _topagents = null;
public newslettersub _newslettersub = null;
public voteservice _voteservice = null;
public profile _profile = null;
public club _club = null;
public newsselector _newsselector = null;
public pdfdownloaderservice _pdfdownloaderservice = null;
public compose _compose = null;
public datadownloader _datadownloader = null;
public imgdownloader _imgdownloader = null;
public profileimagedownloader _profileimagedownloader = null;
/**
 * Resets the stored location, initializes the location helper with no event prefix, and builds the
 * UI; _createui schedules the first list load.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lastlocation.Initialize();
if (_firsttime) { 
_fusedlocationprovider1.Initialize(processBA,"FusedLocationProvider1");
 };
mostCurrent._lm.Initialize(processBA,"");
_createui();
return "";
}
/**
 * Handles only the back key. A side panel tag of 1 means the menu is open; back then closes it and
 * returns true, so the screen stays. If the panel is closed or was never built (type 0 never
 * builds it), the sub returns false, and runDirectly turns that into finishing the activity. Other
 * keys return false and reach Android.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._pnlleft.IsInitialized()) { 
if ((mostCurrent._pnlleft.getTag()).equals((Object)(1))) { 
// When cpublic._isbados returns true, the panel is moved off screen at once without animation,
// using the same state updates as _animationclose_animationend. Otherwise the 500 ms slide-out
// runs.
if (mostCurrent._cpublic._isbados(mostCurrent.activityBA)) { 
mostCurrent._pnlleft.SetLayout((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
 }else {
_closemenu();
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
// A disconnect failure is recorded as the last exception instead of aborting the pause.
_fusedlocationprovider1.Disconnect();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return "";
}
public static String  _activity_resume() throws Exception{
try { 
// Reconnects on every resume. The two asset fonts are then loaded into main's shared fields only
// if they are not loaded yet, so screens share one Typeface each.
_fusedlocationprovider1.Connect();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
if (mostCurrent._main._normalfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._normalfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansexpanded.ttf")));};
if (mostCurrent._main._boldfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._boldfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-bold.ttf")));};
return "";
}
/**
 * A translate animation only moves what is drawn, so this handler moves the panel itself back to x
 * = -80% of the width, marks it closed with tag 0 and hides the overlay. On a 1080 px wide screen
 * the panel then spans -864 to 0.
 */
public static String  _animationclose_animationend() throws Exception{
mostCurrent._pnlleft.SetLayout((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * After the slide-in, this moves the panel's real position to x = 0, marks it open with tag 1,
 * shows the overlay and re-enables animations.
 */
public static String  _animationopen_animationend() throws Exception{
mostCurrent._pnlleft.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(1));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Starts the slide-out only when no animation is running. The panel is translated by -80% of the
 * width while the overlay fades from opaque to transparent, both over 500 ms. The overlay
 * animation has no event name, so only AnimationClose_AnimationEnd reports completion.
 */
public static String  _closemenu() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _panimlefthide = null;
anywheresoftware.b4a.objects.AnimationWrapper _panimoverlayhide = null;
if (_banimationdone==anywheresoftware.b4a.keywords.Common.True) { 
_panimlefthide = new anywheresoftware.b4a.objects.AnimationWrapper();
_panimlefthide.InitializeTranslate(mostCurrent.activityBA,"AnimationClose",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)*-1),(float) (0));
_panimlefthide.setDuration((long) (500));
_panimlefthide.Start((android.view.View)(mostCurrent._pnlleft.getObject()));
_panimoverlayhide = new anywheresoftware.b4a.objects.AnimationWrapper();
_panimoverlayhide.InitializeAlpha(mostCurrent.activityBA,"",(float) (1.0),(float) (0));
_panimoverlayhide.setDuration((long) (500));
_panimoverlayhide.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds the hidden side menu: an 80% wide translucent panel placed left of the screen, holding a
 * header label, a white inner panel and a scroll view that _fillmenu fills with state names. The
 * overlay is added before the panel so the panel draws above it.
 */
public static String  _createleftmenu() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.AnimationWrapper _panimoverlayhide = null;
mostCurrent._svleftcontainer.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._svleftcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._svleftcontainer.getObject());
// Hides the scroll bar through reflection. The setOverScrollMode call sits in a try block; a
// failure there is recorded and the menu is still built.
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try { 
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
mostCurrent._pnlleft.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleft.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
// Tag 0 means closed; _activity_keypress and the two animation-end subs read and write this tag.
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnlleftcontent.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleftcontent.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlleft.AddView((android.view.View)(mostCurrent._pnlleftcontent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleftcontentinside.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleftcontentinside.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The inner panel is inset by 1 dip on each side, below the 12.11% high header, leaving a 1 dip
// border of the content panel around it. Its height is the remaining 87.89% of the screen minus 2
// dip for the insets.
mostCurrent._pnlleftcontent.AddView((android.view.View)(mostCurrent._pnlleftcontentinside.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87.89),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setText(BA.ObjectToCharSequence("\u0627\u0633\u062a\u0627\u0646 \u0647\u0627"));
// Text size scales with screen height: 350 times 8% of the height, divided by the pixel size of
// 1000 dip. For a 2000 px tall screen at density 3 that gives 350 × 160 ÷ 3000 ≈ 18.7.
_lbl.setTextSize((float) ((350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._pnlleftcontent.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),mostCurrent._pnlleftcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA));
mostCurrent._pnlleftcontentinside.AddView((android.view.View)(mostCurrent._svleftcontainer.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._pnloverlay.Initialize(mostCurrent.activityBA,"Overlay");
mostCurrent._pnloverlay.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
// A zero-length alpha animation raising HideOverlay makes the overlay invisible at once: its end
// sub hides the view, so the overlay does not cover the screen until the menu opens.
_panimoverlayhide = new anywheresoftware.b4a.objects.AnimationWrapper();
_panimoverlayhide.InitializeAlpha(mostCurrent.activityBA,"HideOverlay",(float) (1.0),(float) (0));
_panimoverlayhide.setDuration((long) (0));
_panimoverlayhide.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnloverlay.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Placed at x = -80% of the width, so it starts fully beyond the left edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlleft.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_fillmenu();
return "";
}
/**
 * Sets the background and adds a transparent tap area over the top 12% that opens a web page. It
 * then adds a header image chosen by _iagentlisttype, followed by either the distance list (type
 * 0) or the state button, a shorter list and the side menu (other types). The list contents are
 * filled later by a delayed call.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlopensite = null;
// The background bitmap is kept in main and decoded only when not yet initialized, sampled to the
// device layout size read in _globals.
if (mostCurrent._main._bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
_pnlopensite = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlopensite.Initialize(mostCurrent.activityBA,"OpenSite");
_pnlopensite.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_pnlopensite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
// Type 0 and types 1 to 5 pick different header images; any other value leaves the image view
// without a bitmap.
switch (BA.switchObjectToInt(_iagentlisttype,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_06-2.png").getObject()));
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_06-1.png").getObject()));
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
switch (BA.switchObjectToInt(_iagentlisttype,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
mostCurrent._svinputdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svinputdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The left edge centers the 73.34% wide list at (100% − 73.34%) ÷ 2 of the width. On a 1080 px
// screen that is (1080 − 792) ÷ 2 = 144 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svinputdata.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA));
// CallSubDelayed runs GetNearAgents after the current event finishes, so the views added here
// exist before the list is filled.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,agentslist.getObject(),"GetNearAgents");
 break; }
// The default branch covers every non-zero type, including values outside 1 to 5.
default: {
mostCurrent._imgselectstate.Initialize(mostCurrent.activityBA,"SelectState");
mostCurrent._imgselectstate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgselectstate.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_agents_05.png").getObject()));
// The button's top is the height minus 7.8% minus 6.5%, so its 6.5% tall body ends 7.8% above the
// bottom. On a 2000 px tall screen it spans 1714 to 1844.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgselectstate.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
mostCurrent._svinputdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svinputdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Here the list is 55% tall instead of 66%, leaving room for the state button below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svinputdata.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA));
_createleftmenu();
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,agentslist.getObject(),"GetAgentList","",_iagentlisttype);
 break; }
}
;
return "";
}
/**
 * Adds one label per state name from cpublic._getagentsstate to the side menu scroll view,
 * stacking them by measured text height with a 1 dip gray line after each. It then sizes the
 * scroll panel to the total, so it can scroll.
 */
public static String  _fillmenu() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.List _agentsstate = null;
int _r = 0;
int _itop = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_itop = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_agentsstate = new anywheresoftware.b4a.objects.collections.List();
_agentsstate.Initialize();
_agentsstate = mostCurrent._cpublic._getagentsstate(mostCurrent.activityBA);
{
final int step9 = (int) (0+1);
final int limit9 = (int) (_agentsstate.getSize()-1);
for (_r = (int) (0) ; (step9 > 0 && _r <= limit9) || (step9 < 0 && _r >= limit9); _r = ((int)(0 + _r + step9)) ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"MenuItemSelected");
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lbl.setText(BA.ObjectToCharSequence(_agentsstate.Get(_r)));
_lbl.setTextSize((float) ((350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
// The label's text becomes its tag, which _menuitemselected_click passes as the state to
// GetAgentList.
_lbl.setTag(_lbl.getText());
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// A height of -2 is WRAP_CONTENT, so the label sizes itself to its text. itop is advanced by
// measuring the same text, because the label has not been laid out yet.
mostCurrent._svleftcontainer.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_itop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (-2));
// Each step adds the label's measured height plus 1 dip, and the line is then placed at the new
// itop, the same top the next label gets. With 60 px of text and 1 dip = 3 px, labels start at 0,
// 63 and 126, and lines are drawn at 63, 126 and 189.
_itop = (int) (_itop+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
if (_r<=(_agentsstate.getSize()-1)) { 
mostCurrent._svleftcontainer.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_itop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
 }
};
// The final height is the sum of the measured heights plus 1 dip per entry; with no states it is
// 0.
mostCurrent._svleftcontainer.getPanel().setHeight(_itop);
mostCurrent._svleftcontainer.getPanel().Invalidate();
return "";
}
public static String  _fusedlocationprovider1_connectionfailed(int _errorcode) throws Exception{
// Only error code 7 triggers a reconnect; every other code is ignored.
switch (BA.switchObjectToInt(_errorcode,(int) (7))) {
case 0: {
_fusedlocationprovider1.Connect();
 break; }
}
;
return "";
}
public static String  _fusedlocationprovider1_connectionsuccess() throws Exception{
uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest _lr = null;
// Takes the last known fix first, then requests a single update (SetNumUpdates 1) with 1000 ms
// intervals, a 25 m smallest displacement and priority 102. The update arrives in
// _fusedlocationprovider1_locationchanged.
mostCurrent._lastlocation = _fusedlocationprovider1.GetLastKnownLocation();
if (mostCurrent._lastlocation.IsInitialized()) { 
 };
_lr = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest();
_lr.Initialize();
_lr.SetInterval((long) (1000));
_lr.SetFastestInterval((long) (1000));
_lr.SetNumUpdates((int) (1));
_lr.SetPriority((int) (102));
_lr.SetSmallestDisplacement((float) (25));
_fusedlocationprovider1.RequestLocationUpdates(_lr.getObject());
return "";
}
public static String  _fusedlocationprovider1_connectionsuspended(int _cause) throws Exception{
// Causes 2 and 1 return at once, and so does every other cause; no reconnect is attempted here.
switch (BA.switchObjectToInt(_cause,(int) (2),(int) (1))) {
case 0: 
case 1: {
if (true) return "";
 break; }
}
;
return "";
}
public static String  _fusedlocationprovider1_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location) throws Exception{
// Stores the new fix for the next GetNearAgents run; the list already on screen is not redrawn
// from here.
mostCurrent._lastlocation = _location;
return "";
}
/**
 * Replaces the list contents with the agents that cpublic._getagents returns for the given state
 * and type. Each row is a tappable panel tagged with the agent ID, holding a name line and a
 * detail line, and is appended below the previous row. An empty or uninitialized map shows a
 * single message instead.
 */
public static String  _getagentlist(String _state,int _agenttype) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.Map _mapagents = null;
cpublic._agentstructure _agent = null;
int _r = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstaff = null;
anywheresoftware.b4a.objects.PanelWrapper _pnldivider = null;
int _itotalheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblnorecord = null;
// Removing the views and setting the height to 0 makes the append logic below start from the top
// on every call, including repeated calls from the state menu.
mostCurrent._svinputdata.getPanel().RemoveAllViews();
mostCurrent._svinputdata.getPanel().setHeight((int) (0));
mostCurrent._svinputdata.getPanel().Invalidate();
_su = new anywheresoftware.b4a.objects.StringUtils();
_mapagents = new anywheresoftware.b4a.objects.collections.Map();
_mapagents.Initialize();
_mapagents = mostCurrent._cpublic._getagents(mostCurrent.activityBA,_state,_agenttype);
if (_mapagents.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _mapagents.getSize()==0) { 
_lblnorecord = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnorecord.Initialize(mostCurrent.activityBA,"");
_lblnorecord.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblnorecord.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0638\u0631 \u0647\u064a\u0686 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u064a\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."));
_lblnorecord.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblnorecord.setTextSize((float) ((350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnorecord.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(_lblnorecord.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),_ibasewidth,(int) (-2));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblnorecord,1.5,1.5);
_su = new anywheresoftware.b4a.objects.StringUtils();
// The message height is taken as 1.5 times the measured text height, matching the 1.5 line spacing
// set just before, plus 10% of the screen height. The label itself sits 5% of the height from the
// top.
mostCurrent._svinputdata.getPanel().setHeight((int) ((1.5*_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblnorecord.getObject()),BA.ObjectToCharSequence(_lblnorecord.getText())))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._svinputdata.getPanel().Invalidate();
 }else {
{
final int step32 = (int) (0+1);
final int limit32 = (int) (_mapagents.getSize()-1);
for (_r = (int) (0) ; (step32 > 0 && _r <= limit32) || (step32 < 0 && _r >= limit32); _r = ((int)(0 + _r + step32)) ) {
_agent = new cpublic._agentstructure();
_agent.Initialize();
// Rows are read by index with GetValueAt, so the display order is the map's iteration order.
_agent = (cpublic._agentstructure)(_mapagents.GetValueAt(_r));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"OpenAgent");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The agent ID stored in the tag is what _openagent_click passes on to agentinfo.
_pnl.setTag((Object)(_agent.ID));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lblstaff = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstaff.Initialize(mostCurrent.activityBA,"");
_pnldivider = new anywheresoftware.b4a.objects.PanelWrapper();
_pnldivider.Initialize(mostCurrent.activityBA,"");
_pnldivider.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (229),(int) (229),(int) (229)));
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (247),(int) (177),(int) (0)));
_lbltitle.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbltitle.setText(BA.ObjectToCharSequence(_agent.Name));
_lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblstaff.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblstaff.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lblstaff.setTextSize((float) ((250*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblstaff.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
// Type 0 shows a fixed text passed through _farsidigit. Other types show the agent's state, a
// separator and the name from _getagenttypestring.
switch (BA.switchObjectToInt(_iagentlisttype,(int) (0))) {
case 0: {
_lblstaff.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u0641\u0627\u0635\u0644\u0647 23 \u0643\u064a\u0644\u0648\u0645\u062a\u0631")));
 break; }
default: {
_lblstaff.setText(BA.ObjectToCharSequence(_agent.State+" - "+_getagenttypestring(_agent.AgentType)));
 break; }
}
;
_pnl.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_ibasewidth,(int) (-2));
// The detail line starts directly below the title's measured height; the title's top is 0 because
// it was just added at 0.
_pnl.AddView((android.view.View)(_lblstaff.getObject()),(int) (0),(int) (_lbltitle.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbltitle.getObject()),BA.ObjectToCharSequence(_lbltitle.getText()))),_ibasewidth,(int) (-2));
// The row height is the sum of both measured heights. A 70 px title and a 55 px detail give a 125
// px row, and every row except the last gets a 1 dip divider in its bottom dip.
_itotalheight = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbltitle.getObject()),BA.ObjectToCharSequence(_lbltitle.getText()))+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblstaff.getObject()),BA.ObjectToCharSequence(_lblstaff.getText())));
if (_r<_mapagents.getSize()-1) { 
_pnl.AddView((android.view.View)(_pnldivider.getObject()),(int) (0),(int) (_itotalheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
// Each row is placed at the panel's current height, which then grows by the row's height. Rows of
// 125, 125 and 110 px therefore start at 0, 125 and 250, leaving a 360 px panel.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),mostCurrent._svinputdata.getPanel().getHeight(),_ibasewidth,_itotalheight);
mostCurrent._svinputdata.getPanel().setHeight(mostCurrent._svinputdata.getPanel().getHeight()+_itotalheight);
 }
};
mostCurrent._svinputdata.getPanel().Invalidate();
// Scrolls back to the top after a reload.
mostCurrent._svinputdata.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _getagenttypestring(int _agenttype) throws Exception{
// Types 1 to 5 map to fixed labels; any other value gives an empty string, leaving only the state
// and the separator in the detail line.
switch (BA.switchObjectToInt(_agenttype,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
if (true) return "\u0641\u0631\u0648\u0634";
 break; }
case 1: {
if (true) return "\u0641\u0631\u0648\u0634 \u0648 \u062e\u062f\u0645\u0627\u062a \u067e\u0633 \u0627\u0632 \u0641\u0631\u0648\u0634";
 break; }
case 2: {
if (true) return "\u062e\u062f\u0645\u0627\u062a \u067e\u0633 \u0627\u0632 \u0641\u0631\u0648\u0634";
 break; }
case 3: {
if (true) return "\u062a\u062c\u0647\u06cc\u0632\u0627\u062a \u0635\u0646\u0639\u062a\u06cc";
 break; }
case 4: {
if (true) return "\u0642\u0637\u0639\u0627\u062a";
 break; }
}
;
return "";
}
// Maps a bearing in degrees to a compass direction name, in 22.5 degree sectors.
public static String  _getbearing(float _bearing) throws Exception{
double _iorientation = 0;
int _i = 0;
// NumberFormat2 with one fraction digit and no grouping rounds the bearing to a tenth before it is
// parsed back into a double.
_iorientation = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_bearing,(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False));
// Positive bearings use the first set of names, and zero or negative bearings use the mirrored
// set. The sector index is the bearing divided by 22.5, truncated and then raised by one when
// there is a remainder: 50 ÷ 22.5 = 2.22 gives 2, and the remainder makes it 3.
if (_iorientation>0) { 
_i = (int) ((_iorientation/(double)(22.5)));
if ((_iorientation-(_i*(22.5)))>0) { 
_i = (int) (_i+1);
 };
// switchObjectToInt returns the position of i among 1 to 8. So i = 1 gives case 0, i = 2 or 3
// gives case 1 or 2, and i = 8 (exactly 180) gives case 7; an index with no match falls through to
// the empty result.
switch (BA.switchObjectToInt(_i,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
case 0: {
if (true) return "\u0634\u0645\u0627\u0644";
 break; }
case 1: 
case 2: {
if (true) return "\u0634\u0645\u0627\u0644 \u0634\u0631\u0642\u06cc";
 break; }
case 3: 
case 4: {
if (true) return "\u0634\u0631\u0642";
 break; }
case 5: 
case 6: {
if (true) return "\u062c\u0646\u0648\u0628 \u0634\u0631\u0642\u06cc";
 break; }
case 7: {
if (true) return "\u062c\u0646\u0648\u0628";
 break; }
}
;
 }else {
// Negative bearings use the absolute value with the same rounding. A bearing of exactly 0 gives i
// = 0, which matches no case, so the sub returns an empty string.
_i = (int) ((anywheresoftware.b4a.keywords.Common.Abs(_iorientation)/(double)(22.5)));
if ((anywheresoftware.b4a.keywords.Common.Abs(_iorientation)-(_i*(22.5)))>0) { 
_i = (int) (_i+1);
 };
switch (BA.switchObjectToInt(_i,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
case 0: {
if (true) return "\u0634\u0645\u0627\u0644";
 break; }
case 1: 
case 2: {
if (true) return "\u0634\u0645\u0627\u0644 \u063a\u0631\u0628\u06cc";
 break; }
case 3: 
case 4: {
if (true) return "\u063a\u0631\u0628";
 break; }
case 5: 
case 6: {
if (true) return "\u062c\u0646\u0648\u0628 \u063a\u0631\u0628\u06cc";
 break; }
case 7: {
if (true) return "\u062c\u0646\u0648\u0628";
 break; }
}
;
 };
return "";
}
/**
 * Asks the location helper for its provider list, then for each provider's last fix, and keeps the
 * fix with the largest time at index 1, copying latitude, longitude and accuracy from indexes 2 to
 * 4. All fields stay 0 when no provider reports a time above 0.
 */
public static cpublic._locationstructure  _getlastlocation() throws Exception{
cpublic._locationstructure _loc = null;
anywheresoftware.b4a.objects.collections.List _location = null;
anywheresoftware.b4a.objects.collections.List _justproviders = null;
long _lasttime = 0L;
int _i = 0;
String _providername = "";
_location = new anywheresoftware.b4a.objects.collections.List();
_justproviders = new anywheresoftware.b4a.objects.collections.List();
_loc = new cpublic._locationstructure();
_loc.Initialize();
_loc.Latitude = 0;
_loc.Longitude = 0;
_loc.Accuracy = 0f;
_loc.LastTime = 0L;
_justproviders.Initialize();
_justproviders.setObject(mostCurrent._lm.findLastLocation(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)));
// Every fifth entry of the list holds a provider name.
{
final int step5 = (int) (0+5);
final int limit5 = (int) (_justproviders.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_providername = BA.ObjectToString(_justproviders.Get(_i));
_location.Initialize();
_location.setObject(mostCurrent._lm.findLastLocation(_providername));
// A provider whose list is too short or holds values that cannot be converted throws here. The
// exception is recorded and the loop moves on to the next provider.
try { 
if ((BA.ObjectToNumber(_location.Get((int) (1)))>_lasttime)) { 
_lasttime = BA.ObjectToLongNumber(_location.Get((int) (1)));
_loc.LastTime = BA.ObjectToLongNumber(_location.Get((int) (1)));
_loc.Latitude = BA.ObjectToNumber(_location.Get((int) (2)));
_loc.Longitude = BA.ObjectToNumber(_location.Get((int) (3)));
_loc.Accuracy = (float) (BA.ObjectToNumber(_location.Get((int) (4))));
 };
 } 
       catch (Exception e527) {
			processBA.setLastException(e527); };
 }
};
return _loc;
}
/**
 * Fills the list with every agent that has coordinates, sorted by straight-line distance from the
 * device. Each row shows the name and a distance text with a direction, and every row is a fixed
 * 12% of the screen height tall.
 */
public static String  _getnearagents() throws Exception{
cpublic._locationstructure _lastloc = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.Map _mapagents = null;
anywheresoftware.b4a.objects.collections.List _subdata = null;
cpublic._agentstructure _agent = null;
_agentdata _subdatarow = null;
anywheresoftware.b4a.gps.LocationWrapper _loc = null;
anywheresoftware.b4a.gps.LocationWrapper _toloc = null;
String _orientation = "";
float _distance = 0f;
int _k = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldistance = null;
anywheresoftware.b4a.objects.PanelWrapper _pnldivider = null;
int _r = 0;
// A latitude or longitude of exactly 0 counts as unknown, and the stored fix is then overwritten
// with the newest provider fix from _getlastlocation.
if (mostCurrent._lastlocation.getLatitude()==0 || mostCurrent._lastlocation.getLongitude()==0) { 
_lastloc = new cpublic._locationstructure();
_lastloc.Initialize();
_lastloc = _getlastlocation();
mostCurrent._lastlocation.setLatitude(_lastloc.Latitude);
mostCurrent._lastlocation.setLongitude(_lastloc.Longitude);
 };
// If the position is still unknown, a toast is shown and the list is left as it was.
if (mostCurrent._lastlocation.getLatitude()==0 || mostCurrent._lastlocation.getLongitude()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u062a \u0645\u0634\u062e\u0635 \u0646\u0628\u0648\u062f\u0646 \u0645\u0648\u0642\u0639\u06cc\u062a \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc\u060c \u0627\u0645\u0643\u0627\u0646 \u062a\u0639\u06cc\u06cc\u0646 \u0641\u0627\u0635\u0644\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f\n\u062c\u06cc \u067e\u06cc \u0627\u0633 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0631\u0648\u0634\u0646 \u0648 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0645\u0648\u0642\u0639\u06cc\u062a \u06cc\u0627\u0628\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_mapagents = new anywheresoftware.b4a.objects.collections.Map();
_mapagents.Initialize();
_mapagents = mostCurrent._cpublic._getagents(mostCurrent.activityBA,"",(int) (0));
_subdata = new anywheresoftware.b4a.objects.collections.List();
_subdata.Initialize();
{
final int step20 = (int) (0+1);
final int limit20 = (int) (_mapagents.getSize()-1);
for (_r = (int) (0) ; (step20 > 0 && _r <= limit20) || (step20 < 0 && _r >= limit20); _r = ((int)(0 + _r + step20)) ) {
_agent = new cpublic._agentstructure();
_agent.Initialize();
_agent = (cpublic._agentstructure)(_mapagents.GetValueAt(_r));
// Agents with a zero latitude or longitude are skipped, so they never appear in this list.
if (_agent.Lat==0 || _agent.Lon==0) { 
if (true) continue;};
_subdatarow = new _agentdata();
_subdatarow.Initialize();
_loc = new anywheresoftware.b4a.gps.LocationWrapper();
_loc.Initialize();
_loc.setLatitude(mostCurrent._lastlocation.getLatitude());
_loc.setLongitude(mostCurrent._lastlocation.getLongitude());
_toloc = new anywheresoftware.b4a.gps.LocationWrapper();
_toloc.Initialize();
_toloc.setLatitude(_agent.Lat);
_toloc.setLongitude(_agent.Lon);
// Bearing and distance are both measured from the device to the agent, and _getbearing turns the
// bearing in degrees into a direction name.
_orientation = _getbearing(_loc.BearingTo((android.location.Location)(_toloc.getObject())));
_distance = _loc.DistanceTo((android.location.Location)(_toloc.getObject()));
// The raw float distance is kept for sorting, while the formatted text goes into the nested
// display record.
_subdatarow.Distance = _distance;
// Below 1000 m the text uses whole meters; from 1000 m on it uses whole kilometers, truncated by
// the int cast. So 999.6 m shows 999 and 2650 m shows 2.
if (_distance<1000) { 
_subdatarow.Data.Distance = "\u0641\u0627\u0635\u0644\u0647 "+BA.NumberToString((int) (_distance))+" \u0645\u062a\u0631  - "+_orientation;
 }else {
_subdatarow.Data.Distance = "\u0641\u0627\u0635\u0644\u0647 "+BA.NumberToString((int) (_distance/(double)1000))+" \u0643\u06cc\u0644\u0648\u0645\u062a\u0631  - "+_orientation;
 };
_subdatarow.Data.Title = _agent.Name;
_subdatarow.Data.ID = BA.NumberToString(_agent.ID);
_subdatarow.Data.IsSelected = (int) (1);
_subdata.Add((Object)(_subdatarow));
 }
};
// Sorts ascending on the float Distance field, so the nearest agent comes first.
_subdata.SortType("Distance",anywheresoftware.b4a.keywords.Common.True);
_su = new anywheresoftware.b4a.objects.StringUtils();
_k = _subdata.getSize();
{
final int step20 = (int) (0+1);
final int limit20 = (int) (_subdata.getSize()-1);
for (_r = (int) (0) ; (step20 > 0 && _r <= limit20) || (step20 < 0 && _r >= limit20); _r = ((int)(0 + _r + step20)) ) {
_subdatarow = new _agentdata();
_subdatarow.Initialize();
_subdatarow = (_agentdata)(_subdata.Get(_r));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"OpenAgent");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnl.setTag((Object)(_subdatarow.Data.ID));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbldistance = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldistance.Initialize(mostCurrent.activityBA,"");
_pnldivider = new anywheresoftware.b4a.objects.PanelWrapper();
_pnldivider.Initialize(mostCurrent.activityBA,"");
_pnldivider.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (229),(int) (229),(int) (229)));
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (247),(int) (177),(int) (0)));
_lbltitle.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbltitle.setText(BA.ObjectToCharSequence(_subdatarow.Data.Title));
_lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lbldistance.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbldistance.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lbldistance.setTextSize((float) ((250*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbldistance.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lbldistance.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,_subdatarow.Data.Distance)));
_pnl.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_ibasewidth,(int) (-2));
_pnl.AddView((android.view.View)(_lbldistance.getObject()),(int) (0),(int) (_lbltitle.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbltitle.getObject()),BA.ObjectToCharSequence(_lbltitle.getText()))),_ibasewidth,(int) (-2));
// The last row gets no divider; k is the row count.
if (_r<(_k-1)) { 
_pnl.AddView((android.view.View)(_pnldivider.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
// Row r starts at r × 12% of the height. On a 2000 px tall screen rows are 240 px and start at 0,
// 240 and 480, and five rows make the panel 1200 px tall.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (_r*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)),_ibasewidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
 }
};
mostCurrent._svinputdata.getPanel().setHeight((int) (_k*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)));
mostCurrent._svinputdata.getPanel().Invalidate();
mostCurrent._svinputdata.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Runs through the globals event before activity_create and creates fresh wrappers on the current
 * instance. Each new instance therefore starts with animations allowed, a new location helper and
 * an empty location.
 */
public static String  _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblpagetitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgdivider = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgselectstate = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svinputdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_banimationdone = false;
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pnlleft = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlleftcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlleftcontentinside = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svleftcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnloverlay = new anywheresoftware.b4a.objects.PanelWrapper();
_ibasewidth = 0;
_ibasewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA);
mostCurrent._lm = new smith.ed.location2.FindLocation();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
// Supplies the device width and height that _createui uses to sample the background bitmap.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._lastlocation = new anywheresoftware.b4a.gps.LocationWrapper();
return "";
}
public static String  _hideoverlay_animationend() throws Exception{
// Ends the zero-length fade started in _createleftmenu by hiding the overlay.
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Closes the menu and reloads the list for the tapped state, whose name is the label's tag. The
 * reload is delayed, so it runs after this click event returns.
 */
public static String  _menuitemselected_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _mnuitem = null;
_mnuitem = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_mnuitem.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_closemenu();
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,agentslist.getObject(),"GetAgentList",_mnuitem.getTag(),_iagentlisttype);
return "";
}
public static String  _openagent_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _agent = null;
_agent = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_agent.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is the agent ID: an int in GetAgentList rows and a string in GetNearAgents rows, and
// BA.ObjectToNumber converts either. It has to be written to agentinfo before StartActivity so the
// new screen can read it.
mostCurrent._agentinfo._iagentid = (int) (BA.ObjectToNumber(_agent.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._agentinfo.getObject()));
return "";
}
/**
 * Counterpart of _closemenu. It scrolls the menu to the top, slides the panel in by 80% of the
 * width and fades the overlay in over 500 ms. Only AnimationOpen_AnimationEnd moves the panel's
 * real position and re-enables animations.
 */
public static String  _openmenu() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _panimlefthide = null;
anywheresoftware.b4a.objects.AnimationWrapper _panimoverlayhide = null;
if (_banimationdone==anywheresoftware.b4a.keywords.Common.True) { 
try { 
mostCurrent._svleftcontainer.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e52) {
			processBA.setLastException(e52);
 };
_panimlefthide = new anywheresoftware.b4a.objects.AnimationWrapper();
_panimlefthide.InitializeTranslate(mostCurrent.activityBA,"AnimationOpen",(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(float) (0));
_panimlefthide.setDuration((long) (500));
_panimlefthide.Start((android.view.View)(mostCurrent._pnlleft.getObject()));
_panimoverlayhide = new anywheresoftware.b4a.objects.AnimationWrapper();
_panimoverlayhide.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1.0));
_panimoverlayhide.setDuration((long) (500));
_panimoverlayhide.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// Opens a fixed web address with a VIEW intent; any exception from starting it is recorded rather
// than thrown.
try { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","http://www.company.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
return "";
}
/**
 * The overlay's event handlers are empty, so taps on the dimmed area do nothing.
 */
public static String  _overlay_click() throws Exception{
return "";
}
public static String  _overlay_long_click() throws Exception{
return "";
}
public static String  _overlay_longclick() throws Exception{
return "";
}
/**
 * Sets process-wide defaults: list type 0 and a new, not yet initialized fused provider wrapper,
 * which _activity_create initializes on the first create.
 */
public static String  _process_globals() throws Exception{
_iagentlisttype = (int) (0);
_iagentlisttype = (int) (0);
_fusedlocationprovider1 = new uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
return "";
}
public static String  _selectstate_click() throws Exception{
// Tapping the state button opens the side menu.
_openmenu();
return "";
}
/**
 * Row record for GetNearAgents. Distance holds the numeric meters used by SortType, and Data holds
 * the display strings. Initialize has to run first, because it creates Data before its fields are
 * set.
 */
public static class _agentdata{
public boolean IsInitialized;
public _agentsubdata Data;
public float Distance;
public void Initialize() {
IsInitialized = true;
Data = new _agentsubdata();
Distance = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Display fields for one nearby agent: ID as a string for the row tag, the title, and the
 * formatted distance text.
 */
public static class _agentsubdata{
public boolean IsInitialized;
public String ID;
public String Title;
public String Distance;
public int IsSelected;
public void Initialize() {
IsInitialized = true;
ID = "";
Title = "";
Distance = "";
IsSelected = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
