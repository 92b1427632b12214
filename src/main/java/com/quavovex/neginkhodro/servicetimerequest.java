/*
 * Shows a form where the user enters a time and a date, picks an agent from a spinner and toggles
 * an image checkbox, then posts these values to a web service. The lifecycle code creates
 * processBA once per process, waits for the root layout to get a non-zero width, then builds
 * activityBA and raises events named globals, activity_create and activity_resume, matching the
 * static underscore methods at the end of the class. Those static methods reach views and helpers
 * only through mostCurrent, so they expect a live instance. Saving runs from _savedata_click,
 * which checks both masked fields, to _savedata, which posts through _myjob under the job name
 * "Registration". _jobdone handles the reply for that job name and then releases the job.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so that addMenuItem can collect menu entries before onCreateOptionsMenu
 * runs. Most state is static, so posted runnables and the static handlers can reach whichever
 * instance is current.
 */
public class servicetimerequest extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers dereference it
	 * without a null check, so they must run only while an instance is being created or is
	 * resumed.
	 */
	public static servicetimerequest mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a measured layout. onCreate resets it to false, so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout in the process finishes. It decides whether
	 * onCreate builds processBA, and it is passed as the first-time flag to activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process and built only while isFirst is true. Later
	 * instances reuse it, so statics set through it survive when the activity is recreated.
	 */
	public static BA processBA;
	/**
	 * Per instance, and null until afterFirstLayout runs. onResume uses that null to tell a create
	 * that is still waiting for layout apart from an ordinary resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. It stays null when no items were added, and
     * onCreateOptionsMenu then returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so at most one such instance lingers, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA and records the display density
		// with BALayout, before any layout object exists.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.servicetimerequest");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (servicetimerequest).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView. Otherwise the call throws, so
		// this order must stay.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Drops the shared activityBA reference until afterFirstLayout publishes the one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is passed to startFromActivity and is posted 5 ms later only when that call returns
        // true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the measured size and calls
	 * afterFirstLayout. The afterFirstLayout flag makes extra posts return at once, and the null
	 * check stops polling after onPause has cleared mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet. The first run, posted right
			// after setContentView, usually sees 0 and reschedules itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, so the root keeps the size it
			// had at first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent while this one waited for layout, and
        // then this one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.servicetimerequest");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only on the first creation, then CREATE carries the
        // runtime objects, then the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.servicetimerequest", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals from the main class come first and globals for this activity second.
        // Both run before activity_create, whose handler uses the wrappers that _globals
        // constructs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (servicetimerequest) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so the handler still receives true on the first
		// creation in the process.
		isFirst = false;
		// mostCurrent is checked again after the create event. If another instance took over
		// meanwhile, this one does not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (servicetimerequest) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection. A failure is
        // printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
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
	        // The action bar home button is enabled through reflection, and only when a sub named
	        // activity_actionbarhomeclick exists. Any exception is printed and menu building
	        // continues.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
		        Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
		        	getClass().getMethod("getActionBar").invoke(this), true);
	        }
        } catch (Exception e) {
            e.printStackTrace();
        }       
        // A hook that returns true takes over the menu, and the collected items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, and it is applied only
				        // to items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased before "_click" is appended, so an item named "Mnu"
			// raises "mnu_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
	// The home button id is routed to the activity_actionbarhomeclick event and consumed. Every
	// other id goes to the superclass.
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
    // Returns true whatever the hook does, so the menu is always shown.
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
       // The focus event is raised only when its sub exists, so there is no dispatch cost
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;

		}

		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * _savedata passes this class to the job as its target.
	 */
	public static Class<?> getObject() {
		return servicetimerequest.class;
	}
    /**
     * Cached results of subExists. Null means not looked up yet, so each is queried once per
     * instance.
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
            // On API 18 and above, Back is handled later through a posted HandleKeyDelayed, and
            // true is returned at once so the system does not act first. Other keys, and Back on
            // older versions, are handled synchronously.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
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
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true result consumes the key. A false result on Back finishes the activity. A
		 * false result on any other key returns false, so onKeyDown falls through to super.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result is treated the same as true, so the key is consumed.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Uses the same rule as key-down: null or true consumes the key, and false falls back
			// to the superclass.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran for this instance. In that case no
        // pause event is raised and no state is cleared.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (servicetimerequest) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without
        // acting.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared unconditionally, whichever instance the reference pointed at.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting runs the resume event after onResume returns, on the handler's thread,
        	// instead of inside the callback.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises resume only if that activity is still mostCurrent when
     * the message runs.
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
	        BA.LogInfo("** Activity (servicetimerequest) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results go to processBA first. The hook then receives only the request and result codes,
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one event per permission, with true when the grant code is 0
        // (PERMISSION_GRANTED). For example, two permissions with the second denied give the pairs
        // (first, true) and (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the main class of the package through reflection.
            // Any failure is rethrown as a RuntimeException, which aborts afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers and helpers below are created afresh in _globals for each activity creation and
 * reached through mostCurrent.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsave = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svinputdata = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblagent = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _edtdate = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _edttime = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spagent = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgserviceinplace = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdivider = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;
public anywheresoftware.b4a.objects.collections.JSONParser _myjson = null;
public anywheresoftware.b4a.objects.collections.Map _mpagents = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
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
 * Fills _mpagents from cpublic before the UI is built, because _createui fills the spinner from
 * it. It calls _activity_resume so the fonts exist before the labels use them.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._mpagents.Initialize();
mostCurrent._mpagents = mostCurrent._cpublic._getallagents(mostCurrent.activityBA);
_activity_resume();
_createui();
return "";
}
/**
 * Stops the HTTP service only when the user closed the activity. A failure is recorded with
 * setLastException and not thrown.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
try { anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._httputils2service.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
 };
return "";
}
public static String _activity_resume() throws Exception{
// Fonts held in main are loaded lazily here, so a resume after the process was recreated restores
// them. Create calls this before _createui, which reads them.
if (mostCurrent._main._normalfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._main._normalfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansexpanded.ttf"));
 };
if (mostCurrent._main._boldfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._main._boldfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-bold.ttf"));
 };
return "";
}
/**
 * Lays out every view with absolute positions in pixels. A header panel and image sit at the top,
 * and a centered scroll view holds a vertical stack of labels, fields, the checkbox image and the
 * save button. Each view's top is computed from the bottom of the view before it.
 */
