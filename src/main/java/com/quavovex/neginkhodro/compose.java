/*
 * Builds a comment-entry screen in code and posts the typed text, with the active user's id, to a
 * web service. The screen has a scrolling form with a prompt label, a single-line text box, a save
 * image and a result label. Android lifecycle callbacks go through processBA, which raises the
 * lowercase subs at the bottom (activity_create, save_click, jobdone, xmlparser_*); those static
 * subs reach views through the shared mostCurrent instance. Creation happens in two steps:
 * onCreate installs an empty BALayout, and afterFirstLayout runs globals and then _activity_create
 * only once that layout has a nonzero width. A successful reply is parsed as XML; each element
 * name is turned into a label by _gettranslation and appended to the result label, then the scroll
 * panel is resized to fit.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class compose extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause. Posted runnables check it, so work queued for a paused or replaced instance is
	 * dropped. Every static event sub below assumes it is non-null.
	 */
	public static compose mostCurrent;
	/**
	 * Reset to false on each onCreate and set once WaitForLayout sees a measured layout; once set,
	 * it stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has run in this process. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later non-first onCreate finishes
     * it, so two copies do not stay alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA created on the first onCreate. All events and hooks go through it, so every
     * lifecycle callback here assumes it already exists.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to the layout, created in afterFirstLayout. It is null until then,
     * which is how onResume tells a fresh create from a return.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of whether activity_keypress exists (and, below, activity_keyup). Null means
     * not yet checked, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ImageViewWrapper _imgpagetitle = null;
	public ImageViewWrapper _imgsave = null;
	public ImageViewWrapper _imgviewreport = null;
	public ImageViewWrapper _imgmycarlist = null;
	public ScrollViewWrapper _svinputdata = null;
	public LabelWrapper _lblcomment = null;
	public EditTextWrapper _edtcomment = null;
	public httpjob _myjob = null;
	public JSONParser _myjson = null;
	public LayoutValues _layoutval = null;
	public SaxParser _xmlparser = null;
	public LabelWrapper _lblresult = null;
	public httputils2service _httputils2service = null;
	public dateutils _dateutils = null;
	/**
	 * main supplies the shared background bitmap, the font and the web service base URL that the
	 * UI and save code read.
	 */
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
	public com.quavovex.neginkhodro.datadownloader _datadownloader = null;
	public com.quavovex.neginkhodro.imgdownloader _imgdownloader = null;
	public com.quavovex.neginkhodro.profileimagedownloader _profileimagedownloader = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// First creation in the process builds processBA and loads this class's subs; later
		// creations reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.compose");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (compose).");
				previous.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// The no-title feature must be requested before setContentView below, or Android rejects
		// the request.
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Drops the link to any earlier activity BA; afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// waitForLayout is handed to the starter helper, and the first 5 ms poll is posted here
		// only when the helper returns true.
		WaitForLayout waitForLayout = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
			BA.handler.postDelayed(waitForLayout, 5);
	}

	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins its layout params to
	 * the measured size and runs afterFirstLayout once. It stops without rescheduling if the
	 * layout step already ran or no instance is current.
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
			// Copies the measured height and width into the layout params so the root keeps that
			// exact size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
		// Guards against a poll that finishes after another instance became current.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.compose");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.compose", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals run first, then activity globals (_globals creates the view wrappers),
		// then activity_create, which builds the UI from those wrappers. _createui needs the
		// wrappers, so this order must hold.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (compose) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances take the reuse path in onCreate and
		// receive false in activity_create.
		isFirst = false;
		// If another instance became current while activity_create ran, resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (compose) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// On API 11 and later, invalidateOptionsMenu is called through reflection so the menu is
		// built again from items added during create. Any reflection failure is only printed.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// Looks up the main class in the app package and runs its static
			// initializeProcessGlobals. Any failure is rethrown unchecked, which aborts the layout
			// step.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

 /**
  * Class used as the event target when _save_click creates its HTTP job, so the job's jobdone
  * event arrives in this class.
  */
 public static Class<?> getObject() {
		return compose.class;
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    
    /**
     * Raises <eventName>_click with the item title as sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
    }
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists. It
            // is done through reflection, and errors are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
			// A hook returning true takes over menu creation entirely.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item appears on the
				        // action bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased with BA.cul so they match the lowercase sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home button is handled here; every other item falls to the default
    // handling.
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Runs activity_keypress for one key, either at once through runDirectly or later when posted
	 * to the handler.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true means the sub consumed the key. Only an
			// explicit false lets Back close the activity; other keys then fall through to the
			// default handling.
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is queued on the handler and reported as consumed at once,
			// so activity_keypress runs after onKeyDown returns. If that sub then returns false,
			// run() finishes the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: null or true consumes the key-up, and false passes it to the
			// default handler.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the instance pauses before the first layout finished; no
        // pause event is raised then.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (compose) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs do nothing for
        // this instance.
        mostCurrent = null;
        // Only an instance that paused without finishing is remembered, so a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is raised from a posted message, after onResume itself has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, only if the instance it was built for is still current.
     * Holding it weakly lets a destroyed activity be collected.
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
            BA.LogInfo("** Activity (compose) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA dispatches the result; the hook receives only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults value 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult
        // event is raised per permission, with its name and a granted flag, indexing both arrays
        // with the same i.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Builds the UI on every create; the first-time flag is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_createui();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
// Validates a ten-digit code: the last digit must match the weighted checksum of the first nine.
public static boolean  _checkcode(String _code) throws Exception{
int _checkdigit = 0;
int _total = 0;
int _remainder = 0;
try {
// The check digit is the last character, whatever the length. A code shorter than nine characters,
// or with a non-numeric character, throws; the exception is caught and gives false.
_checkdigit = (int) (Double.parseDouble(_code.substring((int) (_code.length()-1))));
// Weights run from 10 down to 2 across characters 0 to 8; for example "0000000019" gives a total
// of 1 * 2 = 2.
_total = (int) (((Double.parseDouble(_code.substring((int) (0),(int) (1))))*10)+((Double.parseDouble(_code.substring((int) (1),(int) (2))))*9)+((Double.parseDouble(_code.substring((int) (2),(int) (3))))*8)+((Double.parseDouble(_code.substring((int) (3),(int) (4))))*7)+((Double.parseDouble(_code.substring((int) (4),(int) (5))))*6)+((Double.parseDouble(_code.substring((int) (5),(int) (6))))*5)+((Double.parseDouble(_code.substring((int) (6),(int) (7))))*4)+((Double.parseDouble(_code.substring((int) (7),(int) (8))))*3)+((Double.parseDouble(_code.substring((int) (8),(int) (9))))*2));
// Integer remainder of total divided by 11 using truncating division; a total of 2 gives 2 - 0 *
// 11 = 2.
_remainder = (int) (_total-((int) (_total/(double)11))*11);
// The code is accepted when remainder 0 pairs with check digit 0, remainder 1 with 1, or a
// remainder r above 1 with 11 - r. For "0000000019", r = 2 needs 9, so it passes.
if (_remainder==0 && _checkdigit==0) { 
if (true) return true;
 }else 
{ 
if (_remainder==1 && _checkdigit==1) { 
if (true) return true;
 }else 
{ 
if (_remainder>1 && _checkdigit==11-_remainder) { 
if (true) return true;
 }else {
if (true) return false;
 }}}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (true) return false;
 };
return false;
}
/**
 * Builds the whole form in code: background, a transparent tappable strip at the top, a header
 * image, and a centred scroll view. The scroll view's panel stacks the prompt label, text box,
 * save image and result label. Views are placed as percentages of the current screen, and each
 * inner view's top is derived from the one before, so the add order matters.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _opensite = null;
int _inputwidth = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpinput01 = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _inputline = null;
// The background bitmap is kept in main and sampled once at the device layout size set by
// _globals; later creates reuse it.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._bmpinnerbackground.IsInitialized())) { 
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
_opensite = new anywheresoftware.b4a.objects.PanelWrapper();
// Event prefix OpenSite routes taps on this strip to _opensite_click.
_opensite.Initialize(mostCurrent.activityBA,"OpenSite");
_opensite.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_opensite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_24.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
mostCurrent._svinputdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svinputdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The left edge is half the spare width, which centres the view. On a 1080-pixel-wide screen,
// 100%x is 1080 and 73.34%x is 792, giving (1080 - 792) / 2 = 144. The top at 27.57% of the height
// sits below the 23.57% header.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svinputdata.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA));
// Inner content width, 70% of the screen, is narrower than the 73.34% scroll view that holds it.
_inputwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA);
_bmpinput01 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"input01_normal.png");
_su = new anywheresoftware.b4a.objects.StringUtils();
// Event prefix Save routes taps on this image to _save_click.
mostCurrent._imgsave.Initialize(mostCurrent.activityBA,"Save");
mostCurrent._imgsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgsave.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_sabt.png").getObject()));
mostCurrent._lblcomment.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcomment.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcomment.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblcomment.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// Text size scales with screen height as 300 * PerY(8) / Dip(1000). On a 1000-pixel-tall screen at
// density 2 that is 300 * 80 / 2000 = 12.
mostCurrent._lblcomment.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblcomment.setText(BA.ObjectToCharSequence("\u0646\u0638\u0631 \u0634\u0645\u0627 :"));
mostCurrent._lblcomment.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edtcomment.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtcomment.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_inputline = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill, zero corner radius and a 1 dip grey border form the text box background.
_inputline.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (127),(int) (127),(int) (127)));
mostCurrent._edtcomment.setBackground((android.graphics.drawable.Drawable)(_inputline.getObject()));
mostCurrent._edtcomment.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtcomment.setInputType(mostCurrent._edtcomment.INPUT_TYPE_TEXT);
mostCurrent._edtcomment.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblresult.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblresult.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblresult.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblresult.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblresult.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edtcomment.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
// The result label gets line spacing 1.5; the same 1.5 factor is applied to its measured text
// height whenever the panel height is set.
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblresult,1.5,1.5);
// Height -2 is wrap-content, so the label's real height is not known yet. The next view's top
// therefore comes from the label's measured text height.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblcomment.getObject()),(int) (0),(int) (0),_inputwidth,(int) (-2));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtcomment.getObject()),(int) (0),(int) (mostCurrent._lblcomment.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcomment.getObject()),BA.ObjectToCharSequence(mostCurrent._lblcomment.getText()))),_inputwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
// The save image is centred within the 70% content width and placed 20 dip below the text box.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._imgsave.getObject()),(int) (((_inputwidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA))/(double)2)),(int) (mostCurrent._edtcomment.getTop()+mostCurrent._edtcomment.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.7),mostCurrent.activityBA));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblresult.getObject()),(int) (0),(int) (mostCurrent._imgsave.getTop()+mostCurrent._imgsave.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_inputwidth,(int) (-2));
_su = new anywheresoftware.b4a.objects.StringUtils();
// Panel height is the result label's top plus its measured text height times 1.5, so the scroll
// view reaches the end of the text. The same formula is repeated wherever the result text changes.
mostCurrent._svinputdata.getPanel().setHeight((int) ((mostCurrent._lblresult.getTop()+(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblresult.getObject()),BA.ObjectToCharSequence(mostCurrent._lblresult.getText()))*1.5))));
mostCurrent._svinputdata.getPanel().Invalidate();
return "";
}
/**
 * Values containing ".0000" are parsed, truncated to a whole number and formatted with no fraction
 * digits, so "1500.0000" is formatted as 1500. Any other value, or one that fails to parse, has
 * the "__/__/__" placeholder removed instead.
 */
public static String  _formatnumber(String _str) throws Exception{
try {
if (_str.contains(".0000")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((long) (Double.parseDouble(_str)),(int) (0),(int) (0));
 }else {
if (true) return _str.replace("__/__/__","");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (true) return _str.replace("__/__/__","");
 };
return "";
}
/**
 * Maps a response element name to a display label. The position of the name in the list picks the
 * case, and a name not in the list is returned unchanged.
 */
public static String  _gettranslation(String _word) throws Exception{
switch (BA.switchObjectToInt(_word,"Name","VehicleFarsiName","RegDate","ApproveDate","CancelStatus","CancelDate","ContractChange","ContractChangeDate","ContractChangeDate","Transfer","TransferDate","PaymentCode","ChequeNo","ChequeDate","Price","PayDate","ApprovedDate","CntPaymentStatus1","SumPaymentStatus1","InsuranceStatus","InsuranceDate","SumPayment","PrintContract","PrintContractDate")) {
case 0: {
_word = "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc :";
 break; }
case 1: {
_word = "\u0646\u0627\u0645 \u062e\u0648\u062f\u0631\u0648 :";
 break; }
case 2: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u062b\u0628\u062a :";
 break; }
case 3: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u062a\u0627\u06cc\u06cc\u062f :";
 break; }
case 4: {
_word = "\u0648\u0636\u0639\u06cc\u062a \u0627\u0646\u0635\u0631\u0627\u0641 :";
 break; }
case 5: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u0627\u0646\u0635\u0631\u0627\u0641 :";
 break; }
case 6: {
_word = "\u062a\u063a\u06cc\u06cc\u0631 \u0642\u0631\u0627\u0631\u062f\u0627\u062f :";
 break; }
case 7: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u062a\u063a\u06cc\u06cc\u0631 \u0642\u0631\u0627\u0631\u062f\u0627\u062f :";
 break; }
