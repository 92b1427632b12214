/*
 * Android activity that posts the stored VIN and mobile number to the Service_Report web method
 * and shows the JSON reply as one colored, scrollable label. Lifecycle callbacks forward to a
 * shared BA runtime object. onCreate builds the root layout, WaitForLayout polls until that layout
 * has a size, and afterFirstLayout then raises globals, activity_create and activity_resume in
 * that order. _activity_create draws the header, a tap area and an empty scroll view, then queues
 * _getreport, whose HTTP job calls back into _jobdone. Static fields such as mostCurrent,
 * processBA and the request inputs are shared by every instance in the process.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class servicereport extends Activity implements B4AActivity{
	/**
	 * The instance now in front. It is set in onCreate and onResume and cleared in onPause. The
	 * posted Runnables and the static event subs read it to reach views.
	 */
	public static servicereport mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero width and run afterFirstLayout. Each onCreate
	 * resets it to false so the new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout of the process. It decides whether onCreate
	 * builds processBA, and it is passed to activity_create as firsttime.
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
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so an older paused instance does not stay alongside the new one.
     */
    public static WeakReference<Activity> previousOne;
	 /**
	  * Cached result of subExists for activity_keypress. Null means it has not been looked up yet,
	  * so the lookup runs once per instance.
	  */
	 private Boolean onKeySubExist = null;
	 private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
/**
 * Request inputs sent as Mob and Vin_Number. _process_globals resets both to empty, and _getreport
 * reads whatever they hold when it runs.
 */
public static String _smobile = "";
public static String _svin = "";
/**
 * Set to 76% of the activity width in _createui, for example about 820 on a 1080-pixel-wide
 * screen.
 */
