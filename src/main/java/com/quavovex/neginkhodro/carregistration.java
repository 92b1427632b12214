/*
 * Runs a vehicle-registration screen that collects a name, mobile number, email, a 17-character
 * VIN, a car name and a date, and posts them to a web service. The lifecycle glue creates a BA
 * event dispatcher and waits for the first layout pass. It then raises activity_create, which
 * builds the form through _createui, and activity_resume. _createui builds the slide-in left menu
 * in _createleftmenu, and _fillmenu lists the locally stored vehicles there. A "Registration"
 * reply reaches _jobdone, which calls _savelocal, which may call _checkalreadyactivated to queue a
 * sync request with updateservice. Every static handler reads its views through the shared
 * mostCurrent instance, and _banimationdone with pnlleft's tag (0 closed, 1 open) tracks the
 * drawer.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live: onCreate finishes a paused predecessor kept in
 * previousOne. Events are raised by lowercase sub name through processBA, for example
 * "activity_create" reaching _activity_create.
 */
public class carregistration extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs read every view through
	 * it, so they need it to be non-null while they run.
	 */
	public static carregistration mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the root layout has a
	 * width, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It chooses between
	 * creating processBA and finishing a previous instance, and it is passed to activity_create as
	 * the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only on the first onCreate and reused by later instances. It dispatches events to
	 * this class's static subs and runs the lifecycle hooks.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it; onResume relies on that null to skip its own
	 * resume event during first creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; onCreateOptionsMenu returns false while it is still null, so
     * no options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are compile-time false: onCreate always requests FEATURE_NO_TITLE and never sets
	 * the fullscreen window flag.
	 */
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it. It is
     * weak so it does not keep a dead activity alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, _savelocal closes the screen after a save instead of clearing the form; this file
     * only ever assigns it false.
     */
    public static boolean _bautoclose = false;
/**
 * True while no drawer animation is running; _openmenu and _closemenu only start when it is true,
 * and the animation-end handlers set it back.
 */
public static boolean _banimationdone = false;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers start empty here, get fresh objects in _globals, and are initialized and placed in
 * _createui; using them before _globals runs would hit null.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsave = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgviewreport = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmycarlist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svinputdata = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvin = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbimedate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblemail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmobile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcarname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtcarname = null;
/**
 * Masked inputs: _createui gives VIN a 17-position mask, mobile an 11-position mask and the date a
 * "####-##-##" mask.
 */
public flm.b4a.maskededittext.MaskedEditTextWrapper _edtvin = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _edtbimedate = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _edtmobile = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleft = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleftcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleftcontentinside = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svleftcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnloverlay = null;
/**
 * Reused for every registration post; each send re-initializes it with job name "Registration" and
 * this class as the callback target.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;
public anywheresoftware.b4a.objects.collections.JSONParser _myjson = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * One reference per other module of the app; code here reaches members such as main's fonts and
 * service URL and cpublic's user-data helpers through them.
 */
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
 * Order matters here. The title feature must be requested before setContentView, because Android
 * rejects requestFeature once content is set. mostCurrent must be assigned before WaitForLayout
 * can run, since it reads the layout through mostCurrent.
 */
@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // First instance in the process: build the process-wide BA, load the hook subs and record
        // the display density. Later instances instead finish whatever predecessor previousOne
        // still holds.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.carregistration");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this keeps a recreated instance from finishing itself if the weak
			// reference happens to point back to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (carregistration).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // The activity BA reference is cleared until afterFirstLayout builds the new one, so
        // nothing uses the old instance's BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout runs afterFirstLayout again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; when the helper returns true, this method also posts
        // wl itself after a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout reports a non-zero width. It returns at once if
	 * layout was already handled or there is no current instance, for example after onPause
	 * cleared mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params, pinning the root layout to the size
			// it was first measured at before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns early if another instance became current while this one was waiting for layout, so a
	 * stale activity never builds its UI.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        // The activity BA is bound to this layout and parented to processBA; a weak reference to
        // it is published on the shared process BA.
        activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.carregistration");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Taken only when the runtime reports shell mode: it raises SHELL on the first run, raises
        // CREATE with the activity objects, and rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.carregistration", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, via main's method found by reflection. _globals then creates
        // the view wrappers that _createui initializes, so both must run before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (carregistration) Create, isFirst = " + isFirst + " **");
        // activity_create runs _createui on every creation; isFirst is cleared only after it
        // returns, so firsttime is true just once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Re-checked because activity_create may have started another activity or replaced
		// mostCurrent; resume is only raised for the instance still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (carregistration) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt on API 11+ by calling invalidateOptionsMenu through
        // reflection; any exception is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items that the UI code adds; onCreateOptionsMenu turns them into platform menu
	 * items.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only when an activity_actionbarhomeclick sub exists. A
	 * hook returning true takes over menu creation; otherwise every collected item is added with
	 * its icon, and items flagged addToBar are shown as actions if room (mode 1).
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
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
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem mm = menu.add(mi.title);
			if (mi.drawable != null)
				mm.setIcon(mi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mm, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with the BA culture because subs are looked up by
            // lowercase name; a click raises "<name>_click".
            mm.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
			
		return true;
	}	
 /**
  * Only the home button is handled here, by raising activity_actionbarhomeclick; every other item
  * goes to the framework.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown; the hook may adjust it first.
 */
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
 * The focus event is only raised when a matching sub exists, avoiding a dispatch for every focus
 * change.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the item's click event with the item title as the sender, through the UI-thread event
	 * path.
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
     * Used as the callback target for the HTTP job and as updateservice's _parent, so replies are
     * routed back to this class's subs.
     */
    public static Class<?> getObject() {
		return carregistration.class;
	}
    /**
     * Null until the first key event, then cached, so subExists is looked up once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first. If activity_keypress exists, Back on API 18+ is posted to
	 * the handler and reported as consumed at once. Other keys run the sub synchronously and fall
	 * through to the framework when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress: a null or true result consumes the key. A false result for Back
     * finishes the activity, so with the drawer closed, Back (sub returns False) closes the
     * screen, and with it open (True) only the drawer closes.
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
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
        }
        
    }
	/**
	 * Same pattern as onKeyDown for activity_keyup, except there is no deferral and no finish on
	 * Back; false lets the framework handle the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early when _activity is still null, meaning the activity paused before its first
     * layout finished and no create event was raised.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (carregistration) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until onResume the static subs have no current instance to read views from.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so a fresh onCreate can finish
        // it; one closed by the user is not kept.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak reference so a destroyed activity is never finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation activityBA is null and afterFirstLayout raises the resume event
        // itself; later resumes post a ResumeMessage instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume, so the resume event runs after the platform's own resume work
     * finishes. It is skipped when the activity is no longer current by the time it runs.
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
            BA.LogInfo("** Activity (carregistration) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * The result is forwarded to the BA dispatcher, then to hooks; the hook receives only the
      * request and result codes, not the data intent.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises "globals", which reaches _globals and creates fresh view wrappers for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Each permission gets its own activity_permissionresult event with (name, granted). A result
     * code of 0 is PERMISSION_GRANTED, so granted is true only then; the loop assumes both arrays
     * have the same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on the app package's main class through reflection; any failure
 * is rethrown unchecked, which aborts activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * The UI is rebuilt on every creation, first run or not, because each instance gets new view
 * wrappers from _globals.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_createui();
return "";
}
/**
 * Handles only Back, and only once the drawer panel exists: it returns True (consumed) when the
 * drawer is open (tag 1) and False in every other case, letting HandleKeyDelayed finish the
 * activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlleft.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._pnlleft.getTag()).equals((Object)(1))) { 
// When cpublic._isbados is true the drawer snaps shut with no animation: the panel moves to x =
// -80% width (-864 px on a 1080 px screen), its tag becomes 0 and the overlay is hidden; otherwise
// _closemenu animates it.
if (mostCurrent._cpublic._isbados(mostCurrent.activityBA)) { 
mostCurrent._pnlleft.SetLayout((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
 }else {
_closemenu();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Nothing is saved on pause; the form is rebuilt from scratch on the next create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The two typefaces live on main and are loaded from assets only while not yet initialized, so
 * later screens reuse the loaded fonts.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._normalfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._normalfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransansexpanded.ttf")));
 };
if (mostCurrent._main._boldfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._boldfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransans-bold.ttf")));
 };
return "";
}
/**
 * A view animation only moves the drawing, not the layout, so when the close slide ends the panel
 * is actually moved off-screen to x = -80% width, marked closed (tag 0), the overlay is hidden and
 * new animations are allowed.
 */
