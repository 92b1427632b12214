/*
 * Runs a full-screen map screen that marks one destination and can fetch and draw a driving route
 * to it from the device's last known position. The Activity lifecycle methods build the runtime
 * context and poll until the first layout has a size. Only then do they create the per-instance
 * wrappers in _globals and raise activity_create. The static handlers then build the header, the
 * map panel and an optional slide-in menu, defer ShowMap, and react to map-ready, HTTP-job and
 * XML-parser events. State is shared through the static mostCurrent instance and the static inputs
 * _iagentid, _dlat, _dlon, _mapusagetype and _bshowmenu, which must be set before the screen is
 * created.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static fields are shared by every instance in the process, while the layout, the activity
 * context and the view wrappers belong to one instance. The static event handlers further down
 * reach instance state only through mostCurrent.
 */
public class mapviewer extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Delayed runnables and every static
	 * handler dereference it, so they only reach a live instance while it is created or in the
	 * foreground.
	 */
	public static mapviewer mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a
	 * width. This guard makes afterFirstLayout run at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process finishes. onCreate uses it to decide
	 * whether to build processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance that was paused without finishing. It is set in onPause and
     * cleared in onDestroy, so a later onCreate can finish a stale copy without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processBA is built only once, from the application context, so it outlives any single
        // Activity instance. Later creates reuse it and instead finish the older instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.mapviewer");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is read and stored once per process, because this branch runs only on
	        // the first create.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps a re-created instance from finishing itself when the stored
			// reference still points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mapviewer).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
		// Clears the old activity context reference. afterFirstLayout publishes a fresh one only
		// after this instance has a measured layout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout scheduled for this instance will run afterFirstLayout
		// again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is scheduled here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a non-zero width. It then copies the measured
	 * height and width into the layout params, pinning the root size before any view is added.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after onPause, so polling stops for a screen that was paused
			// before its first layout.
			if (mostCurrent == null)
				return;
            
			// A zero width means the first layout pass has not happened yet, so the poll re-posts
			// itself and tries again 5 ms later.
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
	/**
	 * Creates the per-instance activity context bound to the measured layout and publishes it
	 * through a weak reference. It then builds the activity wrapper, initializes globals, raises
	 * the create event and then the first resume event.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current between the post and this run. In that case,
        // setup for this stale instance is dropped.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.mapviewer");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter restarts at 0 for each created screen.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) 
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.mapviewer", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and per-instance globals are both set up before activity_create.
        // _activity_create relies on _globals having created _lm, _mylocation and every view
        // wrapper it touches.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mapviewer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so the handler sees true exactly once per process.
		isFirst = false;
		// mostCurrent is re-checked because the create handler ran in between. If another instance
		// is now current, the resume steps below are skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mapviewer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the options
        // menu is rebuilt after the create handler had a chance to add items. Any failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are collected lazily here and turned into real menu entries only in
	 * onCreateOptionsMenu.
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
            // The action bar home button is enabled through reflection, and only when a handler
            // for activity_actionbarhomeclick exists. Exceptions are printed and the menu is still
            // built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no collected items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar go into the action bar when it has space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry gets a listener that raises the item's event name, lowercased, with a
			// _click suffix.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button arrives with the android.R.id.home id and is routed to its own
    // event. Every other id goes to the default handling.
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds one lowercased event name per menu entry and raises that name plus _click, passing the
	 * item title as the sender.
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
     * The returned class is the target that CallSubDelayed and the HTTP job use to route later
     * calls back into this screen's static handlers.
     */
    public static Class<?> getObject() {
		return mapviewer.class;
	}
    /**
     * These act as three-state caches: null means not yet checked, otherwise they hold whether the
     * key handler exists, so subExists runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, the back key is reported as handled at once and the keypress
            // event runs from a posted runnable. Whether the screen finishes is then decided there
            // rather than in this call.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler synchronously, and its result decides whether the key
                // is consumed.
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
        /**
         * A null or true handler result consumes the key. A false result on the back key finishes
         * the screen, and a false result on any other key falls through. For example,
         * _activity_keypress returns False when the side menu is closed, so back finishes the
         * screen.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Uses the same rule as keypress: a null or true result consumes the key, and false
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
		// Storing the new intent makes later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the screen is paused before afterFirstLayout ran. The pause
        // event is then skipped because no create event was raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells a user or code-initiated close apart from a plain pause. The same
        // value is passed to activity_pause.
        BA.LogInfo("** Activity (mapviewer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops the layout poll and makes any pending ResumeMessage a no-op.
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, so the next create can
        // finish it.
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
        	// The resume event is posted rather than raised inline, and ResumeMessage drops it if
        	// this instance stops being current before it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result is forwarded so that the code that started the request receives it.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one permission event per entry, pairing the permission name with a flag. A grant
        // value of 0 equals PackageManager.PERMISSION_GRANTED, so the flag is true only for
        // granted permissions.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * Holds the target instance only weakly. run ignores the message unless that same instance is
     * still current.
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
            BA.LogInfo("** Activity (mapviewer) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagelogo = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _googlemap1 = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mapfragment1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _mappanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmark = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmenubutton = null;
/**
 * The agent id is an input. When it is non-zero, _activity_create replaces _dlat and _dlon with
 * that agent's coordinates.
 */