case 8: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u062a\u063a\u06cc\u06cc\u0631 \u0642\u0631\u0627\u0631\u062f\u0627\u062f :";
 break; }
case 9: {
_word = "\u0648\u0636\u0639\u06cc\u062a \u0635\u0644\u062d :";
 break; }
case 10: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u0635\u0644\u062d :";
 break; }
case 11: {
_word = "\u06a9\u062f \u067e\u0631\u062f\u0627\u062e\u062a :";
 break; }
case 12: {
_word = "\u0634\u0645\u0627\u0631\u0647 \u0686\u06a9 :";
 break; }
case 13: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u0686\u06a9 :";
 break; }
case 14: {
_word = "\u0645\u0628\u0644\u063a :";
 break; }
case 15: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u0648\u0635\u0648\u0644 :";
 break; }
case 16: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u062a\u0627\u06cc\u06cc\u062f :";
 break; }
case 17: {
_word = "\u062a\u0639\u062f\u0627\u062f \u0645\u0628\u0627\u0644\u063a \u062b\u0628\u062a ";
 break; }
case 18: {
_word = "\u062c\u0645\u0639 \u0645\u0628\u0627\u0644\u063a \u062b\u0628\u062a \u0634\u062f\u0647";
 break; }
case 19: {
_word = "\u0648\u0636\u0639\u06cc\u062a \u0628\u06cc\u0645\u0647 :";
 break; }