public static String _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _opensite = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mb = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bc = null;
anywheresoftware.b4a.objects.StringUtils _utils = null;
com.quavovex.neginkhodro.cpublic._agentstructure _myagent = null;
int _mlabelwidth = 0;
int _blocktop = 0;
// The background bitmap is sampled once, at the device layout size, and kept in main. Later
// creations reuse it.
if (mostCurrent._main._bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
 };
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
// Transparent header area that opens the web site when clicked
_opensite = new anywheresoftware.b4a.objects.PanelWrapper();
_opensite.Initialize(mostCurrent.activityBA,"OpenSite");
_opensite.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A transparent panel across the full width and the top 12% of the height raises OpenSite events.
mostCurrent._activity.AddView((android.view.View)(_opensite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(12f,mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_17.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(23.57f,mostCurrent.activityBA));
mostCurrent._svinputdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svinputdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The left edge centers the scroll view. On a 1080-pixel-wide screen the width is 792 (73.34%) and
// the left is (1080 - 792) / 2 = 144.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svinputdata.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(73.34f,mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent(27.57f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(73.34f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(66f,mostCurrent.activityBA));
// Rows are 70% of the screen width, slightly narrower than the 73.34% scroll view that holds them.
_mlabelwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f,mostCurrent.activityBA);
_mb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// A single BitmapDrawable is built here and later set as the background of the spinner and both
// masked fields.
_mb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"input01_normal.png");
_bc = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bc.Initialize((android.graphics.Bitmap)(_mb.getObject()));
_bc.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._lblpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblpagetitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// The size is PerY(8) * 250 / dip(1000). On a 1920-pixel-high screen at density 2 this is 153 *
// 250 / 2000, about 19.1. The field labels use 300 in place of 250, which gives about 22.9.
mostCurrent._lblpagetitle.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*250)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)));
mostCurrent._lblpagetitle.setText(BA.ObjectToCharSequence("\u062c\u0647\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0646\u0648\u0628\u062a \u0628\u0627\u0632\u062f\u064a\u062f\u060c \u062a\u0627\u0631\u064a\u062e\u060c \u0633\u0627\u0639\u062a \u0648 \u0646\u0645\u0627\u064a\u0646\u062f\u06af\u06cc \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0643\u0631\u062f\u0647 \u0648 \u0628\u0631\u0631\u0648\u06cc \u062f\u0643\u0645\u0647 \u062b\u0628\u062a \u0643\u0644\u064a\u0643 \u0643\u0646\u064a\u062f."));
mostCurrent._lblpagetitle.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
// A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the label grows with its text.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblpagetitle.getObject()),(int) (0),(int) (0),_mlabelwidth,(int) (-2));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblpagetitle,1.5,1.5);
_utils = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._imgdivider.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgdivider.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgdivider.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"div_dashline.png").getObject()));
// The measured text height is scaled by 1.5, the same factor passed to _setlinespacing, so the
// divider starts below the last line of the label.
_blocktop = (int) (mostCurrent._lblpagetitle.getTop()+_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblpagetitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lblpagetitle.getText()))*1.5);
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._imgdivider.getObject()),(int) (0),_blocktop,_mlabelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent(8.3f,mostCurrent.activityBA));
mostCurrent._imgsave.Initialize(mostCurrent.activityBA,"SaveData");
mostCurrent._imgsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgsave.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_sabt.png").getObject()));
mostCurrent._lbldate.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbldate.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbldate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lbldate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbldate.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)));
mostCurrent._lbldate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u064a\u062e :"));
mostCurrent._lbldate.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._spagent.Initialize(mostCurrent.activityBA,"");
mostCurrent._spagent.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spagent.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (247),(int) (177),(int) (0)));
{
// The spinner lists agent names in the iteration order of the map values. _savedata later matches
// the selected name back to the map.
final BA.IterableList group = mostCurrent._mpagents.Values();
final int groupLen = group.getSize();
for (int _i = 0;_i < groupLen;_i++) {
_myagent = (com.quavovex.neginkhodro.cpublic._agentstructure)(group.Get(_i));
mostCurrent._spagent.Add(_myagent.Name);
 }
};
mostCurrent._spagent.setBackground((android.graphics.drawable.Drawable)(_bc.getObject()));
mostCurrent._spagent.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._imgserviceinplace.Initialize(mostCurrent.activityBA,"ServiceInPlace");
mostCurrent._imgserviceinplace.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgserviceinplace.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"repair_page_chekbox01.png").getObject()));
// Tag 0 is the unchecked state and goes with the checkbox01 image. _serviceinplace_click flips the
// tag, and _savedata sends it as Delivery.
mostCurrent._imgserviceinplace.setTag((Object)(0));
mostCurrent._lbltime.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltime.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lbltime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltime.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)));
mostCurrent._lbltime.setText(BA.ObjectToCharSequence("\u0633\u0627\u0639\u062a :"));
mostCurrent._lbltime.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lbltime.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltime.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lbltime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lbltime.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)));
mostCurrent._lbltime.setText(BA.ObjectToCharSequence("\u0633\u0627\u0639\u062a :"));
mostCurrent._lbltime.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._lblagent.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblagent.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblagent.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lblagent.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._lblagent.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)));
mostCurrent._lblagent.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u064a\u0646\u062f\u06af\u06cc :"));
mostCurrent._lblagent.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._edttime.Initialize(mostCurrent.activityBA,"");
mostCurrent._edttime.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edttime.setBackground((android.graphics.drawable.Drawable)(_bc.getObject()));
mostCurrent._edttime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// Input type 2 is InputType.TYPE_CLASS_NUMBER, so the keyboard offers digits for the ##:## mask.
mostCurrent._edttime.setInputType((int) (2));
mostCurrent._edttime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edttime.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edttime.setFormat("##:##");
mostCurrent._edtdate.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtdate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtdate.setBackground((android.graphics.drawable.Drawable)(_bc.getObject()));
mostCurrent._edtdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtdate.setInputType((int) (2));
mostCurrent._edtdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
mostCurrent._edtdate.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// _savedata_click treats any '_' left in a masked field as an incomplete entry.
mostCurrent._edtdate.setFormat("####-##-##");
// Each label goes below the previous field and each field below its label's measured text
_blocktop = mostCurrent._imgdivider.getTop()+mostCurrent._imgdivider.getHeight();
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lbltime.getObject()),(int) (0),_blocktop,_mlabelwidth,(int) (-2));
// The next field starts where the label's measured text ends, with no extra gap.
_blocktop = mostCurrent._lbltime.getTop()+_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltime.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltime.getText()));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edttime.getObject()),(int) (0),_blocktop,_mlabelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent(6.5f,mostCurrent.activityBA));
_blocktop = mostCurrent._edttime.getTop()+mostCurrent._edttime.getHeight();
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lbldate.getObject()),(int) (0),_blocktop,_mlabelwidth,(int) (-2));
_blocktop = mostCurrent._lbldate.getTop()+_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbldate.getObject()),BA.ObjectToCharSequence(mostCurrent._lbldate.getText()));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._edtdate.getObject()),(int) (0),_blocktop,_mlabelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent(6.5f,mostCurrent.activityBA));
_blocktop = mostCurrent._edtdate.getTop()+mostCurrent._edtdate.getHeight();
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._lblagent.getObject()),(int) (0),_blocktop,_mlabelwidth,(int) (-2));
_blocktop = mostCurrent._lblagent.getTop()+_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblagent.getObject()),BA.ObjectToCharSequence(mostCurrent._lblagent.getText()));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._spagent.getObject()),(int) (0),_blocktop,_mlabelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent(6.5f,mostCurrent.activityBA));
// A 20 dip gap separates the spinner from the checkbox image, and the same gap follows each later
// row.
_blocktop = mostCurrent._spagent.getTop()+mostCurrent._spagent.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._imgserviceinplace.getObject()),(int) (0),_blocktop,_mlabelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent(6.5f,mostCurrent.activityBA));
_blocktop = mostCurrent._imgserviceinplace.getTop()+mostCurrent._imgserviceinplace.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
// The button is centered within the row width. At 1080 pixels the row is 756 and the button 374,
// so its left is (756 - 374) / 2 = 191.
mostCurrent._svinputdata.getPanel().AddView((android.view.View)(mostCurrent._imgsave.getObject()),(int) (((_mlabelwidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent(34.72f,mostCurrent.activityBA))/(double)2)),_blocktop,anywheresoftware.b4a.keywords.Common.PerXToCurrent(34.72f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5.7f,mostCurrent.activityBA));
_blocktop = mostCurrent._imgsave.getTop()+mostCurrent._imgsave.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
// The inner panel height is set to the bottom of the save button plus 20 dip, so the scroll view
// can reach the whole stack.
mostCurrent._svinputdata.getPanel().setHeight(_blocktop);
mostCurrent._svinputdata.getPanel().Invalidate();
return "";
}
/**
 * Runs on each activity creation, before activity_create, and gives this instance new wrappers. It
 * replaces _layoutval with the device layout values that _createui uses to size the background.
 */