public static int _iagentid = 0;
/**
 * _dlat and _dlon are the destination coordinates. They are used for the marker, the camera target
 * and the route destination.
 */
public static double _dlat = 0;
public static double _dlon = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleft = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleftcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleftcontentinside = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svleftcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnloverlay = null;
/**
 * A value of 1, when the menu is enabled, adds a wide mark image beside the menu button. Any other
 * value adds only the menu button.
 */
public static int _mapusagetype = 0;
/**
 * Gates both the floating menu button and the creation of the slide-in left menu.
 */
public static boolean _bshowmenu = false;
/**
 * Holds the decoded route points, replaced whenever a points element closes in the directions XML.
 */
public anywheresoftware.b4a.objects.collections.List _lstroute = null;
/**
 * Route length in meters, reset to 0 before each request and summed from the qualifying value
 * elements.
 */
public static int _iactualdistance = 0;
public anywheresoftware.b4a.samples.httputils2.httpjob _job1 = null;
public anywheresoftware.b4a.objects.SaxParser _xmlparser = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper _direction = null;
public anywheresoftware.b4a.gps.LocationWrapper _mylocation = null;
public smith.ed.location2.FindLocation _lm = null;
/**
 * True while no menu slide animation is running. _openmenu and _closemenu do nothing while it is
 * false, and the animation end handlers set it back to true.
 */
public static boolean _banimationdone = false;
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
 * Calls initializeProcessGlobals on the main class through reflection. Any failure is rethrown
 * unchecked, which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * The location finder is initialized first because _getlastlocation queries it. The destination is
 * resolved before the UI is built, so ShowPlace and the route request later read the final _dlat
 * and _dlon.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
cpublic._agentstructure _tmpagent = null;
cpublic._locationstructure _tmploc = null;
mostCurrent._lm.Initialize(processBA,"Location");
if (_iagentid!=0) { 
_tmpagent = new cpublic._agentstructure();
_tmpagent.Initialize();
_tmpagent = mostCurrent._cpublic._getagent(mostCurrent.activityBA,_iagentid);
_dlat = _tmpagent.Lat;
_dlon = _tmpagent.Lon;
 };
// _mylocation is filled from the newest stored fix. When none is found, _getlastlocation returns
// latitude and longitude 0.
mostCurrent._mylocation.Initialize();
_tmploc = new cpublic._locationstructure();
_tmploc.Initialize();
_tmploc = _getlastlocation();
mostCurrent._mylocation.setLatitude(_tmploc.Latitude);
mostCurrent._mylocation.setLongitude(_tmploc.Longitude);
_createui();
return "";
}
/**
 * Only the back key is handled, and only while the left menu exists and is open (tag 1); the key
 * is then consumed by returning True. Depending on _isbados, the menu either snaps shut without
 * animation or slides closed. With the menu closed, missing or for any other key, False is
 * returned, so runDirectly finishes the screen on back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlleft.IsInitialized()) { 
if (mostCurrent._pnlleft.getTag().equals((Object)(1))) { 
if (mostCurrent._cpublic._isbados(mostCurrent.activityBA)) { 
// Moves the panel straight to its hidden position. On a 1080 px wide screen, 80%x is 864, so the
// left edge at -864 puts the whole panel just off the left side.
mostCurrent._pnlleft.SetLayout((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
 }else {
_closemenu();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A view translate animation only shifts the drawing and not the real position. At the end of the
 * close animation, the panel is therefore moved to its off-screen layout, tagged closed, and the
 * overlay is hidden.
 */