case 20: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u0628\u06cc\u0645\u0647 :";
 break; }
case 21: {
_word = "\u062c\u0645\u0639 \u067e\u0631\u062f\u0627\u062e\u062a\u06cc \u0647\u0627 :";
 break; }
case 22: {
_word = "\u0648\u0636\u0639\u06cc\u062a \u0686\u0627\u067e \u0642\u0631\u0627\u0631\u062f\u0627\u062f :";
 break; }
case 23: {
_word = "\u062a\u0627\u0631\u06cc\u062e \u0686\u0627\u067e \u0642\u0631\u0627\u0631\u062f\u0627\u062f :";
 break; }
}
;
if (true) return _word;
return "";
}
/**
 * Runs from initializeGlobals before activity_create and gives every view wrapper and parser a
 * fresh object for this instance. _layoutval is then replaced by the device's layout values, which
 * _createui uses to size the background.
 */
public static String  _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsave = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgviewreport = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmycarlist = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svinputdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblcomment = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtcomment = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._myjob = new httpjob();
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._xmlparser = new anywheresoftware.b4a.objects.SaxParser();
mostCurrent._lblresult = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Handles completion of HTTP jobs whose target is this class. The progress dialog is hidden first
 * and the job is released at the end whatever happened; only the job named Registration is acted
 * on.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
