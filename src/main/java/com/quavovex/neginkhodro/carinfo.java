/*
 * Shows a detail screen for one car, chosen by the static _icarid, inside an Android activity that
 * passes its lifecycle to a BA event dispatcher. onCreate builds the root layout and posts
 * WaitForLayout, which polls until the layout has a size and then runs afterFirstLayout. That
 * method creates the activity-level BA and raises globals, activity_create and activity_resume,
 * which reach the underscore methods below. _createui loads the car record, fills the image, like,
 * share, specification, video and catalogue views, and tags the buttons so the click handlers know
 * which car and which files apply. A like click posts an HTTP job whose reply comes back through
 * _jobdone, while share, video and catalogue clicks start other apps through intents.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class carinfo extends Activity implements B4AActivity{
	/**
	 * The instance that is currently created or resumed. onCreate and onResume set it, onPause
	 * clears it, and the static handlers use it to reach views and the activity BA.
	 */
	public static carinfo mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it to false so
	 * the poll runs again for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * event as the first-time flag and also decides whether onCreate builds processBA.
	 */
	static boolean isFirst = true;
	   private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, built only on the first onCreate. Later instances reuse it, and the
	 * static handlers post through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to the layout. It stays null until afterFirstLayout runs,
	 * which is how onResume tells whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that a later onCreate can finish
     * it.
     */
    public static WeakReference<Activity> previousOne;
    
public Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgcarimage = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcarinfo = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * Car id that _createui looks up, also used to name the car image, video and catalogue files.
 * _process_globals resets it to 0.
 */
public static int _icarid = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgshare = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglike = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllikecount = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcarinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvideo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpdf = null;
/**
 * Job reused for like requests; _globals creates a new one on each activity creation.
 */
public httpjob _myjob = null;
public anywheresoftware.b4a.objects.collections.JSONParser _myjson = null;
/**
 * Text handed to the share intent; _createui fills it from the car's title and description.
 */
public static String _sshareinfo = "";
public httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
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
public agents _agents = null;
public agentslist _agentslist = null;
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

             @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
if (isFirst) {
			// On the first creation the process dispatcher is built and the handler methods of
			// this class are registered with it. Later creations keep using the same dispatcher.
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.carinfo");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is recorded once so BALayout can convert dip values for all later
	        // layouts.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A previous instance that was kept after pausing without finishing is ended here, so
			// two copies do not stay open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (carinfo).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Title removal must be requested before setContentView below, because Android rejects
		// requestFeature once content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		mostCurrent = this;
        // The dispatcher link of any older instance is cleared here; afterFirstLayout sets the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the poll for this instance does not stop early on the flag left by a
		// previous instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity receives wl, and only when it returns true is the first poll posted
        // here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Exits if an earlier run already completed, or if the activity paused meanwhile,
			// since onPause sets mostCurrent to null.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view is not measured yet, so the check repeats every 5 ms
			// until a size is known.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout parameters, so the root keeps fixed
			// pixel bounds from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited; an older instance stops
        // here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.carinfo");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting lastId restarts view id numbering for the new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event is also raised with both dispatchers and the wrapper, and
        // the wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.carinfo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before per-activity globals, and both run before activity_create, so
        // _globals has fresh wrappers in place when _activity_create builds the UI.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (carinfo) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so only the first creation in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent is static and can change while the create handler
		// runs; an instance that was replaced must not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (carinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt after creation by calling invalidateOptionsMenu through reflection
        // on API 11 and up. An exception is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
            }
		}
	}
	/**
	 * Collects items added before the menu is built; the list is created on first use, and
	 * onCreateOptionsMenu turns each entry into a menu item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists. It
            // is reached by reflection, and any failure is only printed.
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
		// With no collected items the method returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is the show-as-action-if-room flag, so items marked for the bar
				        // appear there when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // On click the lower-cased event name with _click appended is raised, with the item
            // title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button in the action bar raises activity_actionbarhomeclick and is consumed; any
    // other item gets the default handling.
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
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which avoids a dispatch on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
 	/**
 	 * Passes a native menu click on to the named event.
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
    public static Class<?> getObject() {
		return carinfo.class;
	}
    /**
     * Cached results of subExists; null means not looked up yet, so each lookup runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Key presses go to activity_keypress only when that handler exists; otherwise the default
		// handling applies.
		if (onKeySubExist) {
			// On API 18 and up, Back is consumed at once and handled on a later pass of the
			// message loop, outside the key dispatch. Other keys get an immediate answer.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	 * Runs the keypress handler and turns its answer into consumed or not consumed; kc carries the
	 * key code when the object is posted.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as consumed. For example, a handler returning false for
			// Back leads to finish() and still returns true, while false for any other key returns
			// false to the default handling.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for keypress: a null or true result consumes the key, and false lets
			// the base class handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return this newest intent instead of the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null while the layout poll is pending, so no pause event is raised
        // for a screen whose create event never ran.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells the handler whether the screen is closing (true) or only going to the
        // background (false).
        BA.LogInfo("** Activity (carinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops a pending WaitForLayout or ResumeMessage from acting on this
        // instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can end it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once this instance is destroyed there is nothing left for a later onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised directly, so it runs after this lifecycle call
        	// returns. The first resume comes from afterFirstLayout instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly so a pending message does not keep a closed activity alive. When
      * run, it raises activity_resume only if that instance is still current.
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
            BA.LogInfo("** Activity (carinfo) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The dispatcher gets the full result; the hook gets only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs _globals, which creates the view wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Each permission raises its own activity_permissionresult event, with true for a grant result of
 * 0 (PERMISSION_GRANTED) and false otherwise. For example, results {0, -1} for two permissions
 * give (p0, true) and then (p1, false).
 */
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
		    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}
