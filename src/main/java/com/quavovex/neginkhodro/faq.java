/*
 * Runs an Android screen that lists question-and-answer entries in a scroll view and has a
 * slide-in side panel for picking a category. onCreate installs an empty layout and posts
 * WaitForLayout. WaitForLayout polls every 5 ms until the layout has a nonzero width, then calls
 * afterFirstLayout. afterFirstLayout builds the per-activity context, runs the globals and raises
 * activity_create, then activity_resume. _activity_create builds the views through _createui,
 * _createleftmenu and _fillmenu, and _fillmenu queues GetFAQ with an empty category. The static
 * mostCurrent, the panel's tag (0 closed, 1 open) and the _banimationdone gate are shared by the
 * static handlers.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lifecycle callbacks pass each event on to processBA under a lower-case name, and the static
 * underscore methods further down handle those events. State that has to outlive one instance is
 * kept in static fields.
 */
public class faq extends Activity implements B4AActivity{
	/**
	 * The instance that is live right now. onCreate and onResume set it, and onPause sets it to
	 * null. Every static handler reaches its views through it, so they only work while an instance
	 * is between create and pause.
	 */
	public static faq mostCurrent;
	/**
	 * Cleared in each onCreate and set by WaitForLayout once the layout has been measured. It
	 * stops the polling runnable from running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in this process completes. While it is true, onCreate
	 * builds a new processBA, and activity_create receives it as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only on the first onCreate of the process and reused by every later instance, so it
	 * must exist before any callback below runs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Points weakly to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation builds the process-wide context and records the display density.
        // Later creations keep the existing context and only close the stale instance left by
        // onPause.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.faq");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (faq).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before any content is set, so this must stay ahead
        	// of setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Clears the shared link to the old activity context. Until afterFirstLayout installs a
        // new one, nothing can reach views that are being torn down.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag here lets the WaitForLayout posted below do its work for this new
		// instance. Otherwise a value left from an earlier instance would make it return at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The waiter is posted here, 5 ms later, only when startFromActivity returns true. With
        // false, this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a width. On a layout that measures on
	 * the third try, the first two runs re-post and the third finishes.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Guards against a second queued run after the work has already been done.
			if (afterFirstLayout)
				return;
			// The activity paused before it was measured, so the polling stops. The pending state
			// is left for the next create.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size before any child views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so that any run already queued returns at the check above.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was being measured. In that
        // case the stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.faq");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell branch raises the SHELL event only on the first creation and CREATE every
        // time, then re-binds _activity to activityBA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.faq", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must come before the activity globals. _globals itself needs activityBA,
        // built above, because it computes sizes with PerXToCurrent.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (faq) Create, isFirst = " + isFirst + " **");
        // Passes the current isFirst value, then clears it, so only the first creation in the
        // process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// An activity_create handler can start another activity. In that case this instance is no
		// longer mostCurrent and must not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (faq) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above. Any failure is
        // printed and otherwise ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily. With no items added, the list stays null and onCreateOptionsMenu shows
		// no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. The reflection failures caught below are printed only.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building completely, and the items below are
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
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It puts the item on the
				        // action bar when it fits and is applied only to items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul before the listener is built. An item
			// named "Refresh" therefore raises refresh_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The ActionBar home/up button reports the platform id android.R.id.home; it is
    // routed to activity_actionbarhomeclick and consumed, and every other item goes to the default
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
    // Always returns true, so the prepared menu is shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    // onStart and onStop only forward to hooks. They raise no app-level events.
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
       // The focus event is raised only when a handler for it exists, and the hasFocus flag is
       // passed as its single argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lower-cased event name for one menu item. A click raises it with "_click"
	 * appended, passes the item title as the sender, and returns true so the platform does no
	 * further handling.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets other modules name this screen when they start it, as this file does with
     * CallSubDelayed2.
     */
    public static Class<?> getObject() {
		return faq.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before activity_keypress is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The null Boolean means "not checked yet", so subExists runs only on the first key press
		// of each instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is reported as handled at once. The keypress event
			// then runs on a later message, and runDirectly may still finish the activity there.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when the handler's result is null or true. A false result on the back key
		 * finishes the activity. For example, _activity_keypress returns false when the side panel
		 * is closed, so back leaves the screen. Any other key with a false result falls through to
		 * the platform.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	/**
	 * Both caches stay null until the first key event of their kind. They then hold whether the
	 * matching handler exists.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Key-up is consumed when the handler returns null or true. Otherwise it goes to the
		// platform's default handling.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one, not the
		// one that first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before afterFirstLayout has run. No pause event
        // is raised then, because no create event was raised either.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (faq) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the userClosed argument: true when the activity is being
        // closed, false when it is only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing this makes a pending WaitForLayout or ResumeMessage return without touching
        // this instance.
        mostCurrent = null;
        // Only an instance that may come back is remembered, so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is dropped in onDestroy, so a later onCreate has no previous instance to
		// finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised inline. It then runs after the current
        	// lifecycle call returns, and only for an instance that is still current.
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
		@Override
		public void run() {
			// Does nothing when another instance became current, or the activity paused, between
			// posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (faq) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to processBA first. The hook then receives only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals below and resets every view wrapper
		// before activity_create builds them again.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One event is raised for each
        // permission. For example, when two permissions come back as {0, -1}, the events carry
        // true and then false.
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

public static void initializeProcessGlobals() {
    try {
        // Loads the class named by the package name plus ".main" and calls its static
        // initializeProcessGlobals. Any reflection failure is rethrown unchecked.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgselectgroup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgaskquestion = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svfaq = null;
/**
 * Width in pixels of each entry in the question list: 70% of the screen width, set in _globals and
 * again before each list is rebuilt.
 */
public static int _ibasewidth = 0;
/**
 * Open and close gate for the side panel. It is false while a slide animation runs and true again
 * when the animation ends.
 */
public static boolean _banimationdone = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleft = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleftcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleftcontentinside = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svleftcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnloverlay = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Of the module references listed here, this code reads only _main (fonts and the background
 * bitmap), _cpublic (data and layout helpers) and _askquestion.
 */
public com.quavovex.neginkhodro.main _main = null;
public com.quavovex.neginkhodro.cpublic _cpublic = null;
public com.quavovex.neginkhodro.downloaderservice _downloaderservice = null;
public com.quavovex.neginkhodro.utils _utils = null;
public com.quavovex.neginkhodro.about _about = null;
public com.quavovex.neginkhodro.carparking _carparking = null;
public com.quavovex.neginkhodro.news _news = null;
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
public com.quavovex.neginkhodro.compose _compose = null;
public com.quavovex.neginkhodro.datadownloader _datadownloader = null;
public com.quavovex.neginkhodro.imgdownloader _imgdownloader = null;
public com.quavovex.neginkhodro.profileimagedownloader _profileimagedownloader = null;
/**
 * _firsttime is not read, so the whole interface is built again on every creation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_createui();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = false;
// switchObjectToInt yields 0 when the key code equals KEYCODE_BACK. Any other key goes to the
// default case and is left unhandled.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._pnlleft.IsInitialized()) { 
// Tag 1 means the side panel is open. Back then closes the panel and is consumed, and the screen
// stays.
if ((mostCurrent._pnlleft.getTag()).equals((Object)(1))) { 
// When _isbados is true, the panel jumps straight to its closed state with no animation. That
// gives the same final state as _animationclose_animationend.
if (mostCurrent._cpublic._isbados(mostCurrent.activityBA)) { 
mostCurrent._pnlleft.SetLayout((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
 }else {
_closemenu();
 };
_handled = anywheresoftware.b4a.keywords.Common.True;
 }else {
// With the panel closed, back is not handled here, and HandleKeyDelayed finishes the activity.
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
default: {
_handled = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The fonts are kept in shared fields on _main and loaded from assets only once. A later resume
// reuses them.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._normalfont.IsInitialized())) { 
mostCurrent._main._normalfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansexpanded.ttf")));
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boldfont.IsInitialized())) { 
mostCurrent._main._boldfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-bold.ttf")));
 };
return "";
}
public static String  _animationclose_animationend() throws Exception{
// A translate animation moves only what is drawn, not the view's real bounds, so the closed
// position (left at minus 80% of the width) is applied here. On a 1000-pixel-wide screen that is
// left = -800 and width = 800.
mostCurrent._pnlleft.SetLayout((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _animationopen_animationend() throws Exception{
// The panel's real bounds are moved to x = 0 so that it stays open after the animation finishes.
mostCurrent._pnlleft.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleft.setTag((Object)(1));
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Setting this lets the next open or close start. It stays false while an animation runs, so
// repeated taps are ignored.
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _askquestion_click() throws Exception{
com.quavovex.neginkhodro.cpublic._userstructure _u = null;
_u = new com.quavovex.neginkhodro.cpublic._userstructure();
_u.Initialize();
_u.ID = (int) (0);
// The first object created above is replaced by the one _getactiveuserdata returns. The ID check
// then applies to the stored user.
_u = mostCurrent._cpublic._getactiveuserdata(mostCurrent.activityBA);
// ID 0 means registration is not complete or not yet confirmed
if (_u.ID==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u062b\u0628\u062a \u0646\u0627\u0645 \u0634\u0645\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0648 \u06cc\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.\n\u0644\u0637\u0641\u0627\u064c \u0627\u0628\u062a\u062f\u0627 \u0641\u0631\u0622\u06cc\u0646\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u0648 \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else {
// The user ID is written into the target module's field as a string before the activity starts. An
// ID of 42 arrives as "42".
mostCurrent._askquestion._suserid = BA.NumberToString(_u.ID);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._askquestion.getObject()));
 };
return "";
}
public static String  _closemenu() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
// The close runs only when no other animation is active, so a repeated back or tap during an
// animation is ignored.
if (_banimationdone) { 
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
// Slides the panel left by 80% of the width over 500 ms. The "AnimationClose" prefix routes the
// end event to _animationclose_animationend, which applies the final bounds.
_a.InitializeTranslate(mostCurrent.activityBA,"AnimationClose",(float) (0),(float) (0),(float) (-1*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(float) (0));
_a.setDuration((long) (500));
_a.Start((android.view.View)(mostCurrent._pnlleft.getObject()));
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
// The fade has no event name, so no end handler runs for it.
_a.InitializeAlpha(mostCurrent.activityBA,"",(float) (1),(float) (0));
_a.setDuration((long) (500));
_a.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _createleftmenu() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _sv = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcaption = null;
anywheresoftware.b4a.objects.AnimationWrapper _ah = null;
mostCurrent._svleftcontainer.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._svleftcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Reflection calls setVerticalScrollBarEnabled(false) on the category scroll view.
_sv = new anywheresoftware.b4a.agraham.reflection.Reflection();
_sv.Target = (Object)(mostCurrent._svleftcontainer.getObject());
_sv.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try { 
// 2 = View.OVER_SCROLL_NEVER
_sv.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e11) {
			// A failure in setOverScrollMode is only recorded, and building the panel continues.
			processBA.setLastException(e11);
 };
mostCurrent._pnlleft.Initialize(mostCurrent.activityBA,"");
// The panel background is black at alpha 180 out of 255. Tag 0 below marks it as closed.
mostCurrent._pnlleft.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlleft.setTag((Object)(0));
mostCurrent._pnlleftcontent.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleftcontent.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlleft.AddView((android.view.View)(mostCurrent._pnlleftcontent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlleftcontentinside.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlleftcontentinside.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The white inner panel is inset 1 dip on each side and starts under a header band 12.11% of the
// height tall. 12.11% plus 87.89% covers the full height.
mostCurrent._pnlleftcontent.AddView((android.view.View)(mostCurrent._pnlleftcontentinside.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87.89),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcaption.Initialize(mostCurrent.activityBA,"");
_lblcaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblcaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblcaption.setText(BA.ObjectToCharSequence("\u06af\u0631\u0648\u0647 \u0647\u0627"));
// The text size is 350 × PerYToCurrent(8) ÷ DipToCurrent(1000). If 8% of the height is 160 pixels
// and 1000 dip is 2000 pixels, the size is 350 × 160 / 2000 = 28. The same formula with other
// factors sizes every label in this file.
_lblcaption.setTextSize((float) ((350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblcaption.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
// Its width is read from pnlleftcontent, which was added just above at 80% of the screen width.
mostCurrent._pnlleftcontent.AddView((android.view.View)(_lblcaption.getObject()),(int) (0),(int) (0),mostCurrent._pnlleftcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.11),mostCurrent.activityBA));
mostCurrent._pnlleftcontentinside.AddView((android.view.View)(mostCurrent._svleftcontainer.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The overlay's click events go to the empty _overlay_click and _overlay_longclick handlers.
mostCurrent._pnloverlay.Initialize(mostCurrent.activityBA,"Overlay");
mostCurrent._pnloverlay.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
// Zero-length fade so the overlay starts hidden
_ah = new anywheresoftware.b4a.objects.AnimationWrapper();
// The "HideOverlay" prefix makes _hideoverlay_animationend set the overlay invisible when this
// zero-length fade completes.
_ah.InitializeAlpha(mostCurrent.activityBA,"HideOverlay",(float) (1),(float) (0));
_ah.setDuration((long) (0));
_ah.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
// The overlay is added before the panel, so the panel is drawn above it. The panel starts off
// screen at x = minus 80% of the width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnloverlay.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlleft.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_fillmenu();
return "";
}
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlopensite = null;
// The background is decoded once into a shared field on _main, sampled at the device size from
// _layoutval. _globals has already filled that field by this point.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._bmpinnerbackground.IsInitialized())) { 
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",(int) (mostCurrent._layoutval.Width),(int) (mostCurrent._layoutval.Height));
 };
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
_pnlopensite = new anywheresoftware.b4a.objects.PanelWrapper();
// A transparent panel across the top 12% of the screen receives taps through the "OpenSite"
// prefix.
_pnlopensite.Initialize(mostCurrent.activityBA,"OpenSite");
_pnlopensite.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_pnlopensite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_03.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
mostCurrent._svfaq.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svfaq.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The list is centred horizontally at 73.34% of the width. On a 1000-pixel screen, left = (1000 −
// 733.4) / 2 = 133 and width = 733.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svfaq.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (46),mostCurrent.activityBA));
mostCurrent._imgselectgroup.Initialize(mostCurrent.activityBA,"SelectCat");
mostCurrent._imgselectgroup.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgselectgroup.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_qna_02.png").getObject()));
mostCurrent._imgaskquestion.Initialize(mostCurrent.activityBA,"AskQuestion");
mostCurrent._imgaskquestion.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgaskquestion.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_qna_01.png").getObject()));
// The group button sits 7.8% of the height above the bottom edge and is 6.5% tall. On a
// 2000-pixel-tall screen, top = 2000 − 156 − 130 = 1714.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgselectgroup.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
// The question button sits above the group button with a gap of 3.25% of the height. In the same
// example, top = 1714 − 65 − 130 = 1519.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgaskquestion.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA))/(double)2)),(int) (mostCurrent._imgselectgroup.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.25),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
// The side panel is built last, so its overlay and panel are stacked above every view added here.
_createleftmenu();
return "";
}
public static String  _fillmenu() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
int _top = 0;
int _i = 0;
String _txt = "";
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.StringUtils _str = null;
// The category list is cleared first, so calling this again does not duplicate entries.
mostCurrent._svleftcontainer.getPanel().RemoveAllViews();
mostCurrent._svleftcontainer.getPanel().setHeight((int) (0));
mostCurrent._svleftcontainer.getPanel().Invalidate();
_str = new anywheresoftware.b4a.objects.StringUtils();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_top = 0;
{
final int step20 = 1;
final int limit20 = (int) (8);
// Runs for _i from 0 through 8 inclusive, which builds nine category entries.
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_lblt = new anywheresoftware.b4a.objects.LabelWrapper();
_lblt.Initialize(mostCurrent.activityBA,"MenuItemSelected");
_lblt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_txt = "";
// Tag 0 selects the user's own questions; any other tag is the category name to filter by ("" = all)
switch (_i) {
case 0: {
_txt = "{Color2}\u0633\u0648\u0627\u0644\u0627\u062a \u0645\u0646{Color2}";
_lblt.setTag((Object)(0));
 break; }
case 1: {
_txt = "{Color1}\u0647\u0645\u0647{Color1}";
_lblt.setTag((Object)(""));
 break; }
case 2: {
_txt = "{Color1}\u0641\u0631\u0648\u0634 \u0648 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0641\u0631\u0648\u0634{Color1}";
_lblt.setTag((Object)("\u0641\u0631\u0648\u0634 \u0648 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0641\u0631\u0648\u0634"));
 break; }
case 3: {
_txt = "{Color1}\u062e\u062f\u0645\u0627\u062a \u067e\u0633 \u0627\u0632 \u0641\u0631\u0648\u0634{Color1}";
_lblt.setTag((Object)("\u062e\u062f\u0645\u0627\u062a \u067e\u0633 \u0627\u0632 \u0641\u0631\u0648\u0634"));
 break; }
case 4: {
_txt = "{Color1}\u0634\u0628\u06a9\u0647 \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u0627\u0646{Color1}";
_lblt.setTag((Object)("\u0634\u0628\u06a9\u0647 \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u0627\u0646"));
 break; }
case 5: {
_txt = "{Color1}\u0645\u0627\u0644\u06cc \u0648 \u0627\u062f\u0627\u0631\u06cc{Color1}";
_lblt.setTag((Object)("\u0645\u0627\u0644\u06cc \u0648 \u0627\u062f\u0627\u0631\u06cc"));
 break; }
case 6: {
_txt = "{Color1}\u0628\u0627\u0632\u0631\u06af\u0627\u0646\u06cc \u062e\u0627\u0631\u062c\u06cc{Color1}";
_lblt.setTag((Object)("\u0628\u0627\u0632\u0631\u06af\u0627\u0646\u06cc \u062e\u0627\u0631\u062c\u06cc"));
 break; }
case 7: {
_txt = "{Color1}\u0645\u062f\u06cc\u0631\u06cc\u062a{Color1}";
_lblt.setTag((Object)("\u0645\u062f\u06cc\u0631\u06cc\u062a"));
 break; }
case 8: {
_txt = "{Color1}\u0627\u0646\u0641\u0648\u0631\u0645\u0627\u062a\u06cc\u06a9{Color1}";
_lblt.setTag((Object)("\u0627\u0646\u0641\u0648\u0631\u0645\u0627\u062a\u06cc\u06a9"));
 break; }
}
;
_rs.Initialize(BA.ObjectToCharSequence(_txt));
// Entry 0 is wrapped in {Color2} markers and the others in {Color1}. The first entry is therefore
// coloured (247,177,0) and the rest grey (118,122,125).
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)),"{Color1}");
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (247),(int) (177),(int) (0)),"{Color2}");
_lblt.setText(BA.ObjectToCharSequence(_rs.getObject()));
_lblt.setTextSize((float) ((350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblt.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
// A height of −2 is WRAP_CONTENT. The label is inset 15 dip from the left and is 30 dip narrower
// than the panel.
mostCurrent._svleftcontainer.getPanel().AddView((android.view.View)(_lblt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (-2));
// _top moves down by the label's measured text height plus 1 dip. That leaves room for the 1-dip
// grey separator placed at the new _top.
_top = (int) (_top+_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblt.getObject()),BA.ObjectToCharSequence(_lblt.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
if (_i<=8) { 
mostCurrent._svleftcontainer.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
 }
};
// The scroll panel's height is set to the accumulated _top, so the scroll range matches the
// entries.
mostCurrent._svleftcontainer.getPanel().setHeight(_top);
mostCurrent._svleftcontainer.getPanel().Invalidate();
// The list is loaded with an empty category, which means all entries. The call is queued, so it
// runs after the current handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,faq.getObject(),"GetFAQ","");
return "";
}
/**
 * Rebuilds the question list for one category from the Map returned by _cpublic._getfaq. A Map
 * that is uninitialized or empty shows a single centred message instead.
 */
public static String  _getfaq(String _cat) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
boolean _bempty = false;
int _iscrollheight = 0;
int _i = 0;
int _ysize = 0;
com.quavovex.neginkhodro.cpublic._faqstructure _fs = null;
anywheresoftware.b4a.objects.LabelWrapper _lblquestion = null;
anywheresoftware.b4a.objects.LabelWrapper _lblanswer = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcategory = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _psep = null;
anywheresoftware.b4a.objects.StringUtils _str = null;
anywheresoftware.b4a.objects.collections.Map _f = null;
mostCurrent._svfaq.getPanel().RemoveAllViews();
mostCurrent._svfaq.getPanel().setHeight((int) (0));
mostCurrent._svfaq.getPanel().Invalidate();
_lblt = new anywheresoftware.b4a.objects.LabelWrapper();
_bempty = false;
_iscrollheight = 0;
_str = new anywheresoftware.b4a.objects.StringUtils();
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f = mostCurrent._cpublic._getfaq(mostCurrent.activityBA,_cat);
_bempty = anywheresoftware.b4a.keywords.Common.Not(_f.IsInitialized()) | (_f.getSize()==0);
_ibasewidth = (int) (0);
// Resets the entry width to 70% of the screen width in case the screen size changed since
// _globals.
_ibasewidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._svfaq.getPanel().RemoveAllViews();
mostCurrent._svfaq.getPanel().setHeight((int) (0));
mostCurrent._svfaq.getPanel().Invalidate();
if (_bempty==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step51 = 1;
final int limit51 = (int) (_f.getSize()-1);
// Walks the Map by index. Each value must be a _faqstructure holding question text Q, answer text
// A and category text Cat.
for (_i = (int) (0) ; (step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51); _i = ((int)(0 + _i + step51)) ) {
_fs = new com.quavovex.neginkhodro.cpublic._faqstructure();
_fs.Initialize();
_fs = (com.quavovex.neginkhodro.cpublic._faqstructure)(_f.GetValueAt(_i));
_lblquestion = new anywheresoftware.b4a.objects.LabelWrapper();
_lblquestion.Initialize(mostCurrent.activityBA,"");
_lblquestion.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblquestion.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblquestion.setText(BA.ObjectToCharSequence(_fs.Q));
_lblquestion.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblquestion.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblanswer = new anywheresoftware.b4a.objects.LabelWrapper();
_lblanswer.Initialize(mostCurrent.activityBA,"");
_lblanswer.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblanswer.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lblanswer.setText(BA.ObjectToCharSequence(_fs.A));
_lblanswer.setTextSize((float) ((250*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblanswer.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblcategory = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcategory.Initialize(mostCurrent.activityBA,"");
_lblcategory.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblcategory.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lblcategory.setText(BA.ObjectToCharSequence(_fs.Cat));
_lblcategory.setTextSize((float) (14));
_lblcategory.setTextSize((float) ((200*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblcategory.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
// Question and answer get 1.5 line spacing, which is why their measured heights are multiplied by
// 1.5 below. The category label keeps normal spacing and is added at its plain height.
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblquestion,1.5,1.5);
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblanswer,1.5,1.5);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_psep = new anywheresoftware.b4a.objects.PanelWrapper();
_psep.Initialize(mostCurrent.activityBA,"");
_psep.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Question, category and answer are stacked vertically inside one panel per entry
_p.AddView((android.view.View)(_lblquestion.getObject()),(int) (0),(int) (0),_ibasewidth,(int) (-2));
_p.AddView((android.view.View)(_lblcategory.getObject()),(int) (0),(int) (_lblquestion.getTop()+_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblquestion.getObject()),BA.ObjectToCharSequence(_lblquestion.getText()))*1.5),_ibasewidth,(int) (-2));
_p.AddView((android.view.View)(_lblanswer.getObject()),(int) (0),(int) (_lblcategory.getTop()+_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblcategory.getObject()),BA.ObjectToCharSequence(_lblcategory.getText()))*1.5),_ibasewidth,(int) (-2));
_ysize = (int) (0+_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblquestion.getObject()),BA.ObjectToCharSequence(_lblquestion.getText()))*1.5);
// Entry height is question × 1.5 + category + answer × 1.5. With heights of 60, 30 and 120 pixels,
// that gives 90 + 30 + 180 = 300.
_ysize = (int) (_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblcategory.getObject()),BA.ObjectToCharSequence(_lblcategory.getText()))+_ysize+_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblanswer.getObject()),BA.ObjectToCharSequence(_lblanswer.getText()))*1.5);
_p.setTag((Object)(0));
// After 20 dip is added, the 1-dip gray separator sits just above that point. Another 10 dip
// follows. At 2 pixels per dip, a 300-pixel entry becomes 340 with the separator at 338, and the
// row ends at 360.
_ysize = _ysize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
// The last entry gets no separator line.
if (_i!=_f.getSize()-1) { 
_p.AddView((android.view.View)(_psep.getObject()),(int) (0),_ysize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
_ysize = _ysize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// Each entry panel is stacked at the running height, and the running height then grows by the
// entry's height.
mostCurrent._svfaq.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_iscrollheight,_ibasewidth,_ysize);
_iscrollheight = _iscrollheight+_ysize;
 }
};
mostCurrent._svfaq.getPanel().setHeight(_iscrollheight);
mostCurrent._svfaq.getPanel().Invalidate();
 }else {
_lblt.Initialize(mostCurrent.activityBA,"");
_lblt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblt.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0638\u0631 \u0647\u064a\u0686 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u064a\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."));
_lblt.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblt.setTextSize((float) ((350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._svfaq.getPanel().AddView((android.view.View)(_lblt.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),_ibasewidth,(int) (-2));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblt,1.5,1.5);
mostCurrent._svfaq.getPanel().setHeight((int) (_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblt.getObject()),BA.ObjectToCharSequence(_lblt.getText()))*1.5+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._svfaq.getPanel().Invalidate();
 };
return "";
}
/**
 * Builds the list the same way as _getfaq, but the Map comes from _cpublic._getmyfaq for the given
 * id. The layout code is the same in both, so a layout change has to be made in both places.
 */
public static String  _getmyfaq(int _id) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
boolean _bempty = false;
int _iscrollheight = 0;
int _i = 0;
int _ysize = 0;
com.quavovex.neginkhodro.cpublic._faqstructure _fs = null;
anywheresoftware.b4a.objects.LabelWrapper _lblquestion = null;
anywheresoftware.b4a.objects.LabelWrapper _lblanswer = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcategory = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _psep = null;
anywheresoftware.b4a.objects.StringUtils _str = null;
anywheresoftware.b4a.objects.collections.Map _f = null;
mostCurrent._svfaq.getPanel().RemoveAllViews();
mostCurrent._svfaq.getPanel().setHeight((int) (0));
mostCurrent._svfaq.getPanel().Invalidate();
_lblt = new anywheresoftware.b4a.objects.LabelWrapper();
_bempty = false;
_iscrollheight = 0;
_str = new anywheresoftware.b4a.objects.StringUtils();
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f = mostCurrent._cpublic._getmyfaq(mostCurrent.activityBA,_id);
// The empty test uses a non-short-circuit OR, so getSize is evaluated even when the Map reports it
// is not initialized.
_bempty = anywheresoftware.b4a.keywords.Common.Not(_f.IsInitialized()) | (_f.getSize()==0);
_ibasewidth = (int) (0);
_ibasewidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._svfaq.getPanel().RemoveAllViews();
mostCurrent._svfaq.getPanel().setHeight((int) (0));
mostCurrent._svfaq.getPanel().Invalidate();
if (_bempty==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step53 = 1;
final int limit53 = (int) (_f.getSize()-1);
for (_i = (int) (0) ; (step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53); _i = ((int)(0 + _i + step53)) ) {
_fs = new com.quavovex.neginkhodro.cpublic._faqstructure();
_fs.Initialize();
_fs = (com.quavovex.neginkhodro.cpublic._faqstructure)(_f.GetValueAt(_i));
_lblquestion = new anywheresoftware.b4a.objects.LabelWrapper();
_lblquestion.Initialize(mostCurrent.activityBA,"");
_lblquestion.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblquestion.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblquestion.setText(BA.ObjectToCharSequence(_fs.Q));
_lblquestion.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblquestion.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblanswer = new anywheresoftware.b4a.objects.LabelWrapper();
_lblanswer.Initialize(mostCurrent.activityBA,"");
_lblanswer.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblanswer.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lblanswer.setText(BA.ObjectToCharSequence(_fs.A));
_lblanswer.setTextSize((float) ((250*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblanswer.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblcategory = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcategory.Initialize(mostCurrent.activityBA,"");
_lblcategory.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblcategory.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (118),(int) (122),(int) (125)));
_lblcategory.setText(BA.ObjectToCharSequence(_fs.Cat));
_lblcategory.setTextSize((float) (14));
_lblcategory.setTextSize((float) ((200*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblcategory.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblquestion,1.5,1.5);
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblanswer,1.5,1.5);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_psep = new anywheresoftware.b4a.objects.PanelWrapper();
_psep.Initialize(mostCurrent.activityBA,"");
_psep.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_p.AddView((android.view.View)(_lblquestion.getObject()),(int) (0),(int) (0),_ibasewidth,(int) (-2));
_p.AddView((android.view.View)(_lblcategory.getObject()),(int) (0),(int) (_lblquestion.getTop()+_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblquestion.getObject()),BA.ObjectToCharSequence(_lblquestion.getText()))*1.5),_ibasewidth,(int) (-2));
_p.AddView((android.view.View)(_lblanswer.getObject()),(int) (0),(int) (_lblcategory.getTop()+_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblcategory.getObject()),BA.ObjectToCharSequence(_lblcategory.getText()))*1.5),_ibasewidth,(int) (-2));
_ysize = (int) (0+_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblquestion.getObject()),BA.ObjectToCharSequence(_lblquestion.getText()))*1.5);
_ysize = (int) (_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblcategory.getObject()),BA.ObjectToCharSequence(_lblcategory.getText()))+_ysize+_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblanswer.getObject()),BA.ObjectToCharSequence(_lblanswer.getText()))*1.5);
_p.setTag((Object)(0));
_ysize = _ysize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
if (_i!=_f.getSize()-1) { 
_p.AddView((android.view.View)(_psep.getObject()),(int) (0),_ysize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_ibasewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
_ysize = _ysize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// Entries are stacked exactly as in _getfaq, and the panel's height becomes the sum of the entry
// heights.
mostCurrent._svfaq.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_iscrollheight,_ibasewidth,_ysize);
_iscrollheight = _iscrollheight+_ysize;
 }
};
mostCurrent._svfaq.getPanel().setHeight(_iscrollheight);
mostCurrent._svfaq.getPanel().Invalidate();
 }else {
_lblt.Initialize(mostCurrent.activityBA,"");
_lblt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblt.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0638\u0631 \u0647\u064a\u0686 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u064a\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."));
_lblt.setTypeface((android.graphics.Typeface)(mostCurrent._main._normalfont.getObject()));
_lblt.setTextSize((float) ((350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._svfaq.getPanel().AddView((android.view.View)(_lblt.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),_ibasewidth,(int) (-2));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblt,1.5,1.5);
mostCurrent._svfaq.getPanel().setHeight((int) (_str.MeasureMultilineTextHeight((android.widget.TextView)(_lblt.getObject()),BA.ObjectToCharSequence(_lblt.getText()))*1.5+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._svfaq.getPanel().Invalidate();
 };
return "";
}
/**
 * Runs through initializeGlobals before activity_create on every creation. Fresh wrappers keep a
 * recreated activity from reusing views of the old one. Setting _banimationdone to true lets the
 * panel open right away.
 */
public static String  _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgselectgroup = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgaskquestion = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svfaq = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_ibasewidth = 0;
// PerXToCurrent needs activityBA, which afterFirstLayout creates just before this method runs.
_ibasewidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_banimationdone = false;
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pnlleft = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlleftcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlleftcontentinside = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svleftcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnloverlay = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
// The device layout values read here decide the size at which _createui samples the background
// bitmap.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
return "";
}
public static String  _hideoverlay_animationend() throws Exception{
// Runs at the end of the zero-length fade started in _createleftmenu, so the overlay is hidden
// from the start.
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _menuitemselected_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _l = null;
_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The Integer tag 0 loads the user's own questions with id 0. Any String tag, including "" for all
// entries, is passed to _getfaq as the category. Comparing "" with 0 is false, so the empty tag
// takes the second branch.
if ((_l.getTag()).equals((Object)(0))) { 
_getmyfaq((int) (0));
 }else {
_getfaq(BA.ObjectToString(_l.getTag()));
 };
// The panel closes after every selection. If an animation is still running, the close does
// nothing.
_closemenu();
return "";
}
public static String  _openmenu() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
if (_banimationdone) { 
try { 
// Scrolls the category list back to the top before sliding the panel in. A failure is only
// recorded.
mostCurrent._svleftcontainer.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); };
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
// Slides the panel right by 80% of the width over 500 ms. The "AnimationOpen" prefix routes the
// end event to _animationopen_animationend, which pins x = 0 and sets tag 1.
_a.InitializeTranslate(mostCurrent.activityBA,"AnimationOpen",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(float) (0));
_a.setDuration((long) (500));
_a.Start((android.view.View)(mostCurrent._pnlleft.getObject()));
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_a.setDuration((long) (500));
_a.Start((android.view.View)(mostCurrent._pnloverlay.getObject()));
// Blocks further open or close calls until the end handler sets the gate back to true.
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Builds a VIEW intent for a fixed web address and starts it. Any exception from starting is
// recorded, and the screen stays as it is.
_i.Initialize("android.intent.action.VIEW","http://www.autodealer.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return "";
}
public static String  _overlay_click() throws Exception{
// The overlay handlers are empty, so taps on the overlay do nothing and do not close the panel.
return "";
}
public static String  _overlay_long_click() throws Exception{
return "";
}
public static String  _overlay_longclick() throws Exception{
return "";
}
/**
 * This screen defines no process-wide globals of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _selectcat_click() throws Exception{
// Runs when the group button, created with the "SelectCat" prefix, is tapped. It opens the
// category panel, subject to the animation gate.
_openmenu();
return "";
}
}