try {
switch (BA.switchObjectToInt(_job._jobname,(Object)("Registration"))) {
case 0: {
if (_job._success) { 
try {
mostCurrent._xmlparser.Initialize(processBA);
// Parsing raises xmlparser_startelement and xmlparser_endelement events under the XMLParser
// prefix; those subs fill the result label.
mostCurrent._xmlparser.Parse((java.io.InputStream)(_job._getinputstream().getObject()),"XMLParser");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// On a parse failure the result is cleared and the panel resized, with no message shown.
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lblresult.setText(BA.ObjectToCharSequence(""));
mostCurrent._svinputdata.getPanel().setHeight((int) ((mostCurrent._lblresult.getTop()+(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblresult.getObject()),BA.ObjectToCharSequence(mostCurrent._lblresult.getText()))*1.5))));
mostCurrent._svinputdata.getPanel().Invalidate();
 }
;
 }else {
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lblresult.setText(BA.ObjectToCharSequence(""));
mostCurrent._svinputdata.getPanel().setHeight((int) ((mostCurrent._lblresult.getTop()+(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblresult.getObject()),BA.ObjectToCharSequence(mostCurrent._lblresult.getText()))*1.5))));
mostCurrent._svinputdata.getPanel().Invalidate();
// A failed job also shows a long-duration toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
_job._release();
return "";
}
/**
 * Opens a fixed web address in whatever app handles ACTION_VIEW. If starting it fails, the error
 * is only recorded as the last exception.
 */
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_VIEW,"http://www.dealer-site.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Hides the keyboard, then checks the input and then the connection. Blank or whitespace-only text
 * gets focus and a toast, and no connection gets a toast. Otherwise a cancelable progress dialog
 * is shown and a job named Registration posts the form.
 */
