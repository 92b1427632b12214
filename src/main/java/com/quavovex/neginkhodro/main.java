/*
 * Runs the app's menu screen on the BA runtime. The Android callbacks wait for the first layout,
 * build the activity's BA, run the process globals once and raise activity_create. That sub opens
 * the SQLite database, loads fonts, fills a scrolling menu and, on the first create while online,
 * asks updateservice for new data. The reply comes back to _doupdate, which upserts each row
 * through cpublic and rebuilds the menu. A row's tag picks the screen that MenuItem_Click opens.
 * Key, menu, pause and resume callbacks go to the matching activity_ subs when those exist.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout; each onCreate resets it so the next instance
	 * waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; it is passed to that sub as
	 * FirstTime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so each module's process globals are built once per process,
     * whichever component calls it first.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * False, so onCreate removes the window title.
	 */
	public static final boolean includeTitle = false;
    /**
     * The instance that paused without finishing; a later onCreate finishes it if it is still
     * alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
        
    /**
     * One process-wide connection, opened by _opendatabase on the first create and read by
     * _fillmenu.
     */
    public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _normalfont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _boldfont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ffont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ffont1 = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fbfont = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpinnerbackground = null;
public static String _swebserviceurl = "";
public static String _ssalesserviceurl = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _svinputdata = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public com.quavovex.neginkhodro.cpublic _cpublic = null;
public com.quavovex.neginkhodro.aboutcontent _aboutcontent = null;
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
	 * Null until the first key press, then caches whether activity_keypress exists, so the lookup
	 * runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA and sets the device scale; later
        // ones reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.main");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // requestFeature has to run before setContentView, which follows a few lines below, or
        // Android rejects it.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        
        // Cleared until afterFirstLayout builds the new activity BA, so events do not reach the
        // instance that is going away.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper agrees, the layout poll starts after 5 ms; otherwise the helper
        // holds the runnable to run later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet; the poll reschedules
			// itself every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is copied into the layout params before anything is added to the
			// layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance replaced by a newer one before its layout arrived builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals once per process, then _globals for this instance (scroll
        // view and layout values), then activity_create, which uses both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to onPause, which clears mostCurrent; in that case no resume is
		// raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu through reflection on API 11 and up, so items added
				// during activity_create appear.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into menu entries.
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
            // The action bar home button is enabled only when the module handles its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is the action constant that shows the item in the bar when there is
				        // room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's culture so it matches the sub name
			// <name>_click as loaded.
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
       // Raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the event's sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on, Back is answered at once and handled on a later message; runDirectly
			// then decides whether the activity closes.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled in place; a false result falls through to the default
				// handling.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub consumed the key. False on Back finishes the
			// activity, and false on any other key leaves it to Android.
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
			// As with key presses, a null or true result consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so getIntent returns it instead of the one that first started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout finished has no activity BA yet, so no pause event is
        // raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when the activity is not finishing, for example on a configuration change, so
        // the next onCreate can finish this instance.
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
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			// Skipped when the activity paused or was replaced before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to the runtime first; the hook receives only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises _globals, which builds this instance's views and layout values.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one event per permission, reading both arrays by the same index. A grant result of 0
    // is PERMISSION_GRANTED, so the second value is true only for granted permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Called from afterFirstLayout and, by reflection, from imgdownloader.onCreate. The flag is set
 * before the calls, so a module that throws is not retried; the failure surfaces as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