public static String  _animationclose_animationend() throws Exception{
mostCurrent._pnlleft.SetLayout((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The open animation ends with the panel really placed at x = 0 and tagged 1. _activity_keypress
 * checks that tag to know the menu is open.
 */
public static String  _animationopen_animationend() throws Exception{
mostCurrent._pnlleft.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(1));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Slides the panel left by 80%x and fades the overlay from 1 to 0, both over 500 ms. The
 * AnimationClose end event then finalizes the layout. The flag is cleared so that taps during the
 * animation are ignored.
 */
public static String  _closemenu() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _ta = null;
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
if (_banimationdone) { 
_ta = new anywheresoftware.b4a.objects.AnimationWrapper();
_ta.InitializeTranslate(mostCurrent.activityBA,"AnimationClose",(float) (0),(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(float) (0));
_ta.setDuration((long) (500));
_ta.Start((android.view.View)(mostCurrent._pnlleft.getObject()));
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeAlpha(mostCurrent.activityBA,"",(float) (1.0),(float) (0));
_a.setDuration((long) (500));
_a.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds the hidden side menu. _pnlleft, a black panel at alpha 180, contains a content panel with
 * a header label and a white inner panel. The inner panel holds the scroll view that _fillmenu
 * fills. The full-screen overlay is added before _pnlleft, so the panel draws above it.
 */
public static String  _createleftmenu() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
mostCurrent._svleftcontainer.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._svleftcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = (Object)(mostCurrent._svleftcontainer.getObject());
// The scroll bar is turned off through reflection. setOverScrollMode(2) is View.OVER_SCROLL_NEVER,
// and it is wrapped in try so a failure is only recorded.
_rf.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try {
_rf.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e276) {
			processBA.setLastException(e276); };
mostCurrent._pnlleft.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleft.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,(int) (0),(int) (0),(int) (0)));
// Tag 0 marks the menu as closed. The open and close end handlers switch it between 0 and 1.
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnlleftcontent.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleftcontent.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlleft.AddView((android.view.View)(mostCurrent._pnlleftcontent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleftcontentinside.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleftcontentinside.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The inner panel sits below the 12.11%y header with a 1 dip inset on each side. On a 2000 px tall
// screen, that gives a top of 242 + 1 dip and a height of 1757 - 2 dip, since 12.11 + 87.89 =
// 100%y.
mostCurrent._pnlleftcontent.AddView((android.view.View)(mostCurrent._pnlleftcontentinside.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87.89),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setText(BA.ObjectToCharSequence("\u06af\u0632\u064a\u0646\u0647 \u0647\u0627"));
// The text size follows screen height. On a 1600 px screen at density 2, 8%y is 128 and
// DipToCurrent(1000) is 2000, giving 350 × 128 / 2000 = 22.4.
_lbl.setTextSize((float) (350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.0),mostCurrent.activityBA)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._pnlleftcontent.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),mostCurrent._pnlleftcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA));
// The scroll view starts 5 dip below the inner panel's top and is 85.5%y minus 5 dip tall.
mostCurrent._pnlleftcontentinside.AddView((android.view.View)(mostCurrent._svleftcontainer.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._pnloverlay.Initialize(mostCurrent.activityBA,"Overlay");
mostCurrent._pnloverlay.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(150,(int) (0),(int) (0),(int) (0)));
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
// A zero-duration fade hides the overlay right away. Its HideOverlay end event then sets the
// overlay invisible.
_a.InitializeAlpha(mostCurrent.activityBA,"HideOverlay",(float) (1.0),(float) (0.0));
_a.setDuration((long) (0));
_a.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnloverlay.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The panel is added already shifted left by its own width of 80%x, so it starts fully off screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlleft.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_fillmenu();
return "";
}
/**
 * The header logo takes the top 12.11%y and the map panel fills the remaining 87.89%y. The buttons
 * sit at 86%y over the map according to _mapusagetype and _bshowmenu. ShowMap is deferred through
 * CallSubDelayed rather than called inline.
 */
public static String  _createui() throws Exception{
mostCurrent._imgpagelogo.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagelogo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgpagelogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map_toplogo.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagelogo.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA));
mostCurrent._mappanel.Initialize(mostCurrent.activityBA,"MapPanel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mappanel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87.89),mostCurrent.activityBA));
if (_mapusagetype==1) { 
if (_bshowmenu) { 
mostCurrent._imgmark.Initialize(mostCurrent.activityBA,"Mark");
mostCurrent._imgmark.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgmark.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_map_01.png").getObject()));
mostCurrent._imgmenubutton.Initialize(mostCurrent.activityBA,"OpenMenu");
mostCurrent._imgmenubutton.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgmenubutton.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_map_06.png").getObject()));
// The menu button is a square 9.34%y on each side, placed 4%x from the left edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgmenubutton.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (86),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.34),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.34),mostCurrent.activityBA)));
// The mark image is 75.41%x wide with a 4%x right margin. On a 1000 px wide screen, its left edge
// is 1000 - 754 - 40 = 206.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgmark.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75.41),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (86),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75.41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.34),mostCurrent.activityBA));
 };
 }else {
if (_bshowmenu) { 
mostCurrent._imgmenubutton.Initialize(mostCurrent.activityBA,"OpenMenu");
mostCurrent._imgmenubutton.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgmenubutton.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_map_06.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgmenubutton.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (86),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.34),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.34),mostCurrent.activityBA)));
 };
 };