public static String  _animationclose_animationend() throws Exception{
mostCurrent._pnlleft.SetLayout((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The open counterpart: the panel is moved to x = 0, tagged 1 so Back will close it, and the
 * overlay is made visible.
 */
public static String  _animationopen_animationend() throws Exception{
mostCurrent._pnlleft.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(1));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Builds a GetAll sync request from every locally stored user. VINs are joined with commas, and
 * mobile ends up as the last user's value in map order. The request also carries the last-update
 * stamps for news, agents, FAQ, cars, user FAQ, polls and comments. It is queued for
 * updateservice's Download sub.
 */
public static String  _checkalreadyactivated() throws Exception{
anywheresoftware.b4a.objects.collections.Map _parammap = null;
String _vin = "";
String _mobile = "";
anywheresoftware.b4a.objects.collections.Map _userlist = null;
int _index = 0;
com.quavovex.neginkhodro.cpublic._userstructure _user = null;
String _surl = "";
_parammap = new anywheresoftware.b4a.objects.collections.Map();
_parammap.Initialize();
_vin = "";
_mobile = "0";
_userlist = new anywheresoftware.b4a.objects.collections.Map();
_userlist.Initialize();
_userlist = mostCurrent._cpublic._getalluserdata(mostCurrent.activityBA);
{
// With no stored users limit is -1 and the loop is skipped, leaving vin empty and mobile "0".
final int limit = (int) (_userlist.getSize()-1);
for (_index = 0; _index <= limit; _index++) {
_user = new com.quavovex.neginkhodro.cpublic._userstructure();
_user.Initialize();
_user = (com.quavovex.neginkhodro.cpublic._userstructure)(_userlist.GetValueAt(_index));
_vin = _vin+_user.VIN+",";
_mobile = _user.Mobile;
 }
};
// Two users with VINs A and B give "A,B," here, and trimming the trailing comma yields "A,B".
if (_vin.endsWith(",")==anywheresoftware.b4a.keywords.Common.True) { 
_vin = _vin.substring((int) (0),(int) (_vin.length()-1));
 };
// Empty values become "0", so the request always carries a Tel and a Vin_id parameter.
if (_mobile.trim().equalsIgnoreCase("")) { 
_mobile = "0";};
_vin = _vin.trim();
if (_vin.equalsIgnoreCase("")) { 
_vin = "0";};
// The query joins the web-service base URL from main with the cpublic timestamps converted by
// NumberToString; the VIN list and mobile are appended as they are.
_surl = mostCurrent._main._swebserviceurl+"webservice.asmx/GetAll?Date_News="+BA.NumberToString(mostCurrent._cpublic._getnewslastupdate(mostCurrent.activityBA))+"&Date_Agent="+BA.NumberToString(mostCurrent._cpublic._getagentlastupdate(mostCurrent.activityBA))+"&Date_FAQ="+BA.NumberToString(mostCurrent._cpublic._getfaqlastupdate(mostCurrent.activityBA))+"&Date_Car="+BA.NumberToString(mostCurrent._cpublic._getcarlastupdate(mostCurrent.activityBA))+"&Date_FAQ_Person="+BA.NumberToString(mostCurrent._cpublic._getuserfaqlastupdate(mostCurrent.activityBA))+"&Vin_id="+_vin+"&Tel="+_mobile+"&Date_Poll="+BA.NumberToString(mostCurrent._cpublic._getpolllastupdate(mostCurrent.activityBA))+"&Date_Comment="+BA.NumberToString(mostCurrent._cpublic._getcommentlastupdate(mostCurrent.activityBA));
_parammap.Put((Object)("Update"),(Object)(_surl));
// Points updateservice back at this class, so it knows which module to report to.
mostCurrent._updateservice._parent = getObject();
// CallSubDelayed2 queues the call until the service is running, passing the map whose "Update" key
// holds the full URL.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._updateservice.getObject()),"Download",(Object)(_parammap));
return "";
}
/**
 * Does nothing while another slide is running. Otherwise it slides the drawer left by 80% of the
 * screen width over 500 ms and fades the overlay from opaque to clear at the same time.
 * AnimationClose's end handler then fixes the final position.
 */
public static String  _closemenu() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _ani = null;
anywheresoftware.b4a.objects.AnimationWrapper _aniback = null;
if (_banimationdone==anywheresoftware.b4a.keywords.Common.True) { 
_ani = new anywheresoftware.b4a.objects.AnimationWrapper();
_ani.InitializeTranslate(mostCurrent.activityBA,"AnimationClose",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)*-1),(float) (0));
_ani.setDuration((long) (500));
_ani.Start((android.view.View)(mostCurrent._pnlleft.getObject()));
_aniback = new anywheresoftware.b4a.objects.AnimationWrapper();
// The fade has no event name, so nothing runs when it ends; only the drawer slide finishes the
// close.
_aniback.InitializeAlpha(mostCurrent.activityBA,"",(float) (1),(float) (0));
_aniback.setDuration((long) (500));
_aniback.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
// Cleared until _animationclose_animationend sets it back, blocking a second open or close
// mid-slide.
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds the drawer. A translucent black panel 80% wide and full height starts off-screen at x =
 * -80% and holds a header label and a white inner panel with the scrollable vehicle list. A
 * full-screen dim overlay sits beneath it. It ends by filling the list.
 */
public static String  _createleftmenu() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblmenu = null;
anywheresoftware.b4a.objects.AnimationWrapper _aniback = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// The list scroll view starts with a 0-pixel inner height; _fillmenu grows its panel to fit the
// entries.
mostCurrent._svleftcontainer.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._svleftcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._svleftcontainer.getObject());
// Scroll bars are turned off through reflection on the underlying Android view.
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
// Over-scroll mode is set in its own try, so a device that rejects the call only records the
// exception and the drawer is still built.
try { 
// 2 = View.OVER_SCROLL_NEVER
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
// Tag 0 marks the drawer closed; Back handling and the animation-end handlers read and write this
// tag.
mostCurrent._pnlleft.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleft.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnlleftcontent.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleftcontent.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlleft.AddView((android.view.View)(mostCurrent._pnlleftcontent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleftcontentinside.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleftcontentinside.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The white inner panel starts 1 dip below the header (12.11% of height) and is inset 1 dip on
// each side. On a 1080 x 1920 screen at density 3 that is x 3, y about 232 + 3, width 864 - 6.
mostCurrent._pnlleftcontent.AddView((android.view.View)(mostCurrent._pnlleftcontentinside.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87.89),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_lblmenu = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmenu.Initialize(mostCurrent.activityBA,"");
_lblmenu.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblmenu.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblmenu.setText(BA.ObjectToCharSequence("\u062e\u0648\u062f\u0631\u0648\u0647\u0627\u06cc \u0645\u0646"));
// The text size scales with screen height: 8% of height times 350 over 1000 dip. At 1920 px high
// and density 3 that is 153 * 350 / 3000, about 17.9.
_lblmenu.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*350)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblmenu.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._pnlleftcontent.AddView((android.view.View)(_lblmenu.getObject()),(int) (0),(int) (0),mostCurrent._pnlleftcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA));
mostCurrent._pnlleftcontentinside.AddView((android.view.View)(mostCurrent._svleftcontainer.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The overlay gets the "Overlay" event prefix, so its clicks go to the empty Overlay handlers
// below.
mostCurrent._pnloverlay.Initialize(mostCurrent.activityBA,"Overlay");
mostCurrent._pnloverlay.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_aniback = new anywheresoftware.b4a.objects.AnimationWrapper();
// A zero-length fade to transparent with event HideOverlay makes the overlay invisible right away
// through _hideoverlay_animationend.
_aniback.InitializeAlpha(mostCurrent.activityBA,"HideOverlay",(float) (1),(float) (0));
_aniback.setDuration((long) (0));
_aniback.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
// Added before the drawer so the drawer draws above the dimming overlay.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnloverlay.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Placed fully off-screen at x = -80% width; the open animation slides it right by the same
// amount.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlleft.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_fillmenu();
return "";
}
/**
 * Lays out the screen. It sets the background, places a top strip that opens a website when
 * tapped, and adds the header image. A centred scroll view holds label and input pairs stacked top
 * to bottom with a Save button. Two buttons near the bottom open the vehicle list and the report.
 * It ends by building the drawer.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _opensite = null;
int _panelw = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inputbg = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.StringUtils _r = null;
// The background bitmap is cached on main and sampled down to the device layout size, so later
// instances reuse it.
if (mostCurrent._main._bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
 };
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
_opensite = new anywheresoftware.b4a.objects.PanelWrapper();
_opensite.Initialize(mostCurrent.activityBA,"OpenSite");
_opensite.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A transparent 12%-high strip is given the OpenSite event so a tap on the header area opens the
// website.
mostCurrent._activity.AddView((android.view.View)(_opensite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_13.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
mostCurrent._svinputdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svinputdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The form area is 73.34% of the width, centred horizontally: on a 1080 px screen, (1080 - 792) /
// 2 = 144 px from the left.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svinputdata.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (46),mostCurrent.activityBA));
// Each form row is 70% of the screen width, slightly narrower than the 73.34% scroll view.
_panelw = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA);
_inputbg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// One bitmap drawable is built from input01_normal.png and used as the background of every input
// box.
_inputbg.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"input01_normal.png");
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_inputbg.getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_r = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._imgsave.Initialize(mostCurrent.activityBA,"SaveData");
mostCurrent._imgsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgsave.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_sabt.png").getObject()));
mostCurrent._lblname.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblname.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblname.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblname.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc :"));
mostCurrent._lblname.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edtname.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtname.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._edtname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblmobile.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmobile.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmobile.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblmobile.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblmobile.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblmobile.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u064a\u0644 :"));
mostCurrent._lblmobile.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edtmobile.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtmobile.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtmobile.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._edtmobile.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtmobile.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
mostCurrent._edtmobile.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtmobile.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The mask has 11 positions, the same length as the sample number that _savedata_click compares
// against.
mostCurrent._edtmobile.setFormat("09#########");
mostCurrent._lblemail.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblemail.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblemail.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblemail.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblemail.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblemail.setText(BA.ObjectToCharSequence("\u0627\u064a\u0645\u064a\u0644 :"));
mostCurrent._lblemail.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edtemail.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtemail.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtemail.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._edtemail.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtemail.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtemail.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(android.text.InputType.TYPE_CLASS_TEXT,android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
mostCurrent._lblvin.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblvin.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblvin.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblvin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblvin.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblvin.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0634\u0646\u0627\u0633\u0627\u06cc\u06cc \u062e\u0648\u062f\u0631\u0648 (VIN) :"));
mostCurrent._lblvin.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edtvin.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtvin.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtvin.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._edtvin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtvin.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
mostCurrent._edtvin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtvin.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The mask has 17 positions, matching the exact VIN length that _savedata_click requires.
mostCurrent._edtvin.setFormat("?????????????????");
mostCurrent._lblcarname.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcarname.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcarname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblcarname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblcarname.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblcarname.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u062e\u0648\u062f\u0631\u0648 :"));
mostCurrent._lblcarname.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edtcarname.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtcarname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtcarname.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._edtcarname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtcarname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbimedate.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblbimedate.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblbimedate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblbimedate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblbimedate.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblbimedate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u064a\u062e \u062a\u0645\u062f\u064a\u062f \u0628\u064a\u0645\u0647 :"));
mostCurrent._lblbimedate.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edtbimedate.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtbimedate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtbimedate.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._edtbimedate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtbimedate.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
mostCurrent._edtbimedate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtbimedate.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtbimedate.setFormat("####-##-##");
// Each input gets 5 dip of left and right padding with no vertical padding, so text does not touch
// the box art.
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View) mostCurrent._edtname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View) mostCurrent._edtmobile.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View) mostCurrent._edtemail.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View) mostCurrent._edtvin.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View) mostCurrent._edtcarname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View) mostCurrent._edtcarname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
// Rows stack downward: each label (height -2, wrap content) starts at the bottom of the previous
// input. Each input starts at its label's top plus the label's measured text height and is 6.5% of
// the screen tall.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblname.getObject()),(int) (0),(int) (0),_panelw,-2);
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtname.getObject()),(int) (0),(int) (mostCurrent._lblname.getTop()+_r.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblname.getObject()),BA.ObjectToCharSequence(mostCurrent._lblname.getText()))),_panelw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblmobile.getObject()),(int) (0),mostCurrent._edtname.getTop()+mostCurrent._edtname.getHeight(),_panelw,-2);
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtmobile.getObject()),(int) (0),(int) (mostCurrent._lblmobile.getTop()+_r.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblmobile.getObject()),BA.ObjectToCharSequence(mostCurrent._lblmobile.getText()))),_panelw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblemail.getObject()),(int) (0),mostCurrent._edtmobile.getTop()+mostCurrent._edtmobile.getHeight(),_panelw,-2);
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtemail.getObject()),(int) (0),(int) (mostCurrent._lblemail.getTop()+_r.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblemail.getObject()),BA.ObjectToCharSequence(mostCurrent._lblemail.getText()))),_panelw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblvin.getObject()),(int) (0),mostCurrent._edtemail.getTop()+mostCurrent._edtemail.getHeight(),_panelw,-2);
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtvin.getObject()),(int) (0),(int) (mostCurrent._lblvin.getTop()+_r.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblvin.getObject()),BA.ObjectToCharSequence(mostCurrent._lblvin.getText()))),_panelw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblcarname.getObject()),(int) (0),mostCurrent._edtvin.getTop()+mostCurrent._edtvin.getHeight(),_panelw,-2);
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtcarname.getObject()),(int) (0),(int) (mostCurrent._lblcarname.getTop()+_r.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcarname.getObject()),BA.ObjectToCharSequence(mostCurrent._lblcarname.getText()))),_panelw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblbimedate.getObject()),(int) (0),mostCurrent._edtcarname.getTop()+mostCurrent._edtcarname.getHeight(),_panelw,-2);
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtbimedate.getObject()),(int) (0),(int) (mostCurrent._lblbimedate.getTop()+_r.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblbimedate.getObject()),BA.ObjectToCharSequence(mostCurrent._lblbimedate.getText()))),_panelw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
// Save is 34.72% of the width, centred within the 70% row width, and placed 20 dip below the date
// input.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._imgsave.getObject()),(int) ((_panelw-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA))/(double)2),mostCurrent._edtbimedate.getTop()+mostCurrent._edtbimedate.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.7),mostCurrent.activityBA));
mostCurrent._imgviewreport.Initialize(mostCurrent.activityBA,"ViewReport");
// Tag 0 on the report button means no vehicle is selected; _menuitemselected_click replaces it
// with a user ID.
mostCurrent._imgviewreport.setTag((Object)(0));
mostCurrent._imgviewreport.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgviewreport.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_carsign_00.png").getObject()));
mostCurrent._imgmycarlist.Initialize(mostCurrent.activityBA,"MyCarList");
mostCurrent._imgmycarlist.setTag((Object)(0));
mostCurrent._imgmycarlist.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgmycarlist.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_carsign_02.png").getObject()));
// The car-list button sits 7.8% of the height above the bottom edge and is 6.5% tall: on a 1920 px
// screen its top is about 1920 - 150 - 125 = 1645.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgmycarlist.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
// The report button sits above the car-list button with a gap of 3.25% of the height, so its top
// is about 1645 - 62 - 125 = 1458 on that screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgviewreport.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA))/(double)2),mostCurrent._imgmycarlist.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.25),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
// The scroll content is sized to end 20 dip below the Save button, so the whole form can be
// scrolled into view.
mostCurrent._svinputdata.getPanel().setHeight(mostCurrent._imgsave.getTop()+mostCurrent._imgsave.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._svinputdata.getPanel().Invalidate();
// The drawer is built last so it and its overlay are added after, and draw over, the form and
// buttons.
_createleftmenu();
return "";
}
/**
 * Parses a sync response and reports account status changes. Group 5 of the unwrapped reply is
 * read as user objects, and each one's local confirmation is compared with the server's Verify
 * flag. At most one notification with id 997 is raised, and the activity is always finished at the
 * end, even on failure.
 */
public static String  _doupdate(String _jsonstring) throws Exception{
String _cleaned = "";
String[] _splitstring = null;
String[] _splitusers = null;
String _users = "";
anywheresoftware.b4a.objects.collections.Map _parser = null;
int _updatecode = 0;
boolean _validated = false;
int _id = 0;
int _verify = 0;
com.quavovex.neginkhodro.cpublic._userstructure _user = null;
String _msgtext = "";
String[] _strings = null;
barxdroid.NotificationBuilder.NotificationBuilder _notificationbuilder = null;
barxdroid.NotificationBuilder.NotificationInboxStyle _n = null;
anywheresoftware.b4a.keywords.Common.Log(_jsonstring);
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
try { 
// unwrap the response envelope into "[...],[...]" groups
_cleaned = _jsonstring.replace("\"]}", "").replace("{\"Json\":[\"", "").replace("\\\\r\\\\n", "CRLF").replace("\\\\t", "").replace("\\\\n", "CRLF").replace("\\", "").replace("]\",\"[", "],[");
// Splitting on "],[" gives one string per group; fewer than six groups makes the index-5 read
// below throw, which is caught and leaves no message.
_splitstring = anywheresoftware.b4a.keywords.Common.Regex.Split("\\],\\[",_cleaned);
try { 
// The brackets are stripped and the users are split on "},", so "}" is added back to each piece
// before it is parsed as a JSON object.
_users = _splitstring[(int) (5)].replace("[","").replace("]","");
_splitusers = anywheresoftware.b4a.keywords.Common.Regex.Split("\\},",_users);
for (int _j = 0; _j <= _splitusers.length-1; _j++) {
mostCurrent._myjson.Initialize(_splitusers[_j]+"}");
_parser = mostCurrent._myjson.NextObject();
_id = (int) (BA.ObjectToNumber(_parser.Get((Object)("id"))));
_verify = (int) (BA.ObjectToNumber(_parser.Get((Object)("Verify"))));
_user = new com.quavovex.neginkhodro.cpublic._userstructure();
_user.Initialize();
_user.ID = (int) (0);
_user = mostCurrent._cpublic._getuserdatabyid(mostCurrent.activityBA,_id);
// A locally unconfirmed user the server now verifies gives code 1. A confirmed user gives -1 if
// Verify is 0, or 1 if it is 1. An unconfirmed, unverified user leaves the code from an earlier
// user unchanged.
if (_user.Confirmed==0 && _verify==1) { 
_updatecode = (int) (1);
 };
if (_user.Confirmed==1) { 
if (_verify==0) { 
_updatecode = (int) (-1);
 }else if(_verify==1) { 
_updatecode = (int) (1);
 };
 };
// The local record is updated with the server's flag, and the result is what the message check
// below uses. Both values are overwritten per user, so the last user decides whether they hold.
_validated = mostCurrent._cpublic._validateuser(mostCurrent.activityBA,_id,_verify);
}
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
_msgtext = "";
// Code 1 with a successful update adds the positive line; code -1 adds the deactivation line. Both
// end in a newline so they can be split into inbox lines.
if (_updatecode>0 && _validated) { 
_msgtext = _msgtext+"\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0643\u0627\u0631\u0628\u0631\u06cc \u062a\u0627\u064a\u064a\u062f \u0634\u062f"+"\n";};
if (_updatecode==-1 && _validated) { 
_msgtext = _msgtext+"\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0645\u0627 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f\n";};
// The builder is set up whether or not there is a message; Notify is reached only when the text is
// non-blank.
_notificationbuilder = new barxdroid.NotificationBuilder.NotificationBuilder();
_notificationbuilder.Initialize(processBA);
_notificationbuilder.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notificationbuilder.setSmallIcon("icon");
_notificationbuilder.setTicker("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0643\u0627\u0631\u0628\u0631\u06cc \u062a\u0627\u064a\u064a\u062f \u0634\u062f");
_notificationbuilder.setContentTitle("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0643\u0627\u0631\u0628\u0631\u06cc \u062a\u0627\u064a\u064a\u062f \u0634\u062f");
_notificationbuilder.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
// Each non-blank line goes into an inbox-style notification after passing through
// cpublic._farsidigit.
if (_msgtext.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_strings = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_msgtext);
_n = new barxdroid.NotificationBuilder.NotificationInboxStyle();
_n.Initialize(processBA);
_n.setSummaryText("\u062c\u0632\u0626\u06cc\u0627\u062a \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc");
_n.setBigContentTitle("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0643\u0627\u0631\u0628\u0631\u06cc \u062a\u0627\u064a\u064a\u062f \u0634\u062f");
for (String _str : _strings) {
if (_str.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_n.setAddLine(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,_str));
 };
 }
_notificationbuilder.SetStyle(_n.getObject());
if (_strings.length>0) { 
_notificationbuilder.Notify(processBA,(int) (997));};
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
// Finishing here closes the registration screen once the sync reply has been processed.
mostCurrent._activity.Finish();
return "";
}
/**
 * Rebuilds the drawer's vehicle list from cpublic._getvinlist. Each entry becomes a clickable
 * label raising MenuItemSelected, with a 1-dip gray separator under it. The scroll panel's height
 * is set to the total height of the entries.
 */
public static String  _fillmenu() throws Exception{
int _topindex = 0;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _r = null;
anywheresoftware.b4a.objects.LabelWrapper _btnsample = null;
com.quavovex.neginkhodro.cpublic._userstructure _user = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.StringUtils _r1 = null;
anywheresoftware.b4a.objects.collections.Map _aveh = null;
int _i = 0;
String _text = "";
// The old entries are removed and the height reset to 0 first, so calling this again after a save
// does not duplicate entries.
mostCurrent._svleftcontainer.getPanel().RemoveAllViews();
mostCurrent._svleftcontainer.getPanel().setHeight((int) (0));
mostCurrent._svleftcontainer.getPanel().Invalidate();
_topindex = (int) (0);
_r1 = new anywheresoftware.b4a.objects.StringUtils();
_aveh = new anywheresoftware.b4a.objects.collections.Map();
_aveh.Initialize();
_aveh = mostCurrent._cpublic._getvinlist(mostCurrent.activityBA);
{
final int size = _aveh.getSize();
final int limit = (int) (size-1);
for (_i = 0; _i <= limit; _i++) {
_user = new com.quavovex.neginkhodro.cpublic._userstructure();
_user.Initialize();
_user = (com.quavovex.neginkhodro.cpublic._userstructure)(_aveh.GetValueAt(_i));
_btnsample = new anywheresoftware.b4a.objects.LabelWrapper();
_btnsample.Initialize(mostCurrent.activityBA,"MenuItemSelected");
_btnsample.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_btnsample.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_btnsample.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*350)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_btnsample.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_r = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
// Confirmed 1 selects case 0, showing the car name over its VIN with the entry tagged with the
// user ID. Confirmed 0 selects case 1, showing the car name over gray pending text with tag 0. Any
// other value gives an empty label.
switch (BA.switchObjectToInt(_user.Confirmed,(int) (1),(int) (0))) {
case 0: {
// Paired markers such as {Size}...{Size} are restyled below: {Black} and {Gray} set colours,
// {Serif} sets the serif typeface and {Size} scales the text to 0.8.
_text = "{Black}"+_user.Car+"\n"+"{Size}{Serif}"+_user.VIN+"{Serif}{Size}{Black}";
_btnsample.setTag((Object)(_user.ID));
 break; }
case 1: {
_text = "{Black}"+_user.Car+"{Black}\n"+"{Gray}{Size}\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0627\u064a\u064a\u062f{Size}{Gray}";
_btnsample.setTag((Object)(0));
 break; }
default: {
_text = "";
 break; }
}
;
_r.Initialize(BA.ObjectToCharSequence(_text));
_r.Color2(anywheresoftware.b4a.keywords.Common.Colors.Black,"{Black}");
_r.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)),"{Gray}");
_r.Typeface2("serif","{Serif}");
_r.RelativeSize2(0.8f,"{Size}");
_btnsample.setText(BA.ObjectToCharSequence(_r.getObject()));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// Labels are inset 15 dip on the left and are 30 dip narrower than the drawer; their height (-2)
// wraps the content.
mostCurrent._svleftcontainer.getPanel().AddView((android.view.View)(_btnsample.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_topindex,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),-2);
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_btnsample,1.5,1.5);
// Advances by the measured text height times the 1.5 line spacing, plus 1 dip. A 60 px label at
// density 3 moves the next row down by 90 + 3 = 93 px, where the separator is also placed.
_topindex = (int) (_r1.MeasureMultilineTextHeight((android.widget.TextView)(_btnsample.getObject()),BA.ObjectToCharSequence(_btnsample.getText()))*1.5+_topindex+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
if (_i<=size-1) { 
mostCurrent._svleftcontainer.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_topindex,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
 }
};
// The final top position becomes the scroll panel height, so the list scrolls exactly over its
// entries.
mostCurrent._svleftcontainer.getPanel().setHeight(_topindex);
mostCurrent._svleftcontainer.getPanel().Invalidate();
return "";
}
/**
 * Runs once per creation through initializeGlobals, giving this instance new empty view wrappers.
 * It re-allows drawer animations and captures the device layout size that _createui uses to sample
 * the background.
 */
public static String  _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsave = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgviewreport = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmycarlist = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svinputdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbimedate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblemail = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmobile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcarname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtcarname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtvin = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._edtbimedate = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._edtmobile = new flm.b4a.maskededittext.MaskedEditTextWrapper();
_banimationdone = false;
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pnlleft = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlleftcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlleftcontentinside = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svleftcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnloverlay = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._myjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
return "";
}
/**
 * The end of the zero-length fade started in _createleftmenu; the overlay stays invisible until
 * the drawer next finishes opening.
 */
public static String  _hideoverlay_animationend() throws Exception{
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles only the "Registration" job. The progress dialog is hidden, then on success the reply is
 * read as a JSON object. Code 1 saves the form locally with Text as the new user ID; any other
 * code shows Text as a toast. A failed request or unparseable reply shows an error toast.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _parser = null;
String _s = "";
try { 
switch (BA.switchObjectToInt(_job._jobname,"Registration")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
try { 
_parser = new anywheresoftware.b4a.objects.collections.Map();
_s = _job._getstring();
_parser.Initialize();
mostCurrent._myjson.Initialize(_s);
_parser = mostCurrent._myjson.NextObject();
// Code is compared as the boxed integer 1, so it must parse as an integer for the save path to
// run.
if ((_parser.Get((Object)("Code"))).equals((Object)(1))) { 
new anywheresoftware.b4a.objects.IME().HideKeyboard(mostCurrent.activityBA);
_savelocal((int) (BA.ObjectToNumber(_parser.Get((Object)("Text")))));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_parser.Get((Object)("Text"))),anywheresoftware.b4a.keywords.Common.True);
 };
 } catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 }
;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 } catch (Exception e) {
			processBA.setLastException(e);
 };
