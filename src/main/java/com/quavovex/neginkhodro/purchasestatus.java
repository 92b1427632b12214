/*
 * Runs a screen where the user enters a contract number and a ten-digit national code, checks the
 * code's check digit, posts both to a sales web service and shows the returned purchase status as
 * label and value lines. The lifecycle methods drive the B4A runtime: processBA is built once per
 * process, each instance waits for its first layout, then globals and activity_create run, and
 * activity_create builds every view in _createui. _save_click validates input and starts an HTTP
 * job named "Registration". _jobdone parses the XML reply with a SAX parser. Its start and end
 * element events fill _lblresult, and the closing ContractStatus element resizes the scroll panel
 * and saves the code to ncodes.list for auto-complete. The views live in instance fields, and the
 * static event subs reach them through mostCurrent.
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

/**
 * Activity shell that hands every lifecycle, menu, key and result callback to processBA as named
 * events or hooks, so the static subs further down do the screen's actual work.
 */
public class purchasestatus extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen; onCreate and onResume set it, and onPause
	 * clears it. WaitForLayout, ResumeMessage and all static subs read their views through it.
	 */
	public static purchasestatus mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so later polls stop; each onCreate resets
	 * it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run in this process. It selects between building
	 * processBA and finishing a stale instance in onCreate, and it is passed to activity_create.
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
     * Weak link to the instance that paused without finishing, so a newer instance can finish it
     * in onCreate without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

	 
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Variables initialization should be done only when first instance is created.
        if (isFirst) {
        	// Only the first instance in the process builds processBA, using the application
        	// context so that it outlives any one activity.
        	processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.purchasestatus"); 
        	processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (purchasestatus).");
				p.finish();
			}
		}	
        // Hooks run before the window feature request because requestFeature must come before
        // setContentView.
        processBA.runHook("oncreate", this, null); 
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this; 
		// Drops the previous instance's activity BA until afterFirstLayout builds a new one for
		// this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when the starter helper returns true is the first layout poll posted from here,
        // five milliseconds later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every five milliseconds until the root layout has a nonzero width, then pins its
	 * layout params to the measured size so later percentage sizing has fixed dimensions, and
	 * starts afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after onPause, so a poll that fires after the screen went away
			// does nothing.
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
	/**
	 * Builds the activity-level BA and wrapper, then raises globals, activity_create and
	 * activity_resume in that order; globals must come first because _createui reads the wrappers
	 * and _layoutval that _globals creates.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; only the current
        // one goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.purchasestatus");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering so the views built in this create get fresh ids.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.purchasestatus", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals call goes to the main module by reflection, and any failure there
        // ends the create with a RuntimeException.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (purchasestatus) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run long enough for another instance to become current, in which
		// case the resume event is left to that one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (purchasestatus) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection, so that menu items added
        // during activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Queues menu items that onCreateOptionsMenu turns into platform menu entries; the list is
	 * created on first use.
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
            // The action bar home button is enabled only when the subs define
            // activity_actionbarhomeclick, which onOptionsItemSelected raises. Reflection keeps
            // this working on platforms without ActionBar, where the exception is just printed.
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
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which shows the item
				            // on the action bar when it has space.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with the runtime's culture so that they match the
			// lowercase sub names the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       // Raised only if the sub exists, which avoids an event call on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is the event sender, and the event raised is the item's event name
			// plus _click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return purchasestatus.class;
	}
    /**
     * Cached answers to whether activity_keypress and activity_keyup exist; null means not yet
     * checked, so each is looked up only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With a keypress sub, on API 18 and later the back key is consumed right away and the
		// event runs later on the handler, outside the key callback; other keys are handled at
		// once.
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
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
	/**
	 * Raises activity_keypress for one key code. A null or true result consumes the key; a false
	 * result on the back key finishes the activity; otherwise the key goes on to the default
	 * handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result also counts as handled, so the key is consumed even when the event
			// returns no value.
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; only false lets the
			// default onKeyUp run.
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
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before its first layout was handled, and
        // then no pause event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (purchasestatus) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event gets isFinishing as its user-closed flag: true when the activity is
        // closing, false when only moving to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an activity that is not finishing is kept as previousOne for the next instance to
        // finish.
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
        // activityBA is null during the first create, whose resume event comes from
        // afterFirstLayout instead; later resumes are posted to the handler.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event that is dropped if its activity is no longer current by the time it
     * runs, so a quick pause after resume raises no stale activity_resume.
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
            BA.LogInfo("** Activity (purchasestatus) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the full result including the intent; the hook gets only the two
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which replaces the view wrappers with new ones for each activity
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission is
            // reported with a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			// One activity_permissionresult event is raised for each permission, in the order they
			// were given.
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

    /**
     * Calls initializeProcessGlobals on the package's main class by reflection and wraps any
     * failure in a RuntimeException, which ends the create in progress.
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
 * View wrappers built fresh in _globals and laid out in _createui; the result label and scroll
 * view are used again by the XML handlers.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsave = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgviewreport = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmycarlist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svinputdata = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblncode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcontractcode = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _edtncode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtcontractcode = null;
/**
 * HTTP job reused for each status request; _save_click initializes it each time with this class as
 * the target for JobDone.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;
public anywheresoftware.b4a.objects.collections.JSONParser _myjson = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * SAX parser whose events arrive as _xmlparser_startelement and _xmlparser_endelement through the
 * XMLParser prefix set in _jobdone.
 */