public static void initializeProcessGlobals() {
		// Process globals are initialized by the main module of the app package.
		try {
			// Process globals live in the package's main class and are called by reflection with a
			// null target, so that method must be static. Any failure is rethrown as a
			// RuntimeException and stops creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// Layout values are read before _createui runs, because it sizes the background and the car image
// from them.
mostCurrent._layoutval = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_createui();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Fonts shared through main are loaded from assets only while they are still uninitialized, so
// each font file is read once unless main's objects are reset.
if (mostCurrent._main._normalfont.IsInitialized()==Common.False) { 
mostCurrent._main._normalfont.setObject((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("iransansexpanded.ttf")));};
if (mostCurrent._main._boldfont.IsInitialized()==Common.False) { 
mostCurrent._main._boldfont.setObject((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("iransans-bold.ttf")));};
return "";
}
public static String  _createui() throws Exception{
cpublic._carstructure _mycar = null;
anywheresoftware.b4a.objects.PanelWrapper _opensite = null;
anywheresoftware.b4a.agraham.reflection.Reflection _sc = null;
String _mylist = "";
anywheresoftware.b4a.objects.StringUtils _stringutils1 = null;
// The background bitmap is cached on main and sampled to screen size only once; later screens
// reuse it.
if (mostCurrent._main._bmpinnerbackground.IsInitialized()==Common.False) { 
mostCurrent._main._bmpinnerbackground.InitializeSample(Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
// A transparent panel over the top 12% of the height raises OpenSite_click, which opens a fixed
// web address in _opensite_click.
_opensite = new anywheresoftware.b4a.objects.PanelWrapper();
_opensite.Initialize(mostCurrent.activityBA,"OpenSite");
_opensite.setColor(Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_opensite.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"inner_header_11.png").getObject()));
// The header covers the top 23.57% of the height. It is added after the panel, so it is drawn
// above it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
mostCurrent._svcarinfo.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svcarinfo.setColor(Common.Colors.Transparent);
mostCurrent._svcarinfo.getPanel().setColor(Common.Colors.Transparent);
// The scroll view spans 46% to 86% of the height. The car image above it runs from 15% to 45.08%,
// which leaves a 0.92% gap.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcarinfo.getObject()),(int) (0),Common.PerYToCurrent((float) (46),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
_mycar = new cpublic._carstructure();
_mycar.Initialize();
// The blank structure is replaced by the record cpublic returns for _icarid, and its ID field is
// used to tag the buttons below.
_mycar = mostCurrent._cpublic._getcar(mostCurrent.activityBA,_icarid);
_sc = new anywheresoftware.b4a.agraham.reflection.Reflection();
_sc.Target = mostCurrent._svcarinfo.getObject();
// Reflection reaches View methods the wrapper does not expose: the vertical scroll bar is hidden,
// then over-scroll mode 2 (never) turns off edge effects. A failure in the second call is only
// recorded.
_sc.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(Common.False),"java.lang.boolean");
try {
_sc.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e10) {
			mostCurrent.processBA.setLastException(e10);
 };
mostCurrent._imgcarimage.Initialize(mostCurrent.activityBA,"OpenAbout");
// Tagged with the car ID and wired to the OpenAbout event.
mostCurrent._imgcarimage.setTag((Object)(_mycar.ID));
mostCurrent._imgcarimage.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
// Try the downloaded image first, then the bundled one, then the default image.
try {
// Each bitmap is sampled down to at most screen size, and a missing file throws, which moves on to
// the next source. For example, _icarid 7 tries car_7.jpg in internal storage, then car_7.jpg in
// assets, then car_0.jpg.
mostCurrent._imgcarimage.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirInternal(),"car_"+BA.NumberToString(_icarid)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 } 
       catch (Exception e21) {
			mostCurrent.processBA.setLastException(e21);
try {
mostCurrent._imgcarimage.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"car_"+BA.NumberToString(_icarid)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 } 
       catch (Exception e24) {
			mostCurrent.processBA.setLastException(e24);
mostCurrent._imgcarimage.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"car_0.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 };
 };
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgcarimage.getObject()),(int) (0),Common.PerYToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (30.08),mostCurrent.activityBA));
// The share and like icons carry the car ID in their tags. _like_click sends it to the server, and
// _share_click puts it into the sms_body extra.
mostCurrent._imgshare.Initialize(mostCurrent.activityBA,"Share");
mostCurrent._imgshare.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
mostCurrent._imgshare.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btn_share.png").getObject()));
mostCurrent._imgshare.setTag((Object)(_mycar.ID));
mostCurrent._imglike.Initialize(mostCurrent.activityBA,"Like");
mostCurrent._imglike.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
mostCurrent._imglike.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btn_like.png").getObject()));
mostCurrent._imglike.setTag((Object)(_mycar.ID));
mostCurrent._lbllikecount.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbllikecount.setColor(Common.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
mostCurrent._lbllikecount.setTextColor(Common.Colors.White);
mostCurrent._lbllikecount.setTypeface(mostCurrent._main._normalfont.getObject());
// The like count starts from the stored Liked value; _jobdone later caps the shown number at +99.
mostCurrent._lbllikecount.setText(BA.ObjectToCharSequence(_mycar.Liked));
// Text size scales with screen width as PerX(6.39) * 600 / Dip(1000). At 360 dp width and density
// 2, PerX gives 46 px and Dip gives 2000 px, so the size is 46 * 600 / 2000 = 13.8.
mostCurrent._lbllikecount.setTextSize((float) ((Common.PerXToCurrent((float) (6.39),mostCurrent.activityBA)*600)/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._lbllikecount.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
// The like icon, the count and the share icon sit on one row 10 dip below the top of the scroll
// panel. Each icon is a square whose side is 6.39% of the width.
mostCurrent._svcarinfo.getPanel().AddView((android.view.View)(mostCurrent._imglike.getObject()),Common.PerXToCurrent((float) (11.94),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (6.39),mostCurrent.activityBA),Common.PerXToCurrent((float) (6.39),mostCurrent.activityBA));
// The count label starts 2 dip right of the like icon, using the icon's position read right after
// it was added.
mostCurrent._svcarinfo.getPanel().AddView((android.view.View)(mostCurrent._lbllikecount.getObject()),(int) (mostCurrent._imglike.getLeft()+mostCurrent._imglike.getWidth()+Common.DipToCurrent((int) (2))),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (13.88),mostCurrent.activityBA),Common.PerXToCurrent((float) (6.39),mostCurrent.activityBA));
mostCurrent._svcarinfo.getPanel().AddView((android.view.View)(mostCurrent._imgshare.getObject()),Common.PerXToCurrent((float) (82),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (6.39),mostCurrent.activityBA),Common.PerXToCurrent((float) (6.39),mostCurrent.activityBA));
mostCurrent._lblcarinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcarinfo.setColor(Common.Colors.Transparent);
mostCurrent._lblcarinfo.setTextColor(Common.Colors.ARGB((int) (255),(int) (168),(int) (168),(int) (168)));
mostCurrent._lblcarinfo.setTypeface(mostCurrent._main._normalfont.getObject());
// Specification lines are added in a fixed order: numeric fields are skipped when 0, and text
// fields are skipped when "0".
_mylist = "";
// A value of "0" means the field is not set and the line is skipped.
if ((_mycar.MotorType).equalsIgnoreCase("0") == false) { 
_mylist = _mylist+"\u0646\u0648\u0639 \u0645\u0648\u062a\u0648\u0631 : "+_mycar.MotorType+"\n";};
if ((_mycar.MotorValue).equalsIgnoreCase("0") == false) { 
_mylist = _mylist+"\u062d\u062c\u0645 \u0645\u0648\u062a\u0648\u0631 : "+_mycar.MotorValue+" \u0633\u06cc \u0633\u06cc\n";};
if ((_mycar.MotorPower).equalsIgnoreCase("0") == false) { 
_mylist = _mylist+"\u0642\u062f\u0631\u062a \u0645\u0648\u062a\u0648\u0631 : "+_mycar.MotorPower+"\n";};
if (_mycar.MaxSpeed!=0) { 
_mylist = _mylist+"\u062d\u062f\u0627\u0643\u062b\u0631 \u0633\u0631\u0639\u062a : "+BA.NumberToString(_mycar.MaxSpeed)+" \u0643\u06cc\u0644\u0648\u0645\u062a\u0631\n";};
if (_mycar.FuelTank!=0) { 
_mylist = _mylist+"\u062d\u062c\u0645 \u0628\u0627\u06a9 : "+BA.NumberToString(_mycar.FuelTank)+" \u0644\u06cc\u062a\u0631\n";};
if ((_mycar.FuelConsume).equalsIgnoreCase("0") == false) { 
_mylist = _mylist+"\u0645\u0635\u0631\u0641 \u0633\u0648\u062e\u062a : "+_mycar.FuelConsume+" \u0644\u06cc\u062a\u0631\n";};
if ((_mycar.Torque).equalsIgnoreCase("0") == false) { 
_mylist = _mylist+"\u06af\u0634\u062a\u0627\u0648\u0631 : "+_mycar.Torque+"\n";};
if ((_mycar.Weight).equalsIgnoreCase("0") == false) { 
_mylist = _mylist+"\u0648\u0632\u0646 : "+_mycar.Weight+" \u06a9\u06cc\u0644\u0648\u06af\u0631\u0645\n";};
// Gear box and dimensions are always added, even when empty.
_mylist = _mylist+"\u062c\u0639\u0628\u0647 \u062f\u0646\u062f\u0647 : "+_mycar.GearBox+"\n";
_mylist = _mylist+"\u0627\u0628\u0639\u0627\u062f : "+_mycar.Dim+" \u0645\u06cc\u0644\u06cc \u0645\u062a\u0631\n";
// Description and award are trimmed before the test, so both blank and "0" drop the line; the
// untrimmed text is what gets shown.
if ((_mycar.Desc.trim()).equalsIgnoreCase("") == false && (_mycar.Desc.trim()).equalsIgnoreCase("0") == false) { 
_mylist = _mylist+_mycar.Desc+"\n";};
if ((_mycar.Award.trim()).equalsIgnoreCase("") == false && (_mycar.Award.trim()).equalsIgnoreCase("0") == false) { 
_mylist = _mylist+"\u062c\u0648\u0627\u06cc\u0632 : "+_mycar.Award+"\n";};
mostCurrent._lblcarinfo.setText(BA.ObjectToCharSequence(_mylist));
// Uses the raw title and description, so a description of "0" is shared as it is even though its
// line was dropped above.
mostCurrent._sshareinfo = _mycar.Title+"\n"+_mycar.Desc;
// Same width scaling as the like count but with factor 700, which gives 46 * 700 / 2000 = 16.1 in
// the example above.
mostCurrent._lblcarinfo.setTextSize((float) ((Common.PerXToCurrent((float) (6.39),mostCurrent.activityBA)*700)/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._lblcarinfo.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
// Placed 20 dip below the like row. A height of -2 is wrap-content, so the label grows with its
// text, and right-top gravity aligns right-to-left text.
mostCurrent._svcarinfo.getPanel().AddView((android.view.View)(mostCurrent._lblcarinfo.getObject()),Common.PerXToCurrent((float) (11.94),mostCurrent.activityBA),(int) (mostCurrent._imglike.getTop()+mostCurrent._imglike.getHeight()+Common.DipToCurrent((int) (20))),Common.PerXToCurrent((float) (76),mostCurrent.activityBA),-2);
// Called with 1.3 and 1.3; the panel height below multiplies the measured text height by the same
// 1.3.
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblcarinfo,1.3,1.3);
mostCurrent._imgvideo.Initialize(mostCurrent.activityBA,"Video");
mostCurrent._imgvideo.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
// Tag 1 with the "on" image means <ID>.mp4 exists in internal storage, and tag 0 with the "off"
// image means it does not. _video_click reads the tag.
if (Common.File.Exists(Common.File.getDirInternal(),BA.NumberToString(_mycar.ID)+".mp4")) { 
mostCurrent._imgvideo.setTag((Object)(1));
mostCurrent._imgvideo.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btn_video_on.png").getObject()));
 }else {
mostCurrent._imgvideo.setTag((Object)(0));
mostCurrent._imgvideo.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btn_video_off.png").getObject()));
 };
mostCurrent._imgpdf.Initialize(mostCurrent.activityBA,"PDF");
mostCurrent._imgpdf.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
// Same tag scheme for the <ID>.pdf catalogue file, which _pdf_click reads.
if (Common.File.Exists(Common.File.getDirInternal(),BA.NumberToString(_mycar.ID)+".pdf")) { 
mostCurrent._imgpdf.setTag((Object)(1));
mostCurrent._imgpdf.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btn_catalodge_on.png").getObject()));
 }else {
mostCurrent._imgpdf.setTag((Object)(0));
mostCurrent._imgpdf.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btn_catalodge_off.png").getObject()));
 };
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpdf.getObject()),Common.PerXToCurrent((float) (11.66),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (5.8),mostCurrent.activityBA)-Common.PerYToCurrent((float) (5.69),mostCurrent.activityBA)),Common.PerXToCurrent((float) (38.19),mostCurrent.activityBA),Common.PerYToCurrent((float) (5.69),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgvideo.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (11.66),mostCurrent.activityBA)-Common.PerXToCurrent((float) (38.19),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (5.8),mostCurrent.activityBA)-Common.PerYToCurrent((float) (5.69),mostCurrent.activityBA)),Common.PerXToCurrent((float) (38.19),mostCurrent.activityBA),Common.PerYToCurrent((float) (5.69),mostCurrent.activityBA));
_stringutils1 = new anywheresoftware.b4a.objects.StringUtils();
// Panel height is the measured text height times 1.3, plus the 20 dip gap and one icon height. For
// example, 400 px of text at density 2 gives 520 + 40 + 46 = 606 px.
mostCurrent._svcarinfo.getPanel().setHeight((int) (_stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcarinfo.getObject()),BA.ObjectToCharSequence(mostCurrent._lblcarinfo.getText()))*1.3+Common.DipToCurrent((int) (20))+Common.PerXToCurrent((float) (6.39),mostCurrent.activityBA)));
mostCurrent._svcarinfo.getPanel().Invalidate();
return "";
}
public static String  _globals() throws Exception{
// Runs on each creation through the globals event, replacing the view wrappers so _createui
// initializes fresh ones for the new instance.
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgcarimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svcarinfo = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._imgshare = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglike = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbllikecount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcarinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgvideo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpdf = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._myjob = new httpjob();
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._sshareinfo = "";
mostCurrent._sshareinfo = "";
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _newlike = 0;
try {
// The job name chooses the case; only "Like" (index 0) is handled, and any other name goes
// straight to release.
switch (BA.switchObjectToInt(_job._jobname,"Like")) {
case 0: {
Common.ProgressDialogHide();
// The progress dialog is hidden before the outcome is checked, so it closes on both success and
// failure.
if (_job._success) { 
try {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_newlike = 0;
_map1.Initialize();
mostCurrent._myjson.Initialize(_job._getstring());
_map1 = mostCurrent._myjson.NextObject();
// The reply is one JSON object: Code 1 means accepted, and Text carries the new like total. For
// example, Code 1 with Text "120" stores 120 for the tagged car and shows +99.
if ((_map1.Get((Object)("Code"))).equals((Object)(1))) { 
_newlike = (int) (BA.ObjectToNumber(_map1.Get((Object)("Text"))));
// The job tag holds the car ID set in _like_click, so the count is stored for that car.
mostCurrent._cpublic._updatecarlike(mostCurrent.activityBA,(int)(BA.ObjectToNumber(_job._tag)),_newlike);
if (_newlike>99) { 
mostCurrent._lbllikecount.setText(BA.ObjectToCharSequence("+99"));}
else {
mostCurrent._lbllikecount.setText(BA.ObjectToCharSequence(_newlike));};
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u06af\u0631\u062f\u06cc\u062f."),Common.True);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),Common.True);
 };
 } 
       catch (Exception e21) {
			// A reply that cannot be parsed only records the exception, and no toast is shown.
			mostCurrent.processBA.setLastException(e21);
 }}else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),Common.True);
 };
 break; }
}
;
 } 
       catch (Exception e25) {
			mostCurrent.processBA.setLastException(e25);
 };