if (_bshowmenu) { 
_createleftmenu();
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"ShowMap");
return "";
}
/**
 * Needs internet and an initialized _mylocation, and shows a toast otherwise. It resets the route
 * list and distance before the request so that the parser's sums start from zero. The GetDirection
 * job returns through _jobdone with this class as its target.
 */
public static String  _donavigate() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u064a\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._mylocation.IsInitialized()) { 
mostCurrent._lstroute.Initialize();
_iactualdistance = (int) (0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0645\u0633\u064a\u0631"));
mostCurrent._job1._initialize(processBA,"GetDirection",getObject());
// Requests a metric driving route in XML from the current position to _dlat,_dlon, with both
// coordinates formatted through NumberToString.
mostCurrent._job1._download("https://maps.googleapis.com/maps/api/directions/xml?origin="+BA.NumberToString(mostCurrent._mylocation.getLatitude())+","+BA.NumberToString(mostCurrent._mylocation.getLongitude())+"&destination="+BA.NumberToString(_dlat)+","+BA.NumberToString(_dlon)+"&sensor=false&units=metric&mode=driving");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u0644 \u0634\u0645\u0627 \u0645\u0648\u0642\u0639\u064a\u062a \u064a\u0627\u0628\u06cc \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Clears and refills the scroll panel. The loop runs from 0 to 0, so exactly one item is built,
 * with tag 0, which _menuitemselected_click maps to _donavigate. The panel height is set to the
 * summed item heights so the scroll range matches the content.
 */
public static String  _fillmenu() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblmenuitem = null;
anywheresoftware.b4a.objects.PanelWrapper _pnldiv = null;
int _top = 0;
int _i = 0;
anywheresoftware.b4a.objects.StringUtils _s = null;
mostCurrent._svleftcontainer.getPanel().RemoveAllViews();
mostCurrent._svleftcontainer.getPanel().setHeight((int) (0));
mostCurrent._svleftcontainer.getPanel().Invalidate();
_s = new anywheresoftware.b4a.objects.StringUtils();
_top = 0;
{
final int step7 = 1;
final int limit7 = (int) (0);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
_lblmenuitem = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmenuitem.Initialize(mostCurrent.activityBA,"MenuItemSelected");
_lblmenuitem.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblmenuitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lblmenuitem.setText(BA.ObjectToCharSequence("\u0645\u0633\u06cc\u0631\u06cc\u0627\u0628\u06cc"));
_lblmenuitem.setTextSize((float) (350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.0),mostCurrent.activityBA)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblmenuitem.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblmenuitem.setTag((Object)(_i));
_pnldiv = new anywheresoftware.b4a.objects.PanelWrapper();
_pnldiv.Initialize(mostCurrent.activityBA,"");
_pnldiv.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The label's real height is measured on
// the next line, because the wrapped size is not known yet.
mostCurrent._svleftcontainer.getPanel().AddView((android.view.View)(_lblmenuitem.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (-2));
// Advances the running top by the measured text height plus 1 dip, so the next view starts just
// below this label.
_top = (int) (_top+_s.MeasureMultilineTextHeight((android.widget.TextView)(_lblmenuitem.getObject()),BA.ObjectToCharSequence(_lblmenuitem.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The 1 dip divider is placed under the label only for index 0 or below. With the single item, it
// ends up under that item.
if (_i<=0) { 
mostCurrent._svleftcontainer.getPanel().AddView((android.view.View)(_pnldiv.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
 }
};
mostCurrent._svleftcontainer.getPanel().setHeight(_top);
mostCurrent._svleftcontainer.getPanel().Invalidate();
return "";
}
/**
 * Returns the newest stored location. Every fifth element of the finder's list, starting at index
 * 0, is passed back to findLastLocation as a name. Indexes 1 to 4 of each answer are read as time,
 * latitude, longitude and accuracy. If nothing is found, all fields stay 0.
 */
public static com.quavovex.neginkhodro.cpublic._locationstructure  _getlastlocation() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
com.quavovex.neginkhodro.cpublic._locationstructure _result = null;
int _i = 0;
String _s = "";
long _lasttime = 0L;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_result = new com.quavovex.neginkhodro.cpublic._locationstructure();
_result.Initialize();
_result.Latitude = 0;
_result.Longitude = 0;
_result.Accuracy = (float) (0);
_result.LastTime = (long) (0);
_lasttime = (long) (0);
_tmp.Initialize();
_tmp.setObject(mostCurrent._lm.findLastLocation(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)));
{
final int step7 = (int) (0+5);
final int limit7 = (int) (_tmp.getSize()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
_s = BA.ObjectToString(_tmp.Get(_i));
_list1.Initialize();
_list1.setObject(mostCurrent._lm.findLastLocation(_s));
// A bad or short answer for one name is recorded and skipped, so the remaining names are still
// checked.
try {
// The strict greater-than keeps the first answer on a tie. For example, times 100 and 250 select
// the second answer.
if (BA.ObjectToNumber(_list1.Get((int) (1)))>_lasttime) { 
_lasttime = BA.ObjectToLongNumber(_list1.Get((int) (1)));
_result.LastTime = BA.ObjectToLongNumber(_list1.Get((int) (1)));
_result.Latitude = BA.ObjectToNumber(_list1.Get((int) (2)));
_result.Longitude = BA.ObjectToNumber(_list1.Get((int) (3)));
_result.Accuracy = (float) (BA.ObjectToNumber(_list1.Get((int) (4))));
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18); };
 }
};
if (true) return _result;
return null;
}
/**
 * Fresh wrappers are created for each instance, so nothing from a previous screen's views is
 * reused. _banimationdone ends as true, which lets the first menu open run.
 */
public static String  _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpagelogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._googlemap1 = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgmark = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmenubutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlleft = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlleftcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlleftcontentinside = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svleftcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnloverlay = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lstroute = new anywheresoftware.b4a.objects.collections.List();
_iactualdistance = 0;
mostCurrent._job1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._xmlparser = new anywheresoftware.b4a.objects.SaxParser();
mostCurrent._direction = new anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper();
mostCurrent._mylocation = new anywheresoftware.b4a.gps.LocationWrapper();
mostCurrent._lm = new smith.ed.location2.FindLocation();
_banimationdone = false;
_banimationdone = true;
return "";
}
/**
 * Fires after the zero-duration fade in _createleftmenu and makes the overlay invisible. The open
 * animation fades it back in only after that.
 */
public static String  _hideoverlay_animationend() throws Exception{
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Only the GetDirection job is handled. The progress dialog is hidden, and on success the response
 * stream is parsed with the XMLParser prefix, which drives _xmlparser_endelement. Parse or job
 * failures show a toast. The job is released on every path.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _res = null;
try {
switch (BA.switchObjectToInt(_job._jobname,"GetDirection")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_job._success) { 
try {
_res = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_res = _job._getinputstream();
mostCurrent._xmlparser.Initialize(processBA);
mostCurrent._xmlparser.Parse((java.io.InputStream)(_res.getObject()),"XMLParser");
 } 
       catch (Exception e210) {
			processBA.setLastException(e210);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True); };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
break; }
}
;
 } 
       catch (Exception e216) {
			processBA.setLastException(e216); };
_job._release();
return "";
}
/**
 * Runs when the fragment created in _showmap is ready. The map is checked before use, zoom
 * controls are turned off and ShowPlace is deferred. Any failure shows a toast instead of
 * aborting.
 */
public static String  _mapfragment1_ready() throws Exception{
try {
mostCurrent._googlemap1 = mostCurrent._mapfragment1.GetMap();
mostCurrent._googlemap1.setMapType(mostCurrent._googlemap1.MAP_TYPE_NORMAL);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._googlemap1.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0642\u0634\u0647"),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._googlemap1.GetUiSettings().setZoomControlsEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"ShowPlace");
 };
 } 
       catch (Exception e382) {
			processBA.setLastException(e382);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0642\u0634\u0647"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The sender's tag is matched against the single listed value 0, which selects case 0 and starts
 * navigation. The menu is closed first, so its slide runs while the route request starts.
 */
public static String  _menuitemselected_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lbl.setObject((View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_closemenu();
switch (BA.switchObjectToInt(_lbl.getTag(),(int) (0))) {
case 0: {
_donavigate();
 break; }
}
;
return "";
}
/**
 * Scrolls the menu back to the top and then slides the off-screen panel right by 80%x over 500 ms,
 * bringing it to x = 0. The overlay fades in over the same 500 ms. The AnimationOpen end event
 * pins the panel's real position.
 */
public static String  _openmenu() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _ta = null;
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
if (_banimationdone) { 
try {
mostCurrent._svleftcontainer.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e253) {
			processBA.setLastException(e253); };
_ta = new anywheresoftware.b4a.objects.AnimationWrapper();
_ta.InitializeTranslate(mostCurrent.activityBA,"AnimationOpen",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(float) (0));
_ta.setDuration((long) (500));
_ta.Start((android.view.View)(mostCurrent._pnlleft.getObject()));
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1.0));
_a.setDuration((long) (500));
_a.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _openmenu_click() throws Exception{
_openmenu();
return "";
}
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
 * Resets the five static inputs to their defaults: no agent, destination at 0,0, usage type 0 and
 * the menu disabled.
 */
public static String  _process_globals() throws Exception{
_iagentid = 0;
_dlat = 0;
_dlon = 0;
_mapusagetype = 0;
_bshowmenu = false;
return "";
}
/**
 * Takes the bounding box of the route points, with maxima as the top-right corner and minima as
 * the bottom-left. The camera then animates to that box with 150 px padding. For example, points
 * (35.7, 51.4) and (35.6, 51.5) give top-right (35.7, 51.5) and bottom-left (35.6, 51.4). An empty
 * list fails on Get(0) and shows a toast.
 */
public static String  _setmapzoom(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras _ge = null;
uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBounds _lb = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlngtopright = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlngbottomleft = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _point = null;
double _dl1 = 0;
double _dl2 = 0;
double _dl3 = 0;
double _dl4 = 0;
int _i = 0;
_ge = new uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras();
_lb = new uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBounds();
_latlngtopright = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_latlngbottomleft = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_point = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
try {
_point.setObject((com.google.android.gms.maps.model.LatLng)(_lst.Get((int) (0))));
_dl1 = _point.getLatitude();
_dl2 = _point.getLongitude();
_dl3 = _point.getLatitude();
_dl4 = _point.getLongitude();
{
final int step9 = (int) (0+1);
final int limit9 = (int) (_lst.getSize()-1);
for (_i = (int) (1); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))) {
_point.setObject((com.google.android.gms.maps.model.LatLng)(_lst.Get(_i)));
if (_dl1<_point.getLatitude()) { 
_dl1 = _point.getLatitude();};
if (_dl2<_point.getLongitude()) { 
_dl2 = _point.getLongitude();};
if (_dl3>_point.getLatitude()) { 
_dl3 = _point.getLatitude();};
if (_dl4>_point.getLongitude()) { 
_dl4 = _point.getLongitude();};
 }
};
_latlngtopright.Initialize(_dl1,_dl2);
_latlngbottomleft.Initialize(_dl3,_dl4);
_lb.Initialize(_latlngbottomleft.getObject(),_latlngtopright.getObject());
_ge.AnimateToBounds((com.google.android.gms.maps.GoogleMap)(mostCurrent._googlemap1.getObject()),(com.google.android.gms.maps.model.LatLngBounds)(_lb.getObject()),(int) (150));
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0645\u0643\u0627\u0646 \u0645\u0633\u064a\u0631\u064a\u0627\u0628\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Without Google Play services, a three-button dialog is shown; a positive answer sets the
 * downloader service's address and file name and starts the service. Otherwise the map fragment is
 * created inside _mappanel with the MapFragment1 prefix, which leads to _mapfragment1_ready.
 */
public static String  _showmap() throws Exception{
int _res = 0;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mapfragment1.IsGooglePlayServicesAvailable(mostCurrent.activityBA))) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06af\u0648\u06af\u0644 \u067e\u0644\u06cc \u0633\u0631\u0648\u06cc\u0633 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a\n\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0622\u0646\u0631\u0627 \u0646\u0635\u0628 \u0643\u0646\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u0646\u0635\u0628 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),"\u0628\u0644\u06cc","\u0644\u063a\u0648","\u062e\u06cc\u0631",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._downloaderservice._download_address = "http://apk-mirror.example/download/com.google.android.gms.apk";
mostCurrent._downloaderservice._download_filename = "com.google.android.gms.apk";
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._downloaderservice.getObject());
 };
 }else {
mostCurrent._mapfragment1.Initialize(mostCurrent.activityBA,"MapFragment1",mostCurrent._mappanel.getObject());
 };