aboutcontent._process_globals();
cpublic._process_globals();
downloaderservice._process_globals();
carregistration._process_globals();
carservicetimerequest._process_globals();
servicetimerequest._process_globals();
sos._process_globals();
agentslist._process_globals();
agentinfo._process_globals();
faq._process_globals();
askquestion._process_globals();
poll._process_globals();
voteservice._process_globals();
carinfo._process_globals();
purchasestatus._process_globals();
contact._process_globals();
compose._process_globals();
imgdownloader._process_globals();
updateservice._process_globals();
notificationlauncher._process_globals();
firebasemessaging._process_globals();
pushserviceimagedownloader._process_globals();
servicereport._process_globals();
mapviewer._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The database is opened once per process; the tables the other screens read are created here
// when they are missing.
if (_firsttime) { 
// Opens the database before anything reads it; _createui's menu queries tblCar.
_opendatabase();
// Topic subscription runs as a delayed call on firebasemessaging, after this sub returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
};
// The fonts are process-wide, so a recreated activity reuses the ones already loaded.
if (_normalfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_normalfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansexpanded.ttf")));};
if (_boldfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_boldfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-bold.ttf")));};
// The views belong to this instance, so the UI is built on every create.
_createui();
// the sync at start: once a process, when online
if (_firsttime && mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_checkupdate();};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _opendatabase() throws Exception{
// True creates the file in the internal folder when it does not exist.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"neginkhodro.db",anywheresoftware.b4a.keywords.Common.True);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblUserInfo (id NUMERIC, Name TEXT, Mobile TEXT, EMail TEXT, VIN TEXT, LastAccess NUMERIC, DeviceID TEXT, Confirmed NUMERIC, Car TEXT, Extra1 TEXT, Extra2 TEXT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblAgent (id NUMERIC, Code TEXT, Name TEXT, City TEXT, AgentType NUMERIC, Address TEXT, Phone TEXT, Fax TEXT, Lat NUMERIC, Lon NUMERIC, Status NUMERIC, PostalCode TEXT, State TEXT, UpdateDate NUMERIC, IsSelected NUMERIC)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblCar (id NUMERIC, Title TEXT, Year NUMERIC, Tip TEXT, Company TEXT, Dim TEXT, Weight TEXT, FuelTank NUMERIC, MotorType TEXT, MotorValue TEXT, MotorPower TEXT, Torque TEXT, GearBox TEXT, FuelConsume TEXT, Award TEXT, MaxSpeed NUMERIC, Desc TEXT, AddDate NUMERIC, Status NUMERIC, Liked NUMERIC)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblFAQ (id NUMERIC, Q TEXT, A TEXT, Cat TEXT, AddDate NUMERIC)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblUserFAQ (id NUMERIC, Q TEXT, A TEXT, UserID TEXT, AddDate NUMERIC)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblNews (id NUMERIC, Title TEXT, Body TEXT, Link TEXT, AddDate NUMERIC)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblPoll (id NUMERIC, Title TEXT, Questions TEXT, Status NUMERIC, AddDate NUMERIC, Voted NUMERIC)");
mostCurrent._cpublic._checkdb(mostCurrent.activityBA);
return "";
}
/**
 * Sends the GetAll request in the form carregistration builds it, through updateservice; the reply
 * comes back to _doupdate.
 */
public static String  _checkupdate() throws Exception{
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
final int limit = (int) (_userlist.getSize()-1);
// Every user's VIN is joined with commas, while the mobile number is the last user's. Example:
// users with VINs A1 and B2 give A1,B2, and no users leave an empty VIN and mobile 0.
for (_index = 0; _index <= limit; _index++) {
_user = (com.quavovex.neginkhodro.cpublic._userstructure)(_userlist.GetValueAt(_index));
_vin = _vin+_user.VIN+",";
_mobile = _user.Mobile;
 }
};
// Drops the trailing comma, so A1,B2, becomes A1,B2.
if (_vin.endsWith(",")==anywheresoftware.b4a.keywords.Common.True) { 
_vin = _vin.substring((int) (0),(int) (_vin.length()-1));
 };
if (_mobile.trim().equalsIgnoreCase("")) { 
_mobile = "0";};
_vin = _vin.trim();
// With no VIN the request carries 0 in its place, as it does for the mobile.
if (_vin.equalsIgnoreCase("")) { 
_vin = "0";};
// Each Date_ parameter carries cpublic's last-update value for that kind of data; the VINs and
// number are appended as built above.
_surl = _swebserviceurl+"webservice.asmx/GetAll?Date_News="+BA.NumberToString(mostCurrent._cpublic._getnewslastupdate(mostCurrent.activityBA))+"&Date_Agent="+BA.NumberToString(mostCurrent._cpublic._getagentlastupdate(mostCurrent.activityBA))+"&Date_FAQ="+BA.NumberToString(mostCurrent._cpublic._getfaqlastupdate(mostCurrent.activityBA))+"&Date_Car="+BA.NumberToString(mostCurrent._cpublic._getcarlastupdate(mostCurrent.activityBA))+"&Date_FAQ_Person="+BA.NumberToString(mostCurrent._cpublic._getuserfaqlastupdate(mostCurrent.activityBA))+"&Vin_id="+_vin+"&Tel="+_mobile+"&Date_Poll="+BA.NumberToString(mostCurrent._cpublic._getpolllastupdate(mostCurrent.activityBA))+"&Date_Comment="+BA.NumberToString(mostCurrent._cpublic._getcommentlastupdate(mostCurrent.activityBA));
_parammap.Put((Object)("Update"),(Object)(_surl));
// Tells updateservice which module to answer, and is set before the call below queues Download.
mostCurrent._updateservice._parent = getObject();
// The URL travels in a map under the key Update. CallSubDelayed2 starts updateservice if needed
// and then calls its Download sub.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._updateservice.getObject()),"Download",(Object)(_parammap));
return "";
}
/**
 * Cuts the GetAll reply into its groups as carregistration does and stores groups 0-4, 6 and 7
 * (news, agents, FAQ, cars, own questions, polls, comments); group 5 is carregistration's. Then the
 * car rows of the menu are rebuilt.
 */
public static String  _doupdate(String _jsonstring) throws Exception{
String _cleaned = "";
String[] _splitstring = null;
String _group = "";
int _g = 0;
int _j = 0;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
// Strips the envelope, turns double-escaped line breaks into the marker CRLF, drops escaped tabs
// and the remaining backslashes, and joins groups with ],[. Example: {"Json":["[{a}]","[{b}]"]}
// becomes [{a}],[{b}].
_cleaned = _jsonstring.replace("\"]}", "").replace("{\"Json\":[\"", "").replace("\\\\r\\\\n", "CRLF").replace("\\\\t", "").replace("\\\\n", "CRLF").replace("\\", "").replace("]\",\"[", "],[");
// Splits on ],[ so each group becomes one string; the example above gives [{a} and {b}].
_splitstring = anywheresoftware.b4a.keywords.Common.Regex.Split("\\],\\[",_cleaned);
for (_g = 0; _g <= _splitstring.length-1; _g++) {
if (_g==5) { 
continue;};
// Each group has its own try, so a group that fails is logged and the groups after it are still
// stored; rows of that group saved before the failure stay saved.
try { 
// the first group keeps its "[" and the last its "]"; each is parsed as one array
_group = _splitstring[_g];
if (_group.startsWith("[")) { 
_group = _group.substring((int) (1));};
if (_group.endsWith("]")) { 
_group = _group.substring((int) (0),(int) (_group.length()-1));};
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize("["+_group+"]");
_rows = _json.NextArray();
for (_j = 0; _j <= _rows.getSize()-1; _j++) {
_row = new anywheresoftware.b4a.objects.collections.Map();
// Each array element is a JSON object read as a map; the switch below picks the saver by group
// index.
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_j)));
switch (_g) {
case 0: {
_savenews(_row);
 break; }
case 1: {
_saveagent(_row);
 break; }
case 2: {
_savefaq(_row,anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
_savecar(_row);
 break; }
case 4: {
_savefaq(_row,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 6: {
_savepoll(_row);
 break; }
case 7: {
_savecomment(_row);
 break; }
}
;
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 }
// a delayed call reaches main only while it is in front, so its menu is there to rebuild
_fillmenu();
return "";
}
public static String  _savenews(anywheresoftware.b4a.objects.collections.Map _row) throws Exception{
com.quavovex.neginkhodro.cpublic._newsstructure _news = null;
_news = new com.quavovex.neginkhodro.cpublic._newsstructure();
_news.Initialize();
_news.ID = (int) (BA.ObjectToNumber(_row.Get((Object)("ID"))));
_news.Title = BA.ObjectToString(_row.Get((Object)("Title")));
_news.Body = BA.ObjectToString(_row.Get((Object)("Body")));
_news.Link = BA.ObjectToString(_row.Get((Object)("Link")));
_news.AddDate = (long) (BA.ObjectToNumber(_row.Get((Object)("AddDate"))));
// Upsert by ID: an existing news item is updated, and a new one is added.
if (mostCurrent._cpublic._isnewsexists(mostCurrent.activityBA,_news.ID)) { 
mostCurrent._cpublic._updatenews(mostCurrent.activityBA,_news);
 }else {
mostCurrent._cpublic._addnews(mostCurrent.activityBA,_news);
 };
return "";
}
public static String  _saveagent(anywheresoftware.b4a.objects.collections.Map _row) throws Exception{
com.quavovex.neginkhodro.cpublic._agentstructure _agent = null;
_agent = new com.quavovex.neginkhodro.cpublic._agentstructure();
_agent.Initialize();
_agent.ID = (int) (BA.ObjectToNumber(_row.Get((Object)("ID"))));
_agent.Code = BA.ObjectToString(_row.Get((Object)("Code")));
_agent.Name = BA.ObjectToString(_row.Get((Object)("Name")));
_agent.City = BA.ObjectToString(_row.Get((Object)("City")));
_agent.AgentType = (int) (BA.ObjectToNumber(_row.Get((Object)("AgentType"))));
_agent.Address = BA.ObjectToString(_row.Get((Object)("Address")));
_agent.Phone = BA.ObjectToString(_row.Get((Object)("Phone")));
_agent.Fax = BA.ObjectToString(_row.Get((Object)("Fax")));
_agent.Lat = BA.ObjectToNumber(_row.Get((Object)("Lat")));
_agent.Lon = BA.ObjectToNumber(_row.Get((Object)("Lon")));
_agent.Status = (int) (BA.ObjectToNumber(_row.Get((Object)("Status"))));
_agent.State = BA.ObjectToString(_row.Get((Object)("State")));
_agent.PostalCode = BA.ObjectToString(_row.Get((Object)("PostalCode")));
_agent.LastUpdate = (long) (BA.ObjectToNumber(_row.Get((Object)("LastUpdate"))));
_agent.IsSelected = (int) (BA.ObjectToNumber(_row.Get((Object)("IsSelected"))));
// Existence is tested by Code parsed as a number, not by ID. A Code that is not numeric throws,
// and the catch in _doupdate then skips the rest of that group.
if (mostCurrent._cpublic._isagentexists(mostCurrent.activityBA,(int)(Double.parseDouble(_agent.Code)))) { 
mostCurrent._cpublic._updateagent(mostCurrent.activityBA,_agent);
 }else {
mostCurrent._cpublic._addagent(mostCurrent.activityBA,_agent);
 };
return "";
}
/**
 * The catalogue FAQ goes to tblFAQ; the owner's own answered questions (bMine) to tblUserFAQ.
 */
public static String  _savefaq(anywheresoftware.b4a.objects.collections.Map _row,boolean _bmine) throws Exception{
com.quavovex.neginkhodro.cpublic._faqstructure _faq = null;
_faq = new com.quavovex.neginkhodro.cpublic._faqstructure();
_faq.Initialize();
_faq.ID = (int) (BA.ObjectToNumber(_row.Get((Object)("ID"))));
_faq.Q = BA.ObjectToString(_row.Get((Object)("Q")));
_faq.A = BA.ObjectToString(_row.Get((Object)("A")));
_faq.Cat = BA.ObjectToString(_row.Get((Object)("Cat")));
// LastUpdaste is read under that exact key and stored in the field of the same name.
_faq.LastUpdaste = (long) (BA.ObjectToNumber(_row.Get((Object)("LastUpdaste"))));
if (_bmine) { 
if (mostCurrent._cpublic._ismyfaqexists(mostCurrent.activityBA,_faq.ID)) { 
mostCurrent._cpublic._updatemyfaq(mostCurrent.activityBA,_faq);
 }else {
mostCurrent._cpublic._addmyfaq(mostCurrent.activityBA,_faq);
 };
 }else {
if (mostCurrent._cpublic._isfaqexists(mostCurrent.activityBA,_faq.ID)) { 
mostCurrent._cpublic._updatefaq(mostCurrent.activityBA,_faq);
 }else {
mostCurrent._cpublic._addfaq(mostCurrent.activityBA,_faq);
 };
 };
return "";
}
public static String  _savecar(anywheresoftware.b4a.objects.collections.Map _row) throws Exception{
com.quavovex.neginkhodro.cpublic._carstructure _car = null;
_car = new com.quavovex.neginkhodro.cpublic._carstructure();
_car.Initialize();
_car.ID = (int) (BA.ObjectToNumber(_row.Get((Object)("ID"))));
_car.Title = BA.ObjectToString(_row.Get((Object)("Title")));
_car.Year = (int) (BA.ObjectToNumber(_row.Get((Object)("Year"))));
_car.Tip = BA.ObjectToString(_row.Get((Object)("Tip")));
_car.Company = BA.ObjectToString(_row.Get((Object)("Company")));
_car.Dim = BA.ObjectToString(_row.Get((Object)("Dim")));
_car.Weight = BA.ObjectToString(_row.Get((Object)("Weight")));
_car.FuelTank = (int) (BA.ObjectToNumber(_row.Get((Object)("FuelTank"))));
_car.MotorType = BA.ObjectToString(_row.Get((Object)("MotorType")));
_car.MotorValue = BA.ObjectToString(_row.Get((Object)("MotorValue")));
_car.MotorPower = BA.ObjectToString(_row.Get((Object)("MotorPower")));
_car.Torque = BA.ObjectToString(_row.Get((Object)("Torque")));
_car.GearBox = BA.ObjectToString(_row.Get((Object)("GearBox")));
_car.FuelConsume = BA.ObjectToString(_row.Get((Object)("FuelConsume")));
_car.Award = BA.ObjectToString(_row.Get((Object)("Award")));
_car.MaxSpeed = (int) (BA.ObjectToNumber(_row.Get((Object)("MaxSpeed"))));
_car.Desc = BA.ObjectToString(_row.Get((Object)("Desc")));
_car.AddDate = (long) (BA.ObjectToNumber(_row.Get((Object)("AddDate"))));
_car.Status = (int) (BA.ObjectToNumber(_row.Get((Object)("Status"))));
_car.Liked = (int) (BA.ObjectToNumber(_row.Get((Object)("Liked"))));
if (mostCurrent._cpublic._iscarexists(mostCurrent.activityBA,_car.ID)) { 
mostCurrent._cpublic._updatecar(mostCurrent.activityBA,_car);
 }else {
mostCurrent._cpublic._addcar(mostCurrent.activityBA,_car);
 };
return "";
}
public static String  _savepoll(anywheresoftware.b4a.objects.collections.Map _row) throws Exception{
com.quavovex.neginkhodro.cpublic._pollstructure _poll = null;
_poll = new com.quavovex.neginkhodro.cpublic._pollstructure();
_poll.Initialize();
_poll.ID = (int) (BA.ObjectToNumber(_row.Get((Object)("ID"))));
_poll.Title = BA.ObjectToString(_row.Get((Object)("Title")));
// The Questions wrapper is pointed at the list parsed from the row.
_poll.Questions.setObject((java.util.List)(_row.Get((Object)("Questions"))));
_poll.Status = (int) (BA.ObjectToNumber(_row.Get((Object)("Status"))));
_poll.Level = (int) (BA.ObjectToNumber(_row.Get((Object)("Level"))));
_poll.AddDate = (long) (BA.ObjectToNumber(_row.Get((Object)("AddDate"))));
_poll.ExpireDate = (long) (BA.ObjectToNumber(_row.Get((Object)("ExpireDate"))));
if (mostCurrent._cpublic._ispollexists(mostCurrent.activityBA,_poll.ID)) { 
mostCurrent._cpublic._updatepoll(mostCurrent.activityBA,_poll);
 }else {
mostCurrent._cpublic._addpoll(mostCurrent.activityBA,_poll);
 };
return "";
}
public static String  _savecomment(anywheresoftware.b4a.objects.collections.Map _row) throws Exception{
com.quavovex.neginkhodro.cpublic._commentstructure _comment = null;
_comment = new com.quavovex.neginkhodro.cpublic._commentstructure();
_comment.Initialize();
_comment.ID = (int) (BA.ObjectToNumber(_row.Get((Object)("ID"))));
_comment.Comment = BA.ObjectToString(_row.Get((Object)("Comment")));
_comment.Status = (int) (BA.ObjectToNumber(_row.Get((Object)("Status"))));
_comment.AddDate = (long) (BA.ObjectToNumber(_row.Get((Object)("AddDate"))));
_comment.Person_id = (int) (BA.ObjectToNumber(_row.Get((Object)("Person_id"))));
_comment.City = BA.ObjectToString(_row.Get((Object)("City")));
_comment.ProfileImage = BA.ObjectToString(_row.Get((Object)("ProfileImage")));
_comment.Alias = BA.ObjectToString(_row.Get((Object)("Alias")));
_comment.Name = BA.ObjectToString(_row.Get((Object)("Name")));
// Upsert by ID, as for the other savers.
if (mostCurrent._cpublic._iscommentexists(mostCurrent.activityBA,_comment.ID)) { 
mostCurrent._cpublic._updatecomment(mostCurrent.activityBA,_comment);
 }else {
mostCurrent._cpublic._addcomment(mostCurrent.activityBA,_comment);
 };
return "";
}
public static String  _createui() throws Exception{
// Loaded once per process and sampled to the screen size from the layout values; later creates
// only reattach it.
if (_bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(_bmpinnerbackground.getObject()));
mostCurrent._svinputdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svinputdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The scroll view is 80% of the width and centred, so its left edge is (100%x - 80%x) / 2 = 10%x.
// On a 1080 px wide screen it sits 108 px from the left and is 864 px wide; top is 4%y and height
// 92%y.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svinputdata.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),mostCurrent.activityBA));
_fillmenu();
return "";
}
public static String  _fillmenu() throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
// Each row keeps the screen it opens in its tag; MenuItem_Click reads it back.
mostCurrent._svinputdata.getPanel().RemoveAllViews();
// The height is reset to 0 because _addmenurow stacks each row at the panel's current height.
mostCurrent._svinputdata.getPanel().setHeight((int) (0));
_addmenurow("\u062b\u0628\u062a \u062e\u0648\u062f\u0631\u0648","carregistration");
_addmenurow("\u0646\u0648\u0628\u062a \u062f\u0647\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc","carservicetimerequest");
_addmenurow("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0633\u0631\u0648\u06cc\u0633","servicetimerequest");
_addmenurow("\u0627\u0645\u062f\u0627\u062f \u062e\u0648\u062f\u0631\u0648","sos");
// agents0 and the agents1 to agents5 rows below all open agentslist; the digit after agents
// becomes its list type.
_addmenurow("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\u06cc \u0646\u0632\u062f\u06cc\u06a9","agents0");
{
final int step1 = 1;
final int limit1 = (int) (5);
for (_i = (int) (1); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))  ) {
// The row text ends with the type name that agentslist returns for i.
_addmenurow("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\u06cc "+mostCurrent._agentslist._getagenttypestring(_i),"agents"+BA.NumberToString(_i));
 }
};
_addmenurow("\u0633\u0648\u0627\u0644\u0627\u062a \u0645\u062a\u062f\u0627\u0648\u0644","faq");
_addmenurow("\u0646\u0638\u0631\u0633\u0646\u062c\u06cc","poll");
_addmenurow("\u0648\u0636\u0639\u06cc\u062a \u062e\u0631\u06cc\u062f","purchasestatus");
_addmenurow("\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627","contact");
_addmenurow("\u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631","compose");
_addmenurow("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627","about1");
_addmenurow("\u062f\u0631\u0628\u0627\u0631\u0647 \u0633\u0627\u0632\u0646\u062f\u0647","about2");
// one row for each car of the catalogue
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// One row per tblCar row, in id order. An empty table adds no rows, since the limit is then -1.
_cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("Select id, Title, Year FROM tblCar Order By id")));
{
final int step2 = 1;
final int limit2 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_cursor1.setPosition(_i);
// Title plus the year in Farsi digits from cpublic; the tag car_<id> leads to carinfo.
_addmenurow(_cursor1.GetString("Title")+" "+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,BA.NumberToString(_cursor1.GetInt("Year"))),"car_"+BA.NumberToString(_cursor1.GetInt("id")));
 }
};
_cursor1.Close();
mostCurrent._svinputdata.getPanel().Invalidate();
return "";
}
public static String  _addmenurow(String _title,String _tag) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblrow = null;
anywheresoftware.b4a.objects.PanelWrapper _pnldivider = null;
int _irowheight = 0;
// The row height is 8% of the screen height; label and divider both span the panel's 80%x width.
_irowheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA);
_lblrow = new anywheresoftware.b4a.objects.LabelWrapper();
_lblrow.Initialize(mostCurrent.activityBA,"MenuItem");
_lblrow.setTag((Object)(_tag));
_lblrow.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblrow.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// Text size is 30% of the row height in dips. Example: a 120 px row at density 2 gives 300 * 120 /
// 2000 = 18.
_lblrow.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblrow.setTypeface((android.graphics.Typeface)(_normalfont.getObject()));
_lblrow.setText(BA.ObjectToCharSequence(_title));
_pnldivider = new anywheresoftware.b4a.objects.PanelWrapper();
_pnldivider.Initialize(mostCurrent.activityBA,"");
_pnldivider.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (229),(int) (229),(int) (229)));
// The label starts at the panel's current height, just below the previous row.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(_lblrow.getObject()),(int) (0),mostCurrent._svinputdata.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_irowheight);
// A 1-dip divider covers the row's last dip. Example: with the panel 200 px high, a 100 px row and
// 1 dip = 2 px, it spans 298 to 300.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(_pnldivider.getObject()),(int) (0),(int) (mostCurrent._svinputdata.getPanel().getHeight()+_irowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The panel grows by one row, which places the next row below this one and lets the scroll view
// reach all rows.
mostCurrent._svinputdata.getPanel().setHeight((int) (mostCurrent._svinputdata.getPanel().getHeight()+_irowheight));
return "";
}
/**
 * Per-instance values, rebuilt on each create before activity_create runs.
 */