public static String _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsave = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svinputdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblagent = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtdate = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._edttime = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._spagent = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imgserviceinplace = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblpagetitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgdivider = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._myjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._mpagents = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
return "";
}
/**
 * Acts only on the job name "Registration", and any other name leaves the switch without action. A
 * JSON Code of 1 shows the success toast, any other code shows the server's Text, and a parse
 * failure shows a fixed error toast.
 */
public static String _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _response = null;
String _outstr = "";
try { switch (BA.switchObjectToInt(_job._jobname,"Registration")) {
case 0: {
_response = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
try { _outstr = _job._getstring();
_response.Initialize();
mostCurrent._myjson.Initialize(_outstr);
_response = mostCurrent._myjson.NextObject();
// Uses Java equals against Integer 1, so a Code parsed as the string "1" or as another numeric
// type takes the else branch.
if ((_response.Get((Object)("Code"))).equals((Object)(1))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0630\u062e\u064a\u0631\u0647 \u06af\u0631\u062f\u064a\u062f.\n\u0628\u0627 \u0634\u0645\u0627 \u062a\u0645\u0627\u0633 \u06af\u0631\u0641\u062a\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_response.Get((Object)("Text"))),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// On a failed job the job's error message is added after a newline in the toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n"+_job._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
} 
       catch (Exception e35) {
			processBA.setLastException(e35);
 };
// The release follows the outer try, so it runs even when handling threw an exception that was
// recorded.
_job._release();
return "";
}
public static String _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// Opens the fixed address with an ACTION_VIEW intent. A failure such as no matching activity is
// recorded with setLastException.
try { _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"http://www.company-site.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
return "";
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * Posts the request only when cpublic reports an internet connection, and otherwise shows a toast.
 * The job is initialized with this class as its target, so the reply comes back to this activity's
 * _jobdone under the name "Registration".
 */
public static String _savedata() throws Exception{
com.quavovex.neginkhodro.cpublic._userstructure _myuser = null;
String _mydate = "";
String _mytime = "";
String _agentid = "";
com.quavovex.neginkhodro.cpublic._agentstructure _myagent = null;
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._myjob._initialize(processBA,"Registration",servicetimerequest.getObject());
_myuser = new com.quavovex.neginkhodro.cpublic._userstructure();
_myuser.Initialize();
_myuser.ID = (int) (0);
_myuser = mostCurrent._cpublic._getactiveuserdata(mostCurrent.activityBA);
_mydate = mostCurrent._edtdate.getText();
// Each '-' becomes '/', so input matching ####-##-## is sent as ####/##/##.
_mydate = _mydate.replace("-","/");
_mytime = mostCurrent._edttime.getText();
// The agent id stays "0" when no name matches, for example when the spinner is empty. Matching
// ignores case and does not stop early, so when several agents share a name the last match wins.
_agentid = "0";
// Look up the code of the agent selected in the spinner
{
final BA.IterableList group = mostCurrent._mpagents.Values();
final int groupLen = group.getSize();
for (int _i = 0;_i < groupLen;_i++) {
_myagent = (com.quavovex.neginkhodro.cpublic._agentstructure)(group.Get(_i));
if ((_myagent.Name).equalsIgnoreCase(mostCurrent._spagent.getSelectedItem())) { 
_agentid = _myagent.Code;
 };
 }
};
// The form body carries the user ID as Person_id, fixed lat and Long of 0, an empty Desc, Type 2,
// the checkbox tag (0 or 1) as Delivery, and the matched Agent_id.
mostCurrent._myjob._poststring(mostCurrent._main._swebserviceurl+"webservice.asmx/Garage_Insert","Person_id="+BA.NumberToString(_myuser.ID)+"&lat=0&Long=0&Desc=&Date_G="+_mydate+"&Time_G="+_mytime+"&Type=2&Delivery="+BA.ObjectToString(mostCurrent._imgserviceinplace.getTag())+"&Agent_id="+_agentid);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The time is checked before the date, and only the first incomplete field gets a toast and focus.
 * For example, "12:3_" is rejected before the date is examined, and _savedata runs only when
 * neither field contains '_'.
 */
public static String _savedata_click() throws Exception{
if (mostCurrent._edttime.getText().contains("_")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edttime.RequestFocus();
 }else if(mostCurrent._edtdate.getText().contains("_")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtdate.RequestFocus();
 }else {
_savedata();
 };
return "";
}
/**
 * Tag 0 switches to the checkbox02 image with tag 1, and tag 1 switches back to checkbox01 with
 * tag 0. Any other tag value matches no case and changes nothing.
 */
public static String _serviceinplace_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
switch (BA.switchObjectToInt(mostCurrent._imgserviceinplace.getTag(),(Object)(0),(Object)(1))) {
case 0: {
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"repair_page_chekbox02.png");
mostCurrent._imgserviceinplace.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._imgserviceinplace.setTag((Object)(1));
// Invalidate forces a redraw, so the new bitmap appears at once.
mostCurrent._imgserviceinplace.Invalidate();
 break; }
case 1: {
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"repair_page_chekbox01.png");
mostCurrent._imgserviceinplace.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._imgserviceinplace.setTag((Object)(0));
mostCurrent._imgserviceinplace.Invalidate();
 break; }
}
;
return "";
}
}