public static String  _save_click() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
com.quavovex.neginkhodro.cpublic._userstructure _mydata = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_phone = new anywheresoftware.b4a.phone.Phone();
_phone.HideKeyboard(mostCurrent._activity);
if (mostCurrent._edtcomment.getText().trim().equalsIgnoreCase("")) { 
mostCurrent._edtcomment.RequestFocus();
// DoEvents processes pending UI messages before the toast is shown.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
// The job name Registration and this class as target make _jobdone handle the reply.
mostCurrent._myjob._initialize(processBA,"Registration",compose.getObject());
_mydata = new com.quavovex.neginkhodro.cpublic._userstructure();
_mydata.Initialize();
_mydata.ID = (int) (0);
// The structure returned for the active user replaces the one initialised above; its ID becomes
// Person_id.
_mydata = mostCurrent._cpublic._getactiveuserdata(mostCurrent.activityBA);
_su = new anywheresoftware.b4a.objects.StringUtils();
// The body is form-encoded: the comment text is URL-encoded as UTF-8 and the user id appended, for
// example Comment=ok&Person_id=42.
mostCurrent._myjob._poststring(mostCurrent._main._swebserviceurl+"webservice.asmx/Comment_Insert","Comment="+_su.EncodeUrl(mostCurrent._edtcomment.getText(),"UTF8")+"&Person_id="+BA.NumberToString(_mydata.ID));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * At the end of ContractStatus, only the panel is resized to fit the text gathered so far. Every
 * other element name appends its translated label and formatted content, each on its own line;
 * nesting is not tracked, so any element reaching here is appended.
 */
public static String  _xmlparser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _content) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
try {
switch (BA.switchObjectToInt(_name,"ContractStatus")) {
case 0: {
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._svinputdata.getPanel().setHeight((int) ((mostCurrent._lblresult.getTop()+(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblresult.getObject()),BA.ObjectToCharSequence(mostCurrent._lblresult.getText()))*1.5))));
mostCurrent._svinputdata.getPanel().Invalidate();
 break; }
default: {
mostCurrent._lblresult.setText(BA.ObjectToCharSequence(mostCurrent._lblresult.getText()+_gettranslation(_name)+"\n"+_formatnumber(BA.ObjectToString(_content))+"\n"));
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * An opening ContractStatus tag resets the result label to a fixed heading plus CRLF, discarding
 * earlier text; other start tags are ignored.
 */
public static String  _xmlparser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
try {
switch (BA.switchObjectToInt(_name,"ContractStatus")) {
case 0: {
mostCurrent._lblresult.setText(BA.ObjectToCharSequence("\u0622\u062e\u0631\u06cc\u0646 \u0648\u0636\u0639\u06cc\u062a \u062e\u0631\u06cc\u062f"+anywheresoftware.b4a.keywords.Common.CRLF));
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
}