public anywheresoftware.b4a.objects.SaxParser _xmlparser = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblresult = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Module reference used for the shared background bitmap, the normal font and the sales service
 * URL.
 */
public main _main = null;
/**
 * Module reference used for padding, line spacing and the internet check.
 */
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
 * Checks the ten-digit check rule. For "0123456789" the weighted sum is
 * 0*10+1*9+2*8+3*7+4*6+5*5+6*4+7*3+8*2 = 156, and 156 mod 11 = 2, so the last digit must be 11-2 =
 * 9, which it is, and the result is true.
 */
public static boolean _checkcode(String _ncode) throws Exception{
double _cn10 = 0;
double _cn2 = 0;
double _cn3 = 0;
double _cn4 = 0;
double _cn5 = 0;
double _cn6 = 0;
double _cn7 = 0;
double _cn8 = 0;
double _cn9 = 0;
int _sum = 0;
int _lastdigit = 0;
// check digit validation of the national code: weighted sum of the first nine digits modulo 11
try {
// The check digit is the last character, while the weighted digits come from fixed positions 0 to
// 8, so a code shorter than nine characters throws in substring and ends as false.
_lastdigit = (int) (Double.parseDouble(_ncode.substring(_ncode.length()-1)));
_cn10 = Double.parseDouble(_ncode.substring((int) (0),(int) (1)));
_cn9 = Double.parseDouble(_ncode.substring((int) (1),(int) (2)));
_cn8 = Double.parseDouble(_ncode.substring((int) (2),(int) (3)));
_cn7 = Double.parseDouble(_ncode.substring((int) (3),(int) (4)));
_cn6 = Double.parseDouble(_ncode.substring((int) (4),(int) (5)));
_cn5 = Double.parseDouble(_ncode.substring((int) (5),(int) (6)));
_cn4 = Double.parseDouble(_ncode.substring((int) (6),(int) (7)));
_cn3 = Double.parseDouble(_ncode.substring((int) (7),(int) (8)));
_cn2 = Double.parseDouble(_ncode.substring((int) (8),(int) (9)));
// Weights run from 10 for the first digit down to 2 for the ninth.
_sum = (int) (_cn10*10)+(int) (_cn9*9)+(int) (_cn8*8)+(int) (_cn7*7)+(int) (_cn6*6)+(int) (_cn5*5)+(int) (_cn4*4)+(int) (_cn3*3)+(int) (_cn2*2);
// Integer remainder by 11, done as sum minus the whole multiples of 11; for 156 that is 156-14*11
// = 2.
_sum = _sum-(int) (_sum/11.0)*11;
// A remainder of 0 or 1 must equal the check digit itself; a remainder of 2 to 10 needs a check
// digit of 11 minus the remainder, that is 9 down to 1.
if ((_sum==0 && _lastdigit==0) || (_sum==1 && _lastdigit==1) || (_sum>1 && _lastdigit==(11-_sum))) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 } 
       catch (Exception e) {
			// Non-digit characters make parseDouble throw, and that case and any other failure are
			// recorded and answered with false.
			processBA.setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Every create, first or not, rebuilds the views, because _globals has already replaced all the
// wrappers.
_createui();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Lays out the header, then a centered scroll view holding the contract code and national code
 * fields, the save button and the result label, each placed under the previous one by measured
 * height.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _opensite = null;
int _w = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.StringUtils _u = null;
anywheresoftware.b4a.objects.IME _imencode = null;
anywheresoftware.b4a.objects.collections.List _j = null;
// The background bitmap lives in main and is loaded only once, sampled to the device size that
// _globals stored, then reused on later creates.
if (mostCurrent._main._bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
 };
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
// transparent header area that opens the web site when clicked
_opensite = new anywheresoftware.b4a.objects.PanelWrapper();
// The event prefix OpenSite routes clicks on this transparent strip to _opensite_click; it covers
// the top 12% of the height.
_opensite.Initialize(mostCurrent.activityBA,"OpenSite");
_opensite.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_opensite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_20.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
mostCurrent._svinputdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svinputdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Centers the scroll view horizontally: on a 1080-pixel width, 73.34% is 792, so the left edge is
// (1080-792)/2 = 144; it starts at 27.57% of the height and is 66% tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svinputdata.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA))/2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA));
// Content width for the rows inside the scroll view, 70% of the screen width and a bit less than
// the scroll view's own width.
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"input01_normal.png");
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// One drawable built from the input image serves as the background of both edit fields.
_bd.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_u = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._imgsave.Initialize(mostCurrent.activityBA,"Save");
mostCurrent._imgsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgsave.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_sabt.png").getObject()));
mostCurrent._lblcontractcode.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcontractcode.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcontractcode.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblcontractcode.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// Text size taken from 8% of the screen height, scaled by 300 over 1000 dip. At a 1920-pixel
// height and density 3 that is 153*300/3000 = 15.3.
mostCurrent._lblcontractcode.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblcontractcode.setText(BA.ObjectToCharSequence("کد قرارداد :"));
mostCurrent._lblcontractcode.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edtcontractcode.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtcontractcode.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtcontractcode.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._edtcontractcode.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtcontractcode.setInputType(mostCurrent._edtcontractcode.INPUT_TYPE_NUMBERS);
mostCurrent._edtcontractcode.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtcontractcode.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblncode.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblncode.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblncode.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblncode.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblncode.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblncode.setText(BA.ObjectToCharSequence("کد ملی :"));
mostCurrent._lblncode.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edtncode.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtncode.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtncode.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._edtncode.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtncode.setInputType(mostCurrent._edtncode.INPUT_TYPE_NUMBERS);
mostCurrent._edtncode.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_imencode = new anywheresoftware.b4a.objects.IME();
// Limits national code entry to 10 characters, the length _checkcode works with.
_imencode.SetLengthFilter((android.widget.EditText)(mostCurrent._edtncode.getObject()),(int) (10));
// previously used national codes are offered as auto-complete items
_j = new anywheresoftware.b4a.objects.collections.List();
_j.Initialize();
try {
// A missing or unreadable ncodes.list throws here, and then the auto-complete items are left
// unset.
_j = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ncodes.list");
mostCurrent._edtncode.SetItems(processBA,_j);
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
mostCurrent._lblresult.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblresult.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblresult.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblresult.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblresult.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
// Horizontal padding of 5 dip on each side of both edit fields, and no vertical padding.
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edtcontractcode.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edtncode.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
// Line spacing of 1.5 on the result label, which is the factor used wherever the panel height is
// recomputed.
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblresult,1.5,1.5);
// A height of -2 is wrap content; the next row's top is then this label's top plus its measured
// text height.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblcontractcode.getObject()),(int) (0),(int) (0),_w,(int) (-2));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtcontractcode.getObject()),(int) (0),(int) (mostCurrent._lblcontractcode.getTop()+_u.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcontractcode.getObject()),BA.ObjectToCharSequence(mostCurrent._lblcontractcode.getText()))),_w,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblncode.getObject()),(int) (0),(int) (mostCurrent._edtcontractcode.getTop()+mostCurrent._edtcontractcode.getHeight()),_w,(int) (-2));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtncode.getObject()),(int) (0),(int) (mostCurrent._lblncode.getTop()+_u.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblncode.getObject()),BA.ObjectToCharSequence(mostCurrent._lblncode.getText()))),_w,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
// Centers the save button in the content width, (w minus 34.72% of the width)/2, 20 dip below the
// national code field.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._imgsave.getObject()),(int) ((_w-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA))/2),(int) (mostCurrent._edtncode.getTop()+mostCurrent._edtncode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.72),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.7),mostCurrent.activityBA));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblresult.getObject()),(int) (0),(int) (mostCurrent._imgsave.getTop()+mostCurrent._imgsave.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_w,(int) (-2));
_u = new anywheresoftware.b4a.objects.StringUtils();
// Panel height is the result label's top plus 1.5 times its measured text height. The
// multiplication binds only to the text height, so the top is not scaled.
mostCurrent._svinputdata.getPanel().setHeight((int) (mostCurrent._lblresult.getTop()+_u.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblresult.getObject()),BA.ObjectToCharSequence(mostCurrent._lblresult.getText()))*1.5));
mostCurrent._svinputdata.getPanel().Invalidate();
return "";
}
/**
 * Turns a value ending in ".0000" into a whole-number string, for example "1250000.0000" to
 * 1250000 formatted with no fraction digits; any other value only loses the "__/__/__"
 * placeholder.
 */