// The job is released on every path, including failures caught by the outer try.
_job._release();
return "";
}
/**
 * The sender is the tapped list label. The drawer closes first, then the label's tag is read. Tag
 * 0, a pending vehicle, shows a toast. Any other value is stored on the report button, whose image
 * switches to its selected variant.
 */
public static String  _menuitemselected_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl = null;
int _userid = 0;
_lbl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lbl.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_closemenu();
_userid = (int) (BA.ObjectToNumber(_lbl.getTag()));
if (_userid==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u06cc\u0646 \u062e\u0648\u062f\u0631\u0648 \u0647\u0646\u0648\u0632 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imgviewreport.setTag((Object)(_userid));
mostCurrent._imgviewreport.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_carsign_01.png").getObject()));
mostCurrent._imgviewreport.Invalidate();
 };
return "";
}
/**
 * The car-list button opens the drawer; it does not close it if it is already open.
 */
public static String  _mycarlist_click() throws Exception{
_openmenu();
return "";
}
/**
 * Scrolls the list back to the top, then slides the drawer right by 80% of the width over 500 ms
 * while fading the overlay in. AnimationOpen's end handler places the panel at x = 0. Nothing
 * happens while another slide is running.
 */
public static String  _openmenu() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _ani = null;
anywheresoftware.b4a.objects.AnimationWrapper _aniback = null;
if (_banimationdone==anywheresoftware.b4a.keywords.Common.True) { 
try { 
// A scroll failure only records the exception, so the drawer still opens.
mostCurrent._svleftcontainer.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
_ani = new anywheresoftware.b4a.objects.AnimationWrapper();
_ani.InitializeTranslate(mostCurrent.activityBA,"AnimationOpen",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(float) (0));
_ani.setDuration((long) (500));
_ani.Start((android.view.View)(mostCurrent._pnlleft.getObject()));
_aniback = new anywheresoftware.b4a.objects.AnimationWrapper();
_aniback.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_aniback.setDuration((long) (500));
_aniback.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Tapping the header strip opens the website in whatever app handles a VIEW intent; a failure to
 * start it is only recorded.
 */
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _x = null;
try { 
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize("android.intent.action.VIEW","http://www.dealer-site.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_x.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * The overlay's events land in these empty subs and are ignored.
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
 * Runs once per process: auto-close starts off, so by default a successful save clears the form
 * instead of closing the screen.
 */
public static String  _process_globals() throws Exception{
_bautoclose = false;
_bautoclose = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Form-encodes one value as UTF-8, so "a b&c" becomes "a+b%26c" and cannot break the POST body's
 * field separators.
 */
private static String  _urlencode(String _value) throws Exception{
return java.net.URLEncoder.encode(_value,"UTF-8");
}
/**
 * Checks the fields in order and stops at the first failure with a toast and focus. The name must
 * be non-blank, the mobile non-empty with 11 characters, and the VIN exactly 17. A blank email
 * becomes "0". The mobile then goes to cpublic._isuservalidphone, and only after an internet check
 * is the form posted to Person_Insert_Extra.
 */
public static String  _savedata_click() throws Exception{
int _response = 0;
String _email = "";
// The name check moves the scroll view to the field twice, with pending messages processed
// between, so the position is applied after focus moves.
if (mostCurrent._edtname.getText().trim().equalsIgnoreCase("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtname.RequestFocus();
mostCurrent._svinputdata.setScrollPosition(mostCurrent._edtname.getTop());
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._svinputdata.setScrollPosition(mostCurrent._edtname.getTop());
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else if(mostCurrent._edtmobile.getCompactText().trim().equalsIgnoreCase("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtmobile.RequestFocus();
mostCurrent._svinputdata.setScrollPosition(mostCurrent._edtmobile.getTop());
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else if((mostCurrent._edtmobile.getCompactText().trim()).length()!="09120000000".length()) { 
// a mobile number must have as many digits as the sample
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtmobile.RequestFocus();
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else if((mostCurrent._edtvin.getCompactText().trim()).length()!=17) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0634\u0627\u0633\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u064a\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtvin.RequestFocus();
mostCurrent._svinputdata.setScrollPosition(mostCurrent._edtvin.getTop());
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else {
// Only the first posting branch sends this "0" substitute; the branch after the delete dialog
// sends the email text as typed.
_email = mostCurrent._edtemail.getText().trim();
if (_email.equalsIgnoreCase("")) { 
_email = "0";};
// When the phone check fails, a three-button dialog asks before posting. Only the positive answer
// deletes the stored user data and then posts; any other answer leaves everything as it was.
if (mostCurrent._cpublic._isuservalidphone(mostCurrent.activityBA,mostCurrent._edtmobile.getText().trim())) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._myjob._initialize(processBA,"Registration",getObject());
mostCurrent._myjob._poststring(mostCurrent._main._swebserviceurl+"webservice.asmx/Person_Insert_Extra","Name="+_urlencode(mostCurrent._edtname.getText())+"&Email="+_urlencode(_email)+"&Tel="+_urlencode(mostCurrent._edtmobile.getText())+"&V_Number="+_urlencode(mostCurrent._edtvin.getText().toUpperCase())+"&Device_id="+_urlencode(mostCurrent._cpublic._getdeviceid(mostCurrent.activityBA))+"&Bime="+_urlencode(mostCurrent._edtbimedate.getText()));
 };
 }else {
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u062b\u0628\u062a \u0634\u062f\u0647 \u0642\u0628\u0644\u06cc \u0645\u062a\u0641\u0627\u0648\u062a \u0627\u0633\u062a.\n\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0634\u0645\u0627\u0631\u0647 \u062c\u062f\u06cc\u062f \u0628\u0627\u06cc\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0642\u0628\u0644\u06cc \u0631\u0627 \u067e\u0627\u0643 \u0643\u0646\u06cc\u062f.\n\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0642\u0628\u0644\u06cc \u0631\u0627 \u067e\u0627\u0643 \u0643\u0646\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062d\u0630\u0641 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0643\u0627\u0631\u0628\u0631\u06cc"),"\u0628\u0644\u06cc","\u0644\u063a\u0648","\u062e\u06cc\u0631",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Local data is deleted before the internet check, so with no connection the old data is already
// gone and nothing is posted.
mostCurrent._cpublic._deleteuserdata(mostCurrent.activityBA);
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._myjob._initialize(processBA,"Registration",getObject());
mostCurrent._myjob._poststring(mostCurrent._main._swebserviceurl+"webservice.asmx/Person_Insert_Extra","Name="+_urlencode(mostCurrent._edtname.getText())+"&Email="+_urlencode(mostCurrent._edtemail.getText())+"&Tel="+_urlencode(mostCurrent._edtmobile.getText())+"&V_Number="+_urlencode(mostCurrent._edtvin.getText().toUpperCase())+"&Device_id="+_urlencode(mostCurrent._cpublic._getdeviceid(mostCurrent.activityBA))+"&Bime="+_urlencode(mostCurrent._edtbimedate.getText()));
 };
 };
 };
 };
return "";
}
/**
 * Stores the submitted form as a local user record under the server-assigned ID. It stamps the
 * current time and device ID, upper-cases the VIN and trims the car name. cpublic._adduserdata
 * returning an empty string counts as success; anything else shows an error toast.
 */
public static String  _savelocal(int _id) throws Exception{
com.quavovex.neginkhodro.cpublic._userstructure _userdata = null;
com.quavovex.neginkhodro.cpublic._userstructure _newuser = null;
_userdata = new com.quavovex.neginkhodro.cpublic._userstructure();
_userdata.Initialize();
_userdata.ID = _id;
_userdata.Email = mostCurrent._edtemail.getText();
_userdata.Name = mostCurrent._edtname.getText();
_userdata.Mobile = mostCurrent._edtmobile.getText();
// The VIN is stored upper-cased, matching what was sent to the server.
_userdata.VIN = mostCurrent._edtvin.getText().toUpperCase();
_userdata.LastAccess = anywheresoftware.b4a.keywords.DateTime.getNow();
_userdata.DeviceID = mostCurrent._cpublic._getdeviceid(mostCurrent.activityBA);
_userdata.Car = mostCurrent._edtcarname.getText().trim();
if ((mostCurrent._cpublic._adduserdata(mostCurrent.activityBA,_userdata)).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u064a\u062a \u062b\u0628\u062a \u0634\u062f.\n\u0644\u0637\u0641\u0627\u064b \u0645\u0646\u062a\u0638\u0631 \u062a\u0627\u064a\u064a\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627\u0634\u064a\u062f."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtname.RequestFocus();
anywheresoftware.b4a.keywords.Common.DoEvents();
// With auto-close on, a connected device starts the activation sync, whose _doupdate later
// finishes the screen. Without a connection the screen closes immediately.
if (_bautoclose) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_checkalreadyactivated();
 }else {
mostCurrent._activity.Finish();
 };
 }else {
// Otherwise the form is cleared for another vehicle, the drawer list is refreshed to show the new
// pending entry, and the sync starts if online.
mostCurrent._edtemail.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtname.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtmobile.setText((Object)(""));
mostCurrent._edtvin.setText((Object)(""));
mostCurrent._edtcarname.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtbimedate.setText((Object)(""));
_newuser = new com.quavovex.neginkhodro.cpublic._userstructure();
_newuser.Initialize();
_newuser = mostCurrent._cpublic._getactiveuserdata(mostCurrent.activityBA);
_fillmenu();
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_checkalreadyactivated();};
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Tag 0 on the report button means no vehicle is chosen. An empty vehicle list shows a toast; a
 * non-empty one shows a hint and opens the drawer. A stored ID instead loads that user, passes its
 * mobile and VIN to servicereport, and starts that activity.
 */
public static String  _viewreport_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _img = null;
anywheresoftware.b4a.objects.collections.Map _aveh = null;
com.quavovex.neginkhodro.cpublic._userstructure _user = null;
_img = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_img.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_img.getTag()).equals((Object)(0))) { 
_aveh = new anywheresoftware.b4a.objects.collections.Map();
_aveh.Initialize();
if (mostCurrent._cpublic._getvinlist(mostCurrent.activityBA).getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u0647\u06cc\u0686 \u062e\u0648\u062f\u0631\u0648\u06cc\u06cc \u062b\u0628\u062a \u0648 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0628\u062a\u062f\u0627 \u0627\u0632 \u0641\u0647\u0631\u0633\u062a \u062e\u0648\u062f\u0631\u0648\u0647\u0627\u06cc \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647\u060c \u062e\u0648\u062f\u0631\u0648 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
_openmenu();
 };
 }else {
_user = new com.quavovex.neginkhodro.cpublic._userstructure();
_user.Initialize();
// The tag holds a user ID stored by _menuitemselected_click; the lookup is by that ID, not by the
// list position.
_user = mostCurrent._cpublic._getuserdatabyid(mostCurrent.activityBA,(int)(BA.ObjectToNumber(_img.getTag())));
mostCurrent._servicereport._smobile = _user.Mobile;
mostCurrent._servicereport._svin = _user.VIN;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._servicereport.getObject()));
 };
return "";
}
}