// The job is released after every outcome, including other job names and errors.
_job._release();
return "";
}
public static String  _like_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _likeimg = null;
// Without a connection only a toast is shown, and no request is started.
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==Common.True) { 
_likeimg = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The sender is the tapped like icon, whose tag holds the car ID set in _createui.
_likeimg.setObject((android.view.View)(Common.Sender(mostCurrent.activityBA)));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),Common.True);
// Naming the job "Like" with this class as its target sends the reply to _jobdone here.
mostCurrent._myjob._initialize(processBA,"Like",getObject());
mostCurrent._myjob._tag = _likeimg.getTag();
// Posts id=<car ID> to the Like method under the base URL held by main.
mostCurrent._myjob._poststring(mostCurrent._main._swebserviceurl+"webservice.asmx/Like","id="+BA.ObjectToString(_likeimg.getTag()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),Common.True);
 };
return "";
}
public static String  _openpdf(String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// The file is copied to external storage so that other apps can open it.
if (Common.Not(Common.File.Exists(Common.File.getDirDefaultExternal(),_filename))) { 
Common.File.Copy(Common.File.getDirInternal(),_filename,Common.File.getDirDefaultExternal(),_filename);
 };
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"file://"+Common.File.Combine(Common.File.getDirDefaultExternal(),_filename));
_i.SetType("application/pdf");
_i.WrapAsIntentChooser("Choose PDF Viewer");
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u062a \u0646\u0628\u0648\u062f \u0645\u0631\u0648\u0631\u06af\u0631 \u0645\u0646\u0627\u0633\u0628 \u0627\u0645\u0643\u0627\u0646 \u0646\u0645\u0627\u06cc\u0634 \u0631\u0627\u0647\u0646\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),Common.True);
 };