public static String  _formatnumber(String _n) throws Exception{
long _f = 0L;
try {
if (_n.contains(".0000")) { 
// Cutting to long drops the fraction.
_f = (long) (Double.parseDouble(_n));
_n = anywheresoftware.b4a.keywords.Common.NumberFormat(_f,(int) (0),(int) (0));
}else {
// The placeholder is removed on this path and also in the catch block, so a value that fails to
// parse is still cleaned.
_n = _n.replace("__/__/__","");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_n = _n.replace("__/__/__","");
 };
return _n;
}
/**
 * Maps an XML element name from the status reply to a Persian label; for example "Price" picks
 * case 14. A name not in the list gives -1, matches no case and is returned unchanged.
 */
public static String  _gettranslation(String _t) throws Exception{
switch (BA.switchObjectToInt(_t,"Name","VehicleFarsiName","RegDate","ApproveDate","CancelStatus","CancelDate","ContractChange","ContractChangeDate","ContractChangeDate","Transfer","TransferDate","PaymentCode","ChequeNo","ChequeDate","Price","PayDate","ApprovedDate","CntPaymentStatus1","SumPaymentStatus1","InsuranceStatus","InsuranceDate","SumPayment","PrintContract","PrintContractDate","VehiclePrice","ContractStatusString","CntPaymentStatus1","CntPaymentStatus2","CntPaymentStatus3","SumPaymentStatus1","SumPaymentStatus2","SumPaymentStatus3","Payments")) {
case 0: {
_t = "نام و نام خانوادگی :";
 break; }
case 1: {
_t = "نام خودرو :";
 break; }
case 2: {
_t = "تاریخ ثبت :";
 break; }
case 3: {
_t = "تاریخ تایید :";
 break; }
case 4: {
_t = "وضعیت انصراف :";
 break; }
case 5: {
_t = "تاریخ انصراف :";
 break; }
case 6: {
_t = "تغییر قرارداد :";
 break; }
case 7: {
_t = "تاریخ تغییر قرارداد :";
 break; }
case 8: {
_t = "تاریخ تغییر قرارداد :";
 break; }
case 9: {
_t = "وضعیت صلح :";
 break; }
case 10: {
_t = "تاریخ صلح :";
 break; }
case 11: {
_t = "کد پرداخت :";
 break; }
case 12: {
_t = "شماره چک :";
 break; }
case 13: {
_t = "تاریخ چک :";
 break; }
case 14: {
_t = "مبلغ :";
 break; }
case 15: {
_t = "تاریخ وصول :";
 break; }
case 16: {
_t = "تاریخ تایید :";
 break; }
case 17: {
_t = "تعداد مبالغ ثبت شده ";
 break; }
case 18: {
_t = "جمع مبالغ ثبت شده";
 break; }
case 19: {
_t = "وضعیت بیمه :";
 break; }
case 20: {
_t = "تاریخ بیمه :";
 break; }
case 21: {
_t = "جمع پرداختی ها :";
 break; }
case 22: {
_t = "وضعیت چاپ قرارداد :";
 break; }
case 23: {
_t = "تاریخ چاپ قرارداد :";
 break; }
case 24: {
_t = "قیمت خودرو";
 break; }
case 25: {
_t = "وضعیت قرارداد";
 break; }
case 26: {
_t = "تعداد پرداخت اول";
 break; }
case 27: {
_t = "تعداد پرداخت دوم";
 break; }
case 28: {
_t = "تعداد پرداخت سوم";
 break; }
case 29: {
_t = "جمع پرداخت اول";
 break; }
case 30: {
_t = "جمع پرداخت دوم";
 break; }
case 31: {
_t = "جمع پرداخت سوم";
 break; }
case 32: {
_t = "پرداخت ها";
 break; }
}
;
return _t;
}
/**
 * Runs before each activity_create, so every instance gets new wrapper objects and device layout
 * values for _createui to use.
 */
public static String  _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsave = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgviewreport = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmycarlist = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svinputdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblncode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcontractcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtncode = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._edtcontractcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._myjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
// Device width and height used to size the background bitmap in _createui.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._xmlparser = new anywheresoftware.b4a.objects.SaxParser();
mostCurrent._lblresult = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Receives the finished HTTP job. It hides the progress dialog that _save_click opened and, for
 * the "Registration" job, either parses the XML reply or clears the result and shows an error
 * toast. The job is released in every case, outside the try.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.StringUtils _u = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
try {
switch (BA.switchObjectToInt(_job._jobname,"Registration")) {
case 0: {
if (_job._success) { 
try {
mostCurrent._xmlparser.Initialize(processBA);
// Parsing raises the start and end element subs synchronously, so _lblresult is filled by the time
// Parse returns.
mostCurrent._xmlparser.Parse(_job._getinputstream().getObject(),"XMLParser");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_u = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lblresult.setText(BA.ObjectToCharSequence(""));
// A failed parse clears the result text and shrinks the panel back to the empty label height.
mostCurrent._svinputdata.getPanel().setHeight((int) (mostCurrent._lblresult.getTop()+_u.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblresult.getObject()),BA.ObjectToCharSequence(mostCurrent._lblresult.getText()))*1.5));
mostCurrent._svinputdata.getPanel().Invalidate();
 };
 }else {
_u = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lblresult.setText(BA.ObjectToCharSequence(""));
// A failed request gets the same reset as a parse failure, plus a toast.
mostCurrent._svinputdata.getPanel().setHeight((int) (mostCurrent._lblresult.getTop()+_u.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblresult.getObject()),BA.ObjectToCharSequence(mostCurrent._lblresult.getText()))*1.5));
mostCurrent._svinputdata.getPanel().Invalidate();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در دریافت اطلاعات"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
_job._release();
return "";
}
/**
 * Opens a fixed web address in whatever app handles ACTION_VIEW; a failure such as no handler is
 * only recorded.
 */
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"http://www.dealer.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Checks the inputs in order: empty contract code, empty national code, failed check digit, no
 * internet. The first failure focuses its field and shows a toast, and only input that passes all
 * of them starts a request.
 */