return "";
}
/**
 * Drops a marker on the destination and animates the camera there at zoom level 15.
 */
public static String  _showplace() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _camera1 = null;
mostCurrent._googlemap1.AddMarker(_dlat,_dlon,"");
_camera1 = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_camera1.Initialize(_dlat,_dlon,(float) (15));
mostCurrent._googlemap1.AnimateCamera((com.google.android.gms.maps.model.CameraPosition)(_camera1.getObject()));
return "";
}
/**
 * Called for each closing XML tag. points elements replace _lstroute with the decoded polyline.
 * value elements under distance but outside any step add to the meter total. When the
 * DirectionsResponse root closes, the route is drawn from the collected points, the origin is
 * marked, and SetMapZoom is deferred.
 */
public static String  _xmlparser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker1 = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlngpoint = null;
anywheresoftware.b4a.objects.collections.List _polyline = null;
com.quavovex.neginkhodro.cpublic._mapspointitem _p = null;
int _i = 0;
String _distancetext = "";
String _distancekmstr = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs1 = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker2 = null;
com.quavovex.neginkhodro.cpublic._locationstructure _myloc = null;
try {
if (_name.contains("DirectionsResponse")) { 
// Any polyline from an earlier request is removed before a new one is added, so only one route is
// shown at a time.
if (mostCurrent._direction.IsInitialized()) { 
mostCurrent._direction.Remove();
mostCurrent._direction = mostCurrent._googlemap1.AddPolyline();
 }else {
mostCurrent._direction = mostCurrent._googlemap1.AddPolyline();
 };
mostCurrent._direction.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (21),(int) (181),(int) (228)));
mostCurrent._direction.setWidth((float) (8.0));
_latlngpoint = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_polyline = new anywheresoftware.b4a.objects.collections.List();
_p = new com.quavovex.neginkhodro.cpublic._mapspointitem();
_polyline.Initialize();
{
final int step35 = (int) (0+1);
final int limit35 = (int) (mostCurrent._lstroute.getSize()-1);
for (_i = (int) (0); (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35))) {
_p = (com.quavovex.neginkhodro.cpublic._mapspointitem)(mostCurrent._lstroute.Get(_i));
_latlngpoint.Initialize(_p.dLatitude,_p.dLongitude);
_polyline.Add(_latlngpoint.getObject());
 }
};
// Distances under 1000 are shown in meters, and longer ones in kilometers with one decimal. For
// example, 12345 becomes 12.3, and 5000 becomes 5.0 and then 5 once the trailing .0 is stripped.
if (_iactualdistance<1000) { 
_distancetext = "{Gray}\u0641\u0627\u0635\u0644\u0647 \u0648\u0627\u0642\u0639\u06cc : {Gray}{Black}"+BA.NumberToString(_iactualdistance)+" \u0645\u062a\u0631{Black}";
 }else {
_distancekmstr = anywheresoftware.b4a.keywords.Common.NumberFormat2(_iactualdistance/(double)1000,(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False);
if (_distancekmstr.endsWith(".0")) { 
_distancekmstr = _distancekmstr.replace(".0","");};
_distancetext = "{Gray}\u0641\u0627\u0635\u0644\u0647 \u0648\u0627\u0642\u0639\u06cc : {Gray}{Black}"+_distancekmstr+" \u0643\u06cc\u0644\u0648\u0645\u062a\u0631 {Black}";
 };
_rs1 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs1.Initialize(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,_distancetext)));
_rs1.Color2(anywheresoftware.b4a.keywords.Common.Colors.Black,"{Black}");
_rs1.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (108),(int) (108),(int) (108)),"{Gray}");
// The origin marker's snippet is "0" when it uses _mylocation and "1" when it falls back to the
// last stored fix.
if (mostCurrent._mylocation.IsInitialized()) { 
_marker1 = mostCurrent._googlemap1.AddMarker(mostCurrent._mylocation.getLatitude(),mostCurrent._mylocation.getLongitude(),"");
_marker1.setSnippet("0");
 }else {
_myloc = new com.quavovex.neginkhodro.cpublic._locationstructure();
_myloc.Initialize();
_myloc = _getlastlocation();
_marker1 = mostCurrent._googlemap1.AddMarker(_myloc.Latitude,_myloc.Longitude,"");
_marker1.setSnippet("1");
 };