return "";
}
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
try {
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the site in whatever app handles view intents; a failure is only recorded.
_intent1.Initialize(_intent1.ACTION_VIEW,"http://www.vendor-site.example/");
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
return "";
}
public static String  _pdf_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _mypdf = null;
_mypdf = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mypdf.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
// Tag is 1 when the catalogue file exists in internal storage.
if ((_mypdf.getTag()).equals((Object)(0)) == false) { 
_openpdf(BA.NumberToString(_icarid)+".pdf");
 };
return "";
}
public static String  _process_globals() throws Exception{
// Reset to 0 when process globals are initialized.
_icarid = (int) (0);
_icarid = (int) (0);
return "";
}
public static String  _share_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgshare = null;
anywheresoftware.b4a.objects.IntentWrapper _sendtextintent = null;
_imgshare = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The sender is the share icon, whose tag holds the car ID.
_imgshare.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
_sendtextintent = new anywheresoftware.b4a.objects.IntentWrapper();
_sendtextintent.Initialize("android.intent.action.SEND","");
_sendtextintent.SetType("text/plain");
_sendtextintent.setAction("android.intent.action.SEND");
// sms_body carries the car ID tag. The subject and text are fixed strings, and the text wraps
// _sshareinfo between a lead-in and a closing line.
_sendtextintent.PutExtra("sms_body",_imgshare.getTag());
_sendtextintent.PutExtra("android.intent.extra.SUBJECT","\u0645\u0639\u0631\u0641\u06cc \u0645\u062d\u0635\u0648\u0644");
_sendtextintent.PutExtra("android.intent.extra.TEXT","\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u06cc \u0645\u0646 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627\n"+mostCurrent._sshareinfo+"\u0646\u06af\u06cc\u0646 \u062e\u0648\u062f\u0631\u0648");
// A chooser lets the user pick the app; a failure to start it is only recorded.
_sendtextintent.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0627\u06cc\u0646 \u0645\u062a\u0646 : ");
try {
Common.StartActivity(processBA,(Object)(_sendtextintent.getObject()));
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
 };