public static String  _save_click() throws Exception{
anywheresoftware.b4a.phone.Phone.HideKeyboard(mostCurrent._activity);
if (mostCurrent._edtcontractcode.getText().trim().equalsIgnoreCase("")) { 
mostCurrent._edtcontractcode.RequestFocus();
// DoEvents lets the focus change take effect before the toast is shown.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً کد قرارداد را وارد نمایید"),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._edtncode.getText().trim().equalsIgnoreCase("")) { 
mostCurrent._edtncode.RequestFocus();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً کد ملی خود را وارد نمایید"),anywheresoftware.b4a.keywords.Common.True);
 }else if(_checkcode(mostCurrent._edtncode.getText())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edtncode.RequestFocus();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کد ملی وارد شده معتبر نیست"),anywheresoftware.b4a.keywords.Common.True);
 }else {
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"+anywheresoftware.b4a.keywords.Common.CRLF+"\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
// This class is the job's target, so JobDone is raised in _jobdone here; the name "Registration"
// is the case that _jobdone handles.
mostCurrent._myjob._initialize(processBA,"Registration",purchasestatus.getObject());
// Form-encoded POST to the main module's service URL plus GetLastStatus, with both values
// URL-encoded as UTF-8.
mostCurrent._myjob._poststring(mostCurrent._main._ssalesserviceurl+"GetLastStatus","ContractNo="+java.net.URLEncoder.encode(mostCurrent._edtcontractcode.getText(),"UTF-8")+"&NationalCode="+java.net.URLEncoder.encode(mostCurrent._edtncode.getText(),"UTF-8"));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال به اینترنت برقرار نیست"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Each closing element except ContractStatus adds its translated name and formatted value to the
 * result label. The closing ContractStatus element resizes the scroll panel to fit the finished
 * text and stores the national code for auto-complete.
 */
public static String  _xmlparser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _content) throws Exception{
anywheresoftware.b4a.objects.collections.List _j = null;
anywheresoftware.b4a.objects.StringUtils _u = null;
try {
switch (BA.switchObjectToInt(_name,"ContractStatus")) {
case 0: {
_u = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._svinputdata.getPanel().setHeight((int) (mostCurrent._lblresult.getTop()+_u.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblresult.getObject()),BA.ObjectToCharSequence(mostCurrent._lblresult.getText()))*1.5));
mostCurrent._svinputdata.getPanel().Invalidate();
// remember the national code for auto-complete
_j = new anywheresoftware.b4a.objects.collections.List();
_j.Initialize();
try {
// A missing list file leaves _j as the new empty list, so the first successful lookup starts the
// file.
_j = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ncodes.list");
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
try {
// The old file is deleted before the rewrite below, which writes the whole list again.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ncodes.list");
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
// A code already in the list is not added again, so each national code is stored once.
if (_j.IndexOf((Object)(mostCurrent._edtncode.getText()))==-1) { 
_j.Add((Object)(mostCurrent._edtncode.getText()));};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ncodes.list",_j);
// Refreshes the auto-complete items right away, so the stored code is offered without recreating
// the screen.
mostCurrent._edtncode.SetItems(processBA,_j);
 break; }
default: {
// Each element adds two lines, the label from _gettranslation and the value from _formatnumber.
// Element names it does not translate appear as they are.
mostCurrent._lblresult.setText(BA.ObjectToCharSequence(mostCurrent._lblresult.getText()+_gettranslation(_name).trim()+anywheresoftware.b4a.keywords.Common.CRLF+_formatnumber(BA.ObjectToString(_content)).trim()+anywheresoftware.b4a.keywords.Common.CRLF));
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * The opening ContractStatus element resets the result label to a title line, so text from an
 * earlier lookup is replaced rather than appended to.
 */
public static String  _xmlparser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
try {
switch (BA.switchObjectToInt(_name,"ContractStatus")) {
case 0: {
mostCurrent._lblresult.setText(BA.ObjectToCharSequence("آخرین وضعیت خرید"+anywheresoftware.b4a.keywords.Common.CRLF));
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
}