public static String  _globals() throws Exception{
mostCurrent._svinputdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
return "";
}
public static String  _menuitem_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _tag = "";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that raised MenuItem_Click; its tag was set by _addmenurow.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_tag = BA.ObjectToString(_lbl.getTag());
if (_tag.startsWith("agents")) { 
// The text after agents is the list type, so agents3 gives 3.
mostCurrent._agentslist._iagentlisttype = (int)(Double.parseDouble(_tag.substring((int) (6))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._agentslist.getObject()));
 }else if(_tag.startsWith("car_")) { 
// The text after car_ is the car id, so car_12 gives 12.
mostCurrent._carinfo._icarid = (int)(Double.parseDouble(_tag.substring((int) (4))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._carinfo.getObject()));
 };
// Tags handled above match none of these cases, so each click opens one screen; an unknown tag
// opens nothing.
switch (BA.switchObjectToInt(_tag,"carregistration","carservicetimerequest","servicetimerequest","sos","faq","poll","purchasestatus","contact","compose","about1","about2")) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._carregistration.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._carservicetimerequest.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._servicetimerequest.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._sos.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._faq.getObject()));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._poll.getObject()));
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._purchasestatus.getObject()));
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._contact.getObject()));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._compose.getObject()));
 break; }
case 9: {
// about1 and about2 open the same screen, with content 1 or 2.
mostCurrent._aboutcontent._icontent = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._aboutcontent.getObject()));
 break; }
case 10: {
mostCurrent._aboutcontent._icontent = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._aboutcontent.getObject()));
 break; }
}
;
return "";
}
/**
 * Builds the process-wide wrappers once per process, through initializeProcessGlobals; fonts and
 * the background bitmap are loaded into them later.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_normalfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_boldfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_ffont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_ffont1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fbfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_bmpinnerbackground = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The web service's base address, ending in "/"; a run points it at its own server.
_swebserviceurl = "http://ws.dealer.example/";
// The sales status service of purchasestatus (another host), ending in "/".
_ssalesserviceurl = "https://sales.dealer.example/salesservice/service.asmx/";
return "";
}
}