return "";
}
public static String  _video_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _myvideo = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
int _res = 0;
_myvideo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_myvideo.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
// Tag is 1 when the video file exists in internal storage.
if ((_myvideo.getTag()).equals((Object)(0)) == false) { 
if (Common.Not(Common.File.Exists(Common.File.getDirDefaultExternal(),BA.NumberToString(_icarid)+".mp4"))) { 
Common.File.Copy(Common.File.getDirInternal(),BA.NumberToString(_icarid)+".mp4",Common.File.getDirDefaultExternal(),BA.NumberToString(_icarid)+".mp4");
 };
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"file://"+Common.File.Combine(Common.File.getDirDefaultExternal(),BA.NumberToString(_icarid)+".mp4"));
_i.SetType("video/*");
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
_res = 0;
_res = Common.Msgbox2(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u062a \u0646\u0628\u0648\u062f \u067e\u062e\u0634 \u0643\u0646\u0646\u062f\u0647 \u0645\u0646\u0627\u0633\u0628 \u0627\u0645\u0643\u0627\u0646 \u067e\u062e\u0634 \u0641\u06cc\u0644\u0645 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"+"\n"+"\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u0648\u0631\u062f \u0646\u06cc\u0627\u0632 \u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0641\u06cc\u0644\u0645 \u0646\u0635\u0628 \u0634\u0648\u062f\u061f"),BA.ObjectToCharSequence("\u0646\u0635\u0628 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),"\u0628\u0644\u06cc","\u0644\u063a\u0648","\u062e\u06cc\u0631",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
// Only the positive answer starts the download. The downloader's static address and file name are
// assigned before StartService is called.
if (_res==Common.DialogResponse.POSITIVE) { 
mostCurrent._downloaderservice._download_address = "https://mobile.app-host.example/download/com.mxtech.videoplayer.apk";
mostCurrent._downloaderservice._download_filename = "com.mxtech.videoplayer.apk";
Common.StartService(processBA,(Object)(mostCurrent._downloaderservice.getObject()));
 };
 };
 };
return "";
}
}