public static int _ibasewidth = 0;
public anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;
public anywheresoftware.b4a.objects.collections.JSONParser _myjson = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Module references. Of these, the code in this file reads _main, _cpublic and _httputils2service.
 */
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
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first onCreate in the process creates processBA and loads the event subs for this
        // class. Later creates reuse it.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.servicereport");
			processBA.loadHtSubs(this.getClass());
	        // The density is stored once so that dip-based sizes convert to pixels for every later
	        // layout.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (servicereport).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so this step
		// must come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
        // The old activity BA is dropped here. afterFirstLayout sets the new one once the layout
        // has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted here, after 5 ms, only when startFromActivity returns true. In the
        // other case this code relies on the helper, which was also given wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then pins the layout params to the
	 * measured size so later views are placed against fixed dimensions, and runs afterFirstLayout
	 * once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// The poll stops if the first layout was already handled, or if the activity was
			// paused meanwhile (mostCurrent is null).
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
	/**
	 * Builds the per-activity BA and raises the startup events. It returns early if another
	 * instance has become current since the poll was posted.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.servicereport");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this activity will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the SHELL event (first create only) and the CREATE event hand this
        // activity to the shell, and the activity wrapper is bound again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.servicereport", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then activity globals. _globals calls GetDeviceLayoutValues
        // on the activityBA built above, and _createui later reads those values.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (servicereport) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create so that every later create reports firsttime as false.
		isFirst = false;
		// activity_create may have paused or replaced this instance. In that case resume is not
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (servicereport) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on SDK 11 or later, so the menu
        // is rebuilt with items added during create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items added during create. onCreateOptionsMenu later turns them into real menu
	 * entries.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// No items were added, so returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is reached by reflection, and only for items with addToBar
                    // set on SDK 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item whose event name is Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick. Every other item falls back to the
    // framework, because menu entries handle their clicks through their own listeners.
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
       // The event is raised only if the sub exists, and it receives the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used by _createui and _getreport to name this activity as the target of CallSubDelayed and
     * of the HTTP job.
     */
    public static Class<?> getObject() {
		return servicereport.class;
	}
	@Override
        public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
            // A hook returning true consumes the key before any event sub is asked.
            if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                return true;
            if (onKeySubExist == null)
                onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
                // On SDK 18 or later, the back key is posted to the handler and run later, and it
                // is reported as consumed at once. Other keys are handled now, and they fall
                // through to the framework if not consumed.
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
	 * Raises activity_keypress and decides whether the key was consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for the back key finishes the
			// activity, so a sub returning false on back closes this screen. A false result for
			// any other key lets the framework handle it.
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
            // Same rule as for key down: a null or true result from activity_keyup consumes the
            // key.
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
		// Stores the new intent so that later getIntent calls see it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // The activity was paused before the first layout finished, so no activity events were
        // raised and none are needed now.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as UserClosed. _activity_pause stops the HTTP service only when it
        // is true.
        BA.LogInfo("** Activity (servicereport) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that ResumeMessage and WaitForLayout skip this paused instance.
        mostCurrent = null;
        // An instance that is paused but not finishing is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared so a later create has no stale instance to finish.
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
    /**
     * Posted from onResume to raise activity_resume. It does nothing if the activity it holds is
     * no longer the current one, for example when it was paused before the post ran.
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
            BA.LogInfo("** Activity (servicereport) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first. The hook sees only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with true when its grant
        // result equals 0, the PERMISSION_GRANTED value. For example, two permissions give two
        // events.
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
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, such as a
 * missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
_createui();
return "";
}
/**
 * When the user closes the screen, the HTTP utility service is stopped. Any error is stored with
 * setLastException rather than thrown.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._httputils2service.getObject()));
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);};
return "";
}
public static String  _activity_resume() throws Exception{
// The shared fonts on main are loaded from assets only if not yet initialized, so repeated resumes
// reuse them.
if (mostCurrent._main._normalfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._main._normalfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansexpanded.ttf"));};
if (mostCurrent._main._boldfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._main._boldfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-bold.ttf"));};
return "";
}
/**
 * Builds the fixed layout from percentages of the activity size, then queues the report request.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _opensite = null;
// The background bitmap is sampled once at the device layout size and kept on main for reuse.
if (mostCurrent._main._bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
_opensite = new anywheresoftware.b4a.objects.PanelWrapper();
_opensite.Initialize(mostCurrent.activityBA,"OpenSite");
_opensite.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A transparent panel covering the full width and the top 12% of the height raises OpenSite_Click
// when tapped. The header image added next also starts at 0,0 and overlaps it.
mostCurrent._activity.AddView((android.view.View)(_opensite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_18.png").getObject());
// The header fills the full width and the top 23.57% of the height, for example about 452 pixels
// on a 1920-pixel-tall screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
mostCurrent._svcontainer.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The inner panel starts at height 0. _jobdone sets its real height after the text is added.
mostCurrent._svcontainer.getPanel().setHeight((int) (0));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The scroll view is 77% wide and centered: on a 1080-pixel width, (1080 - 831) / 2 puts the left
// edge near 124. It starts at 27.57% of the height, 4% below the header, and is 66% tall, so it
// ends at 93.57%.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA));
_ibasewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA);
// GetReport is queued rather than called directly, so the request starts after the current create
// event has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,servicereport.getObject(),"GetReport");
return "";
}
public static String  _getreport() throws Exception{
// With no connection, only a long toast is shown and no request is sent.
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// DoEvents lets pending UI messages run before the progress dialog appears. The dialog is created
// as cancelable.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"+anywheresoftware.b4a.keywords.Common.CRLF+"\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
// The job name GetData and this activity as the target route the reply to _jobdone.
mostCurrent._myjob._initialize(processBA,"GetData",servicereport.getObject());
// The body is form-encoded, with each value URL-encoded as UTF-8. For example, a VIN of "AB 12" is
// sent as Vin_Number=AB+12.
mostCurrent._myjob._poststring(mostCurrent._main._swebserviceurl+"webservice.asmx/Service_Report","Vin_Number="+java.net.URLEncoder.encode(String.valueOf(_svin),"UTF-8")+"&Mob="+java.net.URLEncoder.encode(String.valueOf(_smobile),"UTF-8"));
 };
return "";
}
public static String  _globals() throws Exception{
// Fresh view wrappers are made for each create. _createui initializes them and adds them to the
// new activity.
mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_ibasewidth = 0;
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._myjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._myjson = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
// The new LayoutValues is replaced by the device values, which need activityBA. _createui reads
// Width and Height from it.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
return "";
}
/**
 * Parses the Service_Report reply into a text report and shows it in the scroll view. Every path
 * releases the job, either at an early return or at the end.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _strresule = "";
anywheresoftware.b4a.objects.collections.JSONParser _publicjson = null;
anywheresoftware.b4a.objects.collections.Map _jsonmapresponse = null;
anywheresoftware.b4a.objects.collections.List _jsonresult = null;
anywheresoftware.b4a.objects.collections.List _childjson = null;
String _regdate = "";
String _repnext = "";
String _repscost = "";
String _rvcost = "";
String _repdisc = "";
String _rvdisc = "";
String _currin = "";
anywheresoftware.b4a.objects.collections.Map _jasonmap2 = null;
int _v = 0;
int _vchild = 0;
int _jsonsize = 0;
int _childsize = 0;
anywheresoftware.b4a.objects.collections.Map _servicemap = null;
String _centerservice = "";
String _parsjason = "";
String _finalster = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _buildstrings = null;
cpublic._servicestructure _servicedata = null;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _date1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblans = null;
anywheresoftware.b4a.objects.StringUtils _stringutils = null;
anywheresoftware.b4a.BA.IterableList _values = null;
int _index = 0;
int _count = 0;
try {
// Only GetData is handled. Any other job name skips straight to the release at the end.
switch (BA.switchObjectToInt(_job._jobname,"GetData")) {
case 0: {
// The progress dialog is hidden before any parsing, so the early returns below leave no dialog
// behind.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
try {
_strresule = _job._getstring();
_publicjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_publicjson.Initialize(_strresule);
_jsonmapresponse = new anywheresoftware.b4a.objects.collections.Map();
_jsonmapresponse = _publicjson.NextObject();
// Any non-zero Code is treated as no data, and the method releases the job and returns before the
// report is built.
if ((int) (BA.ObjectToNumber(_jsonmapresponse.Get((Object)("Code"))))!=0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0648\u062f\u0631\u0648 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u062f\u0647 \u067e\u064a\u062f\u0627 \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_job._release();
return "";
 };
_strresule = BA.ObjectToString(_jsonmapresponse.Get((Object)("Text")));
_jsonresult = new anywheresoftware.b4a.objects.collections.List();
// Json must hold a list. Each element is a string that itself encodes an array of rows.
_jsonresult.setObject((java.util.List)(_jsonmapresponse.Get((Object)("Json"))));
// An empty list counts as no data: the same toast is shown, the job is released and nothing is
// drawn.
if (_jsonresult.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0648\u062f\u0631\u0648 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u062f\u0647 \u067e\u064a\u062f\u0627 \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_job._release();
return "";
 };
// Defaults for when no row of a given kind appears: an empty date and next service, and "0" for
// each amount.
_repnext = "";
_regdate = "";
_rvcost = BA.NumberToString(0);
_repscost = BA.NumberToString(0);
_rvdisc = BA.NumberToString(0);
_repdisc = BA.NumberToString(0);
_currin = BA.NumberToString(0);
_servicemap = new anywheresoftware.b4a.objects.collections.Map();
_servicemap.Initialize();
_jsonsize = _jsonresult.getSize();
for (_v = 0; _v < _jsonsize; _v++) {
_parsjason = BA.ObjectToString(_jsonresult.Get(_v));
// Each element is stripped into a plain JSON array before parsing. For example,
// ["[{\"Field0\":\"1\"}]"] loses its backslashes, then the leading [" and the trailing "], leaving
// [{"Field0":"1"}].
_parsjason = _parsjason.replace("\\","").replace("[\"","").replace("\"]","");
_publicjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_publicjson.Initialize(_parsjason);
_childjson = _publicjson.NextArray();
_jasonmap2 = new anywheresoftware.b4a.objects.collections.Map();
_childsize = _childjson.getSize();
for (_vchild = 0; _vchild < _childsize; _vchild++) {
_jasonmap2.setObject((Map.MyMap)(_childjson.Get(_vchild)));
// rows are told apart by their field count: 6 = service item, 3 = next service, 10 = visit summary
switch (BA.switchObjectToInt(_jasonmap2.getSize(),6,3,10)) {
case 0: {
_servicedata = new cpublic._servicestructure();
_servicedata.Initialize();
_servicedata.Data1 = BA.ObjectToString(_jasonmap2.Get((Object)("Field0")));
_servicedata.Data2 = BA.ObjectToString(_jasonmap2.Get((Object)("Field1")));
_servicedata.Data3 = BA.ObjectToString(_jasonmap2.Get((Object)("Field2")));
_servicedata.Data4 = BA.ObjectToString(_jasonmap2.Get((Object)("Field3")));
_servicedata.Data5 = BA.ObjectToString(_jasonmap2.Get((Object)("Field4")));
_servicedata.Data6 = BA.ObjectToString(_jasonmap2.Get((Object)("Field5")));
// Service items are keyed by Field0, so a later item with the same Field0 replaces an earlier one.
_servicemap.Put((Object)(_servicedata.Data1),_servicedata);
 break; }
case 1: {
_repnext = BA.ObjectToString(_jasonmap2.Get((Object)("Field1")));
 break; }
case 2: {
_regdate = BA.ObjectToString(_jasonmap2.Get((Object)("Field1")));
_rvcost = BA.ObjectToString(_jasonmap2.Get((Object)("Field2")));
_repscost = BA.ObjectToString(_jasonmap2.Get((Object)("Field3")));
_rvdisc = BA.ObjectToString(_jasonmap2.Get((Object)("Field4")));
_repdisc = BA.ObjectToString(_jasonmap2.Get((Object)("Field5")));
_currin = BA.ObjectToString(_jasonmap2.Get((Object)("Field6")));
// drop the decimal part of the amounts
try {
// Keeps the digits before the point, so "12500.0000" becomes "12500". A value with no point makes
// indexOf return -1, substring throws, and the catch leaves the value unchanged.
_rvcost = _rvcost.substring((int) (0),_rvcost.indexOf("."));
 } 
       catch (Exception e74) {
			processBA.setLastException(e74);
 };
try {
_repscost = _repscost.substring((int) (0),_repscost.indexOf("."));
 } 
       catch (Exception e78) {
			processBA.setLastException(e78);
 };
try {
_rvdisc = _rvdisc.substring((int) (0),_rvdisc.indexOf("."));
 } 
       catch (Exception e82) {
			processBA.setLastException(e82);
 };
try {
_repdisc = _repdisc.substring((int) (0),_repdisc.indexOf("."));
 } 
       catch (Exception e86) {
			processBA.setLastException(e86);
 };
 break; }
}
;
 }
 }
_date1 = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
_lblans = new anywheresoftware.b4a.objects.LabelWrapper();
_lblans.Initialize(mostCurrent.activityBA,"");
// The label text is aligned right and centered vertically, in dark gray (48,48,48) and the default
// bold face.
_lblans.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblans.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (48),(int) (48),(int) (48)));
_lblans.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// An empty or blank visit date gives a single gray line. It skips all the detail fields as well as
// _filterye and _englishdigit.
if ((_regdate.trim()).equalsIgnoreCase("")) { 
_finalster = "{Gray}\u0647\u0646\u0648\u0632 \u0647\u06cc\u0686 \u06af\u0632\u0627\u0631\u0634\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u062e\u0648\u062f\u0631\u0648 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
 }else {
// Each entry is a {Red} heading followed by a {Gray} value, separated by CRLF. The order is VIN,
// visit date, next service, then the five amounts.
_finalster = "{Gray}\u062e\u0648\u062f\u0631\u0648 \u0634\u0645\u0627 \u0622\u062e\u0631\u064a\u0646 \u0628\u0627\u0631 \u0628\u0647 \u0634\u0631\u062d \u0648 \u062a\u0627\u0631\u064a\u062e \u0632\u064a\u0631 \u062a\u0648\u0633\u0637 \u0646\u0645\u0627\u064a\u0646\u062f\u06af\u06cc \u0628\u0627\u0632\u062f\u064a\u062f \u0634\u062f\u0647 \u0627\u0633\u062a :{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_finalster = _finalster+"{Red}\u0634\u0645\u0627\u0631\u0647 \u0634\u0646\u0627\u0633\u0627\u06cc\u06cc \u062e\u0648\u062f\u0631\u0648{Red}"+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}"+_svin+"{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_finalster = _finalster+"{Red}\u062a\u0627\u0631\u064a\u062e \u0628\u0627\u0632\u062f\u064a\u062f{Red}"+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}"+_regdate+"{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_finalster = _finalster+"{Red}\u0633\u0631\u0648\u06cc\u0633 \u0628\u0639\u062f\u06cc \u0642\u0627\u0628\u0644 \u0627\u0646\u062c\u0627\u0645{Red}"+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}"+_repnext+"{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF;
_finalster = _finalster+"{Red}\u0647\u0632\u06cc\u0646\u0647 \u0633\u0631\u0648\u06cc\u0633{Red}"+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}"+_rvcost+"{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF;
_finalster = _finalster+"{Red}\u0647\u0632\u06cc\u0646\u0647 \u0642\u0637\u0639\u0627\u062a{Red}"+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}"+_repscost+"{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF;
_finalster = _finalster+"{Red}\u062a\u062e\u0641\u06cc\u0641 \u0647\u0632\u06cc\u0646\u0647 \u0633\u0631\u0648\u06cc\u0633{Red}"+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}"+_rvdisc+"{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF;
_finalster = _finalster+"{Red}\u062a\u062e\u0641\u06cc\u0641 \u0647\u0631\u06cc\u0646\u0647 \u0642\u0637\u0639\u0627\u062a{Red}"+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}"+_repdisc+"{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF;
_finalster = _finalster+"{Red}\u0645\u0628\u0644\u063a \u0641\u0627\u06a9\u062a\u0648\u0631{Red}"+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}"+_currin+"{Gray}";
// Service items are listed only when at least one was parsed. Each shows its Data2 heading and its
// Data4 amount with ".0000" removed, so "350000.0000" becomes "350000".
if (_servicemap.getSize()>0) { 
_finalster = _finalster+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}\u0634\u0631\u062d \u062e\u062f\u0645\u0627\u062a \u0648 \u0642\u0637\u0639\u0627\u062a :{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_centerservice = "";
_values = _servicemap.Values();
_count = _values.getSize();
for (_index = 0; _index < _count; _index++) {
_servicedata = (cpublic._servicestructure)(_values.Get(_index));
_finalster = _finalster+"{Red}"+_servicedata.Data2+"{Red}"+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}\u0647\u0632\u06cc\u0646\u0647 : "+_servicedata.Data4.replace(".0000","")+"{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF;
// Overwritten on each pass, so the line added after the loop shows Data6 of the last item
// iterated.
_centerservice = _servicedata.Data6;
 }
_finalster = _finalster+anywheresoftware.b4a.keywords.Common.CRLF+"\u0645\u0631\u06a9\u0632 \u0627\u0646\u062c\u0627\u0645 \u062e\u062f\u0645\u0627\u062a : "+anywheresoftware.b4a.keywords.Common.CRLF+"{Gray}"+_centerservice+"{Gray}"+anywheresoftware.b4a.keywords.Common.CRLF;
 };
_finalster = mostCurrent._cpublic._filterye(mostCurrent.activityBA,_finalster);
_finalster = mostCurrent._cpublic._englishdigit(mostCurrent.activityBA,_finalster);
 };
// Color2 colors the text between matching tag pairs: {Gray} spans become light gray (168,168,168)
// and {Red} spans become opaque black (0,0,0).
_buildstrings = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_buildstrings.Initialize(BA.ObjectToCharSequence(_finalster));
_buildstrings.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (168),(int) (168),(int) (168)),"{Gray}");
_buildstrings.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (48),(int) (48),(int) (48)),"{DarkGray}");
_buildstrings.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)),"{Red}");
_lblans.setText(BA.ObjectToCharSequence(_buildstrings.getObject()));
_lblans.setTextSize((float) (16));
// A line spacing of 1.4 is set through cpublic before the text height is measured below.
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblans,1.4,1.4);
// The label is 74% wide and placed 2% of the height down. The height of -2 is Android's
// WRAP_CONTENT.
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(_lblans.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74),mostCurrent.activityBA),(int) (-2));
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
// The panel height is the measured text height times 1.42, plus the 2% top offset. For example,
// 1000 pixels of text on a 1920-pixel-tall screen gives 1420 + 38 = 1458.
mostCurrent._svcontainer.getPanel().setHeight((int) ((_stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_lblans.getObject()),BA.ObjectToCharSequence(_lblans.getText())))*1.42+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._svcontainer.getPanel().Invalidate();
 } 
       catch (Exception e32) {
			// Any parse or layout error is stored, not thrown, and the dialog is still hidden
			// below.
			processBA.setLastException(e32);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
// A failed request hides the dialog and shows an error toast instead of a report.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
} 
       catch (Exception e36) {
			// Errors anywhere in the handler are stored, and the job is still released afterwards.
			processBA.setLastException(e36);};
_job._release();
return "";
}
/**
 * Tap handler for the top panel. It opens a fixed web address with an ACTION_VIEW intent, and if
 * starting it fails, the error is stored with setLastException.
 */
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"http://www.carservice.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);};
return "";
}
/**
 * Resets the request inputs to empty strings.
 */
public static String  _process_globals() throws Exception{
_smobile = "";
_svin = "";
return "";
}
}