mostCurrent._direction.setPoints(_polyline);
mostCurrent._googlemap1.setMyLocationEnabled(anywheresoftware.b4a.keywords.Common.True);
// Zooming is deferred with the finished point list, so it runs after the polyline has been given
// its points.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"SetMapZoom",(Object)(_polyline));
 }else {
switch (BA.switchObjectToInt(_name,"points","value","DirectionsResponse")) {
case 0: {
mostCurrent._lstroute.Initialize();
mostCurrent._cpublic._mapsdecodepolyline(mostCurrent.activityBA,BA.ObjectToString(_text),mostCurrent._lstroute);
 break; }
case 1: {
// Only value elements inside a distance element and outside any step are summed, so per-step
// distances are not counted twice in _iactualdistance.
if (mostCurrent._xmlparser.Parents.IndexOf((Object)("distance"))>-1 && mostCurrent._xmlparser.Parents.IndexOf((Object)("step"))==-1) { 
_iactualdistance = (int) (_iactualdistance+BA.ObjectToNumber(_text));
 };
 break; }
case 2: {
if (mostCurrent._direction.IsInitialized()) { 
mostCurrent._direction.Remove();
mostCurrent._direction = mostCurrent._googlemap1.AddPolyline();
 }else {
mostCurrent._direction = mostCurrent._googlemap1.AddPolyline();
 };
mostCurrent._direction.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (21),(int) (181),(int) (228)));
mostCurrent._direction.setWidth((float) (8.0));
_latlngpoint = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_polyline = new anywheresoftware.b4a.objects.collections.List();
_p = new com.quavovex.neginkhodro.cpublic._mapspointitem();
_polyline.Initialize();
{
final int step94 = (int) (0+1);
final int limit94 = (int) (mostCurrent._lstroute.getSize()-1);
for (_i = (int) (0); (step94 > 0 && _i <= limit94) || (step94 < 0 && _i >= limit94); _i = ((int)(0 + _i + step94))) {
_p = (com.quavovex.neginkhodro.cpublic._mapspointitem)(mostCurrent._lstroute.Get(_i));
_latlngpoint.Initialize(_p.dLatitude,_p.dLongitude);
_polyline.Add(_latlngpoint.getObject());
 }
};
if (_iactualdistance<1000) { 
_distancetext = "{Gray}\u0641\u0627\u0635\u0644\u0647 \u0648\u0627\u0642\u0639\u06cc : {Gray}{Black}"+BA.NumberToString(_iactualdistance)+" \u0645\u062a\u0631{Black}";
 }else {
_distancekmstr = anywheresoftware.b4a.keywords.Common.NumberFormat2(_iactualdistance/(double)1000,(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False);
if (_distancekmstr.endsWith(".0")) { 
_distancekmstr = _distancekmstr.replace(".0","");};
_distancetext = "{Gray}\u0641\u0627\u0635\u0644\u0647 \u0648\u0627\u0642\u0639\u06cc : {Gray}{Black}"+_distancekmstr+" \u0643\u06cc\u0644\u0648\u0645\u062a\u0631 {Black}";
 };
_rs1 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs1.Initialize(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,_distancetext)));
_rs1.Color2(anywheresoftware.b4a.keywords.Common.Colors.Black,"{Black}");
_rs1.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (108),(int) (108),(int) (108)),"{Gray}");
if (mostCurrent._mylocation.IsInitialized()) { 
_marker2 = mostCurrent._googlemap1.AddMarker3(mostCurrent._mylocation.getLatitude(),mostCurrent._mylocation.getLongitude(),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"marker2.png").getObject()));
_marker2.setSnippet("0");
 }else {
_myloc = new com.quavovex.neginkhodro.cpublic._locationstructure();
_myloc.Initialize();
_myloc = _getlastlocation();
_marker1 = mostCurrent._googlemap1.AddMarker3(_myloc.Latitude,_myloc.Longitude,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"marker.png").getObject()));
_marker1.setSnippet("1");
 };
mostCurrent._direction.setPoints(_polyline);
mostCurrent._googlemap1.setMyLocationEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"SetMapZoom",(Object)(_polyline));
 break; }
}
;
 };
 } 
       catch (Exception e455) {
			processBA.setLastException(e455);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True); };
return "";
}
public static String  _xmlparser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
