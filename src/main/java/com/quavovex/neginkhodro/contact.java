/*
 * Shows one screen of contact details: a header image, a title and a styled description inside a
 * scroll view, and a grid of tappable icons that each open a link. On the first creation in the
 * process, the Activity callbacks build a process-wide BA. They then wait for the root layout to
 * be measured and raise the globals, activity_create and activity_resume events. Those events land
 * on the underscore-prefixed static methods at the bottom, which reach this screen's views through
 * the static mostCurrent instance. _createui reads contact.json from internal storage, then from
 * assets, and otherwise uses fixed text. It hands icons that are missing on disk to
 * _imgdownloader. Key presses, menu clicks and permission results are forwarded as events, and
 * each lifecycle step also runs a hook on processBA.
 */
package com.quavovex.neginkhodro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Instance fields hold this screen's layout, views and per-activity BA. Static fields outlive any
 * one instance and link three things: the instance now in the foreground (mostCurrent), an
 * instance paused without finishing (previousOne), and the process-wide BA that every instance
 * uses.
 */
public class contact extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Posted runnables such as WaitForLayout
	 * and ResumeMessage compare against it, so work queued for an instance that is no longer in
	 * front is dropped. The static event handlers read views through it.
	 */
	public static contact mostCurrent;
	/**
	 * Reset to false on every onCreate and set to true once WaitForLayout finds a measured layout.
	 * A WaitForLayout that runs after that returns at once, so the create sequence runs only once
	 * per layout wait.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It selects the
	 * processBA-creation branch in onCreate and is passed to the create handler as its first-time
	 * argument. afterFirstLayout sets it to false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only in the first onCreate, from the application context rather than the activity,
	 * so it survives activity recreation. Events, hooks and the paused flag for this screen all go
	 * through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout. It stays null until afterFirstLayout
	 * runs, and onResume uses that null to tell that creation has not finished yet.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem before the options menu is built. While it is null,
     * onCreateOptionsMenu returns false and no options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests a window without a title bar before the content
	 * view is set.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so a stale activity is not
     * kept alive by this field. The next onCreate finishes that instance if it still exists, and
     * onDestroy clears the field.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null means "not yet asked". subExists is therefore queried only on the
     * first key press of each instance, and the answer is reused afterwards; onKeyUpSubExist works
     * the same way for key-up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Creates the list on first use. The same item added twice appears twice, because the list
	 * does not check for duplicates.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// From here onCreate follows one fixed order: processBA setup, a hook, window features,
		// then content view. Only after the layout is measured does afterFirstLayout raise the
		// script events.
		super.onCreate(savedInstanceState);
        // The first creation builds processBA. Later creations reuse it and instead look for a
        // stale earlier instance to finish.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.contact");
			processBA.loadHtSubs(this.getClass());
	        // Stored globally so BALayout can convert dip values for every later layout in the
	        // process, not just this screen.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An earlier instance that was paused without finishing may still be alive. It is
			// finished so only one copy of this screen remains, and the p != this test keeps the
			// new instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (contact).");
				p.finish();
			}
		}
        // Runs before any window feature is requested, so a hook here still sees the window before
        // the content view exists.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must precede setContentView, which follows a few lines below. Moving
        	// setContentView above this call would make the framework throw when the feature is
        	// requested.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Set before the layout wait starts, so WaitForLayout and afterFirstLayout can recognise
		// this instance as current.
		mostCurrent = this;
        // Drops the shared weak reference to the previous activity BA. During the layout wait, no
        // code reaching through sharedProcessBA finds an old instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Each new instance needs its own measured layout, so the static flag is reset even when
		// an earlier instance had already set it.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait starts 5 ms later from here. When
        // it returns false, wl has been handed to the starter helper and is not posted by this
        // method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until it has a width. For example, if the first two checks
	 * see width 0, the create sequence starts on the third run, roughly 10 to 15 ms later.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null if the activity was paused during the wait. The runnable then
			// stops and does not repost itself.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet. Percentage-based sizes
			// computed now would all be zero, so the check is retried.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replaces the root layout's size parameters with its measured pixel size, so later
			// content changes do not resize the root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before calling afterFirstLayout, so any other WaitForLayout still queued returns
			// at its first check.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and wrapper, then raises process globals, globals,
	 * activity_create and activity_resume, in that order. onPause and onResume both depend on
	 * _activity and activityBA being set here.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current during the layout wait. In that case this one
        // skips creation entirely.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.contact");
        
        // Held weakly, so the process-wide BA can reach this activity's BA without keeping the
        // activity alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter, so views created for this instance are numbered from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first creation, CREATE passes the BA objects
        // and density, and the activity wrapper is then reinitialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.contact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Must run before activity_create. _globals creates the view wrappers and _layoutval that
        // _createui dereferences, so skipping it would leave those fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (contact) Create, isFirst = " + isFirst + " **");
        // Raises the event handled by _activity_create, which builds the whole UI through
        // _createui. isFirst is passed as its first-time argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If onPause ran inside the create handler, it set mostCurrent to null. In that case no
		// resume event is raised here, and the resume comes later through onResume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (contact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the code still loads on SDK versions below 11. Rebuilding
        // the menu picks up items that were added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Builds the menu from menuItems unless a hook takes over. The home button is enabled only
	 * when an activity_actionbarhomeclick handler exists.
	 */
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Both the ActionBar class and getActionBar are reached through reflection. Any
            // failure, such as a missing action bar, is printed, and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true replaces the default building, and the menu is reported as
		// handled.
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items flagged
				        // addToBar and only on SDK 11 or later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Lowercases the event name with BA.cul, so an item named "Refresh" raises
            // refresh_click when tapped.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the action-bar home item is handled here; every other item goes to the framework, where
    // the per-item click listeners have already raised their events.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else 
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    // Always returns true, so the menu is shown. The hook may change items first, but it cannot
    // hide the menu.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only run their hook after the framework call and raise no script event.
  */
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
       // The event is raised only when a handler exists, passing whether this window now has
       // focus.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item, holding the lowercased event name. Its click returns true, so
	 * the framework does no further handling of the item.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the event sender, so one handler can serve several
			// items by checking the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Hands out the class itself. _createui stores this as _imgdownloader._parent.
     */
    public static Class<?> getObject() {
		return contact.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any script handler is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 and later, Back is consumed at once, and the handler runs from the queue
            // after this callback returns. If the handler then returns false, runDirectly finishes
            // the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and Back on older SDKs, run the handler synchronously. Only a
                // consumed result stops the framework's default handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
                
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * kc carries the key code into the posted run, because run takes no arguments.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        } 
        /**
         * Returns true when the key is consumed, and a null result counts as consumed. For
         * example, a handler returning false for Back finishes the activity and returns true,
         * while false for any other key returns false so the framework handles it.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same hook-then-handler pattern as onKeyDown, without the Back special case and without
        // finishing the activity.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the new intent rather
		// than the one the activity was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout has run. Then no
        // pause event, paused flag, mostCurrent change or hook is applied.
        if (_activity == null)
            return;
		// Dismisses any open message box before the pause event, so the handler does not run with
		// a dialog still attached to a hidden window.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (contact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true when the activity is ending, false when it is only going
        // to the background or being replaced.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From now on, queued WaitForLayout and ResumeMessage runnables see no current instance
        // and do nothing.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered. A new onCreate then finishes it,
        // so two live copies are not left behind.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared unconditionally, whichever instance it refers to at this point.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Restores this instance as current before the resume message checks it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after onResume
        	// returns, and only if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a discarded activity alive. Its
     * run does nothing unless that same activity is still mostCurrent.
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
            BA.LogInfo("** Activity (contact) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // processBA receives the full result, including the data intent. The hook afterwards gets
        // only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the event handled by _globals, which recreates this instance's view wrappers and
		// layout values.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Raises one event per permission and treats a result of 0 (PERMISSION_GRANTED) as
		// granted. For example, two permissions with results 0 and -1 give events carrying true
		// and false.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}

/**
 * Per-instance references used by the static handlers through mostCurrent. _globals creates the
 * four view wrappers and _layoutval for each instance.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpagetitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
/**
 * Device layout values. _createui uses its width and height to size the sampled background and
 * icon bitmaps.
 */
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
/**
 * _createui reads shared fonts and the background bitmap from _main, helper methods from _cpublic,
 * and passes pending icons to _imgdownloader. The other module fields are not read in this class.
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
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure, such
 * as a missing class or method, is rethrown as a RuntimeException, which stops afterFirstLayout
 * before globals and activity_create are raised.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * The UI is rebuilt on every creation, whether or not it is the first; _firsttime is not read.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_createui();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The typefaces are stored on _main and loaded from asset files only while not yet initialised, so
// later resumes reuse the loaded objects.
if (mostCurrent._main._normalfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._normalfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansexpanded.ttf"));};
if (mostCurrent._main._boldfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._boldfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-bold.ttf"));};
return "";
}
/**
 * Builds the screen from one of three sources, checked in order: contact.json in internal storage,
 * contact.json in assets, or fixed text. The first two also lay out social-network icons three per
 * row below the text.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rstr = null;
int _textwidth = 0;
anywheresoftware.b4a.objects.collections.Map _urlmap = null;
int _column = 0;
anywheresoftware.b4a.objects.collections.Map _item = null;
String _icon = "";
String _title = "";
anywheresoftware.b4a.objects.PanelWrapper _tmppnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _tmppic = null;
anywheresoftware.b4a.objects.LabelWrapper _tmplbl = null;
anywheresoftware.b4a.objects.ProgressBarWrapper _tmppb = null;
String _customer = "";
String _fieldname = "";
String _value = "";
String _align = "";
String _link = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsn = null;
int _iheight = 0;
// The background bitmap is shared through _main and sampled to the layout size only when it is not
// yet initialised, so later creations reuse it.
if (mostCurrent._main._bmpinnerbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpinnerbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_bg01.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._main._bmpinnerbackground.getObject()));
_pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
// The OpenSite event prefix makes a tap on this transparent top strip call _opensite_click. The
// strip has no tag, so the click falls back to the default site.
_pnltop.Initialize(mostCurrent.activityBA,"OpenSite");
_pnltop.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_pnltop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgpagetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpagetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgpagetitle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inner_header_14.png").getObject()));
// The header image spans the full width and 23.57% of the height, slightly taller than the 12% tap
// strip beneath it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgpagetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.57),mostCurrent.activityBA));
mostCurrent._svcontainer.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Centres a 73.34%-wide scroll view. On a 1080-pixel-wide layout, PerX(73.34) is about 792, so x
// is (1080 - 792) / 2 = 144.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA));
_su = new anywheresoftware.b4a.objects.StringUtils();
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rstr = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
// Collects image views whose icon file is not on disk, mapped to their icon value, for the later
// download step.
_urlmap = new anywheresoftware.b4a.objects.collections.Map();
_urlmap.Initialize();
_column = 0;
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._cpublic._getdefaultboldfont(mostCurrent.activityBA).getObject()));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("شرکت نمونه\nنمایندگی رسمی رنو در ایران"));
// The title size scales with screen height divided by density. At 1920 pixels high and density 3,
// PerY(5) is 96 and DipToCurrent(1000) is 3000, so 700 * 96 / 3000 gives 22.4.
mostCurrent._lbltitle.setTextSize((float) ((700*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbldesc.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbldesc.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbldesc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (48),(int) (48),(int) (48)));
mostCurrent._lbldesc.setTypeface((android.graphics.Typeface)(mostCurrent._cpublic._getdefaultboldfont(mostCurrent.activityBA).getObject()));
// The description is always 4 smaller than the title, for example 18.4 when the title is 22.4.
mostCurrent._lbldesc.setTextSize((float) (mostCurrent._lbltitle.getTextSize()-4));
// Branch one: a contact.json that has been saved to internal storage takes precedence over the
// copy in assets.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"contact.json")) { 
_jsn = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsn.Initialize(mostCurrent._cpublic._getfilecontentinternal(mostCurrent.activityBA,"contact.json"));
anywheresoftware.b4a.objects.collections.Map _jsonmap = new anywheresoftware.b4a.objects.collections.Map();
// NextObject expects a top-level JSON object. Its SocialNetwork and ContactData entries are read
// as lists of maps.
_jsonmap=_jsn.NextObject();
anywheresoftware.b4a.objects.collections.List _mydatasocialnetwork = new anywheresoftware.b4a.objects.collections.List();
_mydatasocialnetwork=(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_jsonmap.Get((Object)("SocialNetwork")))));
anywheresoftware.b4a.objects.collections.List _mydatacontactdata = new anywheresoftware.b4a.objects.collections.List();
_mydatacontactdata=(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_jsonmap.Get((Object)("ContactData")))));
anywheresoftware.b4a.objects.collections.Map _m = new anywheresoftware.b4a.objects.collections.Map();
// Starting with a newline leaves an empty first line above the first field in the description.
_customer = "\n";
{
final int step86 = 1;
final int limit86 = (int) (_mydatacontactdata.getSize()-1);
// Runs from 0 to size - 1. An empty ContactData list gives a limit of -1, so the loop body never
// runs and only the leading newline remains.
for (int _i = (int) (0) ; (step86 > 0 && _i <= limit86) || (step86 < 0 && _i >= limit86); _i = ((int)(0 + _i + step86)) ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mydatacontactdata.Get(_i)));
_fieldname = BA.ObjectToString(_m.Get((Object)("Name")));
_value = BA.ObjectToString(_m.Get((Object)("Value")));
_align = BA.ObjectToString(_m.Get((Object)("Align")));
// Every entry adds its Name in gray, and a non-blank Value adds a dark-gray line. For example,
// Name "Tel" with Value "123" yields {Gray}Tel{Gray} then {DarkGray}123{DarkGray}, while a Value
// of spaces yields only the gray line.
if (_value.trim().equalsIgnoreCase("")) { 
_customer = _customer+"{Gray}"+_fieldname+"{Gray}\n";
 }else {
_customer = _customer+"{Gray}"+_fieldname+"{Gray}\n";
_customer = _customer+"{DarkGray}"+_value+"{DarkGray}\n";
 };
 }
};
// The text is passed through _cpublic._farsidigit before styling. Each Color2 or Style2 call
// applies to the text between pairs of its marker, so markers absent from the text have no effect.
_rstr.Initialize((java.lang.CharSequence)(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,_customer))));
_rstr.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (122),(int) (122),(int) (122)),"{Gray}");
_rstr.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (48),(int) (48),(int) (48)),"{DarkGray}");
_rstr.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (177),(int) (0)),"{NeginColor}");
_rstr.Style2(_rstr.STYLE_BOLD,"{B}");
mostCurrent._lbldesc.setText(BA.ObjectToCharSequence(_rstr.getObject()));
// The scroll view is initialised again and given a 20-dip inner panel. The title is placed at that
// 20-dip offset.
mostCurrent._svcontainer.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svcontainer.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_ref.Target = (Object)(mostCurrent._svcontainer.getObject());
// Reflection reaches View methods that the wrapper does not expose. The boolean is passed as the
// string form of False together with its type name.
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try {
// 2 is View.OVER_SCROLL_NEVER. A device that rejects the call has its exception recorded with
// setLastException instead of aborting the layout.
_ref.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e93) {
			processBA.setLastException(e93);
 };
// The scroll view sits at 12% and 24.86% and is 76% by 69% of the layout. On 1080 by 1920 that is
// about 130, 477, 821 and 1325 pixels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.86),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA));
_iheight = (int) (0);
// Text here is 70.34% of the layout width; the assets and fixed-text branches use 76%.
_textwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70.34),mostCurrent.activityBA);
// Height -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The label's top is the current inner-panel
// height, which is 20 dip at this point.
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (0),mostCurrent._svcontainer.getPanel().getHeight(),_textwidth,(int) (-2));
// The description starts right below the title: the title's top plus its measured multiline
// height.
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._lbldesc.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText()))),_textwidth,(int) (-2));
_iheight = (int) (_iheight+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText())));
_iheight = (int) (_iheight+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbldesc.getObject()),BA.ObjectToCharSequence(mostCurrent._lbldesc.getText())));
// The inner height becomes title height plus description height plus 10 dip. For example, 120 +
// 900 + 30 at density 3 gives 1050, and the icon rows then start at that y.
mostCurrent._svcontainer.getPanel().setHeight((int) (_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._svcontainer.getPanel().Invalidate();
_item = new anywheresoftware.b4a.objects.collections.Map();
// _column is the column (0 to 2) for the next icon.
_column = (int) (0);
{
final int step140 = 1;
final int limit140 = (int) (_mydatasocialnetwork.getSize()-1);
for (int _i = (int) (0) ; (step140 > 0 && _i <= limit140) || (step140 < 0 && _i >= limit140); _i = ((int)(0 + _i + step140)) ) {
// Each SocialNetwork entry supplies Link, Icon and Title. A missing key turns into whatever
// ObjectToString makes of null.
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mydatasocialnetwork.Get(_i)));
_link = BA.ObjectToString(_item.Get((Object)("Link")));
_icon = BA.ObjectToString(_item.Get((Object)("Icon")));
_title = BA.ObjectToString(_item.Get((Object)("Title")));
_tmppnl = new anywheresoftware.b4a.objects.PanelWrapper();
_tmppic = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Every icon shares the OpenSite prefix with the header strip. The link is kept in the tag, where
// _opensite_click reads it.
_tmppic.Initialize(mostCurrent.activityBA,"OpenSite");
_tmppic.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_tmppic.setTag((Object)(_link));
_tmplbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tmplbl.Initialize(mostCurrent.activityBA,"");
_tmplbl.setText(BA.ObjectToCharSequence(_title));
_tmplbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (48),(int) (48),(int) (48)));
_tmplbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_tmplbl.setTypeface((android.graphics.Typeface)(mostCurrent._cpublic._getdefaultboldfont(mostCurrent.activityBA).getObject()));
_tmplbl.setTextSize((float) (((700*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)))-4));
mostCurrent._cpublic._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_tmplbl.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The indeterminate progress bar is added only in the branch for an icon that is missing on disk,
// where it sits over the empty image view.
_tmppb = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_tmppb.Initialize(mostCurrent.activityBA,"");
_tmppb.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
_tmppnl.Initialize(mostCurrent.activityBA,"");
_tmppnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The file name comes from _cpublic._getfilename applied to the Icon value. Internal storage is
// checked first, so a downloaded copy wins over a copy in assets.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_icon))) { 
_tmppnl.AddView((android.view.View)(_tmppic.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
// Each icon is sampled against the layout width in both dimensions, so a large source image is
// decoded at a reduced size.
_tmppic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_icon),mostCurrent._layoutval.Width,mostCurrent._layoutval.Width).getObject()));
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_icon))) { 
_tmppnl.AddView((android.view.View)(_tmppic.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
_tmppic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_icon),mostCurrent._layoutval.Width,mostCurrent._layoutval.Width).getObject()));
 }else {
// Icon not available yet: show a progress bar and queue it for download
_tmppnl.AddView((android.view.View)(_tmppic.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
_tmppnl.AddView((android.view.View)(_tmppb.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
// Keyed by the image view object, so each pending entry names both the view that will show the
// icon and the Icon value it needs.
_urlmap.Put((Object)(_tmppic.getObject()),(Object)(_icon));
 };
// Three icons per row, placed from right to left
switch (_column) {
// The first icon of a row goes in the right-hand cell, two cells from the left edge. With a
// 264-pixel cell that is x = 528.
case 0:
_column = (int) (_column+1);
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(_tmppnl.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3)*2),mostCurrent._svcontainer.getPanel().getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
 break;
// The second icon goes in the middle cell, one cell from the left edge, for example x = 264.
case 1:
_column = (int) (_column+1);
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(_tmppnl.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3)*1),mostCurrent._svcontainer.getPanel().getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
 break;
// The third icon goes at x = 0 and completes the row. The panel grows by one cell plus 2% of the
// height, for example 264 + 38 = 302 pixels, so the next row starts below.
case 2:
_column = (int) (0);
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(_tmppnl.getObject()),(int) (0),mostCurrent._svcontainer.getPanel().getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
mostCurrent._svcontainer.getPanel().setHeight((int) (mostCurrent._svcontainer.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._svcontainer.getPanel().Invalidate();
 break;
}
;
 }
};
// A last row left partly filled (one or two icons) gets its height after the loop.
if (_column!=0) { 
// For example, with four icons, _column ends at 1, so one more cell-plus-gap is added for the
// single icon on the last row.
mostCurrent._svcontainer.getPanel().setHeight((int) (mostCurrent._svcontainer.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
 };
mostCurrent._svcontainer.getPanel().Invalidate();
// The download is requested only when at least one icon was missing and an internet connection is
// reported. Otherwise the progress bars stay in place.
if (_urlmap.getSize()>0) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
// _parent and _layoutval are set before the delayed call, so the downloader has them when Download
// runs.
mostCurrent._imgdownloader._parent = getObject();
mostCurrent._imgdownloader._layoutval = mostCurrent._layoutval;
// CallSubDelayed2 queues the Download call with the map instead of calling it directly, so it runs
// after _createui has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.processBA,(Object)(mostCurrent._imgdownloader.getObject()),"Download",(Object)(_urlmap));
 };
 };
 }else if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"contact.json")) { 
_jsn = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsn.Initialize(mostCurrent._cpublic._getfilecontentassets(mostCurrent.activityBA,"contact.json"));
anywheresoftware.b4a.objects.collections.Map _jsonmap = new anywheresoftware.b4a.objects.collections.Map();
_jsonmap=_jsn.NextObject();
anywheresoftware.b4a.objects.collections.List _mydatasocialnetwork = new anywheresoftware.b4a.objects.collections.List();
_mydatasocialnetwork=(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_jsonmap.Get((Object)("SocialNetwork")))));
anywheresoftware.b4a.objects.collections.List _mydatacontactdata = new anywheresoftware.b4a.objects.collections.List();
_mydatacontactdata=(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_jsonmap.Get((Object)("ContactData")))));
anywheresoftware.b4a.objects.collections.Map _m = new anywheresoftware.b4a.objects.collections.Map();
_customer = "\n";
{
final int step218 = 1;
final int limit218 = (int) (_mydatacontactdata.getSize()-1);
for (int _i = (int) (0) ; (step218 > 0 && _i <= limit218) || (step218 < 0 && _i >= limit218); _i = ((int)(0 + _i + step218)) ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mydatacontactdata.Get(_i)));
_fieldname = BA.ObjectToString(_m.Get((Object)("Name")));
_value = BA.ObjectToString(_m.Get((Object)("Value")));
_align = BA.ObjectToString(_m.Get((Object)("Align")));
if (_value.trim().equalsIgnoreCase("")) { 
_customer = _customer+"{Gray}"+_fieldname+"{Gray}\n";
 }else {
_customer = _customer+"{Gray}"+_fieldname+"{Gray}\n";
_customer = _customer+"{DarkGray}"+_value+"{DarkGray}\n";
 };
 }
};
_rstr.Initialize((java.lang.CharSequence)(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,_customer))));
_rstr.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (122),(int) (122),(int) (122)),"{Gray}");
_rstr.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (48),(int) (48),(int) (48)),"{DarkGray}");
_rstr.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (177),(int) (0)),"{NeginColor}");
_rstr.Style2(_rstr.STYLE_BOLD,"{B}");
mostCurrent._lbldesc.setText(BA.ObjectToCharSequence(_rstr.getObject()));
mostCurrent._svcontainer.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svcontainer.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_ref.Target = (Object)(mostCurrent._svcontainer.getObject());
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try {
_ref.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e276) {
			processBA.setLastException(e276);
 };
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.86),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA));
_iheight = (int) (0);
// The text width here is 76% of the layout width, matching the scroll view width.
_textwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA);
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (0),mostCurrent._svcontainer.getPanel().getHeight(),_textwidth,(int) (-2));
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._lbldesc.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText()))),_textwidth,(int) (-2));
_iheight = (int) (_iheight+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText())));
_iheight = (int) (_iheight+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbldesc.getObject()),BA.ObjectToCharSequence(mostCurrent._lbldesc.getText())));
mostCurrent._svcontainer.getPanel().setHeight((int) (_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._svcontainer.getPanel().Invalidate();
_item = new anywheresoftware.b4a.objects.collections.Map();
_column = (int) (0);
{
final int step277 = 1;
final int limit277 = (int) (_mydatasocialnetwork.getSize()-1);
for (int _i = (int) (0) ; (step277 > 0 && _i <= limit277) || (step277 < 0 && _i >= limit277); _i = ((int)(0 + _i + step277)) ) {
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mydatasocialnetwork.Get(_i)));
_link = BA.ObjectToString(_item.Get((Object)("Link")));
_icon = BA.ObjectToString(_item.Get((Object)("Icon")));
_title = BA.ObjectToString(_item.Get((Object)("Title")));
_tmppnl = new anywheresoftware.b4a.objects.PanelWrapper();
_tmppic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_tmppic.Initialize(mostCurrent.activityBA,"OpenSite");
_tmppic.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_tmppic.setTag((Object)(_link));
_tmplbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tmplbl.Initialize(mostCurrent.activityBA,"");
_tmplbl.setText(BA.ObjectToCharSequence(_title));
_tmplbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (48),(int) (48),(int) (48)));
_tmplbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_tmplbl.setTypeface((android.graphics.Typeface)(mostCurrent._cpublic._getdefaultboldfont(mostCurrent.activityBA).getObject()));
_tmplbl.setTextSize((float) (((700*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)))-4));
mostCurrent._cpublic._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_tmplbl.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_tmppb = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_tmppb.Initialize(mostCurrent.activityBA,"");
_tmppb.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
_tmppnl.Initialize(mostCurrent.activityBA,"");
_tmppnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_icon))) { 
_tmppnl.AddView((android.view.View)(_tmppic.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
_tmppic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_icon),mostCurrent._layoutval.Width,mostCurrent._layoutval.Width).getObject()));
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_icon))) { 
_tmppnl.AddView((android.view.View)(_tmppic.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
_tmppic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_icon),mostCurrent._layoutval.Width,mostCurrent._layoutval.Width).getObject()));
 }else {
// Icon not available yet: show a progress bar and queue it for download
_tmppnl.AddView((android.view.View)(_tmppic.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
_tmppnl.AddView((android.view.View)(_tmppb.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
_urlmap.Put((Object)(_tmppic.getObject()),(Object)(_icon));
 };
// Three icons per row, placed from right to left
switch (_column) {
case 0:
_column = (int) (_column+1);
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(_tmppnl.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3)*2),mostCurrent._svcontainer.getPanel().getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
 break;
case 1:
_column = (int) (_column+1);
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(_tmppnl.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3)*1),mostCurrent._svcontainer.getPanel().getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
 break;
case 2:
_column = (int) (0);
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(_tmppnl.getObject()),(int) (0),mostCurrent._svcontainer.getPanel().getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3));
mostCurrent._svcontainer.getPanel().setHeight((int) (mostCurrent._svcontainer.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._svcontainer.getPanel().Invalidate();
 break;
}
;
 }
};
if (_column!=0) { 
mostCurrent._svcontainer.getPanel().setHeight((int) (mostCurrent._svcontainer.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73.34),mostCurrent.activityBA)/(double)3+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
 };
mostCurrent._svcontainer.getPanel().Invalidate();
if (_urlmap.getSize()>0) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgdownloader._parent = getObject();
mostCurrent._imgdownloader._layoutval = mostCurrent._layoutval;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.processBA,(Object)(mostCurrent._imgdownloader.getObject()),"Download",(Object)(_urlmap));
 };
 };
 }else {
// No contact.json available: fall back to built-in contact details
_customer = "";
_customer = _customer+"\n"+"{B}نمایشگاه مرکزی{B}"+"\n";
_customer = _customer+"تهران - خیابان نمونه یک - شماره 100 - طبقه دوم"+"\n";
_customer = _customer+"صندوق پستی : 12345/678"+"\n";
_customer = _customer+"تلفن : 55501230 الی 9"+"\n";
_customer = _customer+"فکس : 55501299000"+"\n";
_customer = _customer+"ایمیل : info@company.example"+"\n"+"\n";
_customer = _customer+"{B}نمایشگاه شمالی{B}"+"\n";
_customer = _customer+"تهران - خیابان نمونه دو - ساختمان مرکزی پلاک 200"+"\n";
_customer = _customer+"تلفن : 5550111 021"+"\n";
_customer = _customer+"فکس:  55501112 021"+"\n"+"\n";
_customer = _customer+"{B}مرکز خدمات پس از فروش شرکت نمونه{B}"+"\n";
_customer = _customer+"تلفن : 555012 021"+"\n";
_customer = _customer+"شماره پیامک 555012 021"+"\n";
_customer = _customer+"ایمیل : support@company.example"+"\n";
_rstr.Initialize((java.lang.CharSequence)(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,_customer))));
_rstr.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (122),(int) (122),(int) (122)),"{Gray}");
_rstr.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (48),(int) (48),(int) (48)),"{DarkGray}");
_rstr.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (177),(int) (0)),"{NeginColor}");
_rstr.Style2(_rstr.STYLE_BOLD,"{B}");
mostCurrent._lbldesc.setText(BA.ObjectToCharSequence(_rstr.getObject()));
mostCurrent._svcontainer.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svcontainer.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_ref.Target = (Object)(mostCurrent._svcontainer.getObject());
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try {
_ref.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e425) {
			processBA.setLastException(e425);
 };
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.86),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA));
_iheight = (int) (0);
_textwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA);
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (0),mostCurrent._svcontainer.getPanel().getHeight(),_textwidth,(int) (-2));
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._lbldesc.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText()))),_textwidth,(int) (-2));
_iheight = (int) (_iheight+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText())));
_iheight = (int) (_iheight+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbldesc.getObject()),BA.ObjectToCharSequence(mostCurrent._lbldesc.getText())));
// Unlike the JSON branches, the panel height here is just the two measured text heights, with no
// extra 10 dip.
mostCurrent._svcontainer.getPanel().setHeight(_iheight);
mostCurrent._svcontainer.getPanel().Invalidate();
 };
return "";
}
/**
 * Runs on every activity creation and replaces the previous instance's wrappers with fresh ones,
 * which _createui then initialises. _layoutval ends up holding the device layout values.
 */
public static String  _globals() throws Exception{
mostCurrent._imgpagetitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbldesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
return "";
}
/**
 * Handles clicks from the header strip and from every icon. An icon opens the link in its tag; the
 * header strip, whose tag is empty, opens the company site. If no app can handle the intent, the
 * exception is stored instead of being thrown.
 */
public static String  _opensite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _link = "";
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The sender is the tapped view. Icons carry their Link in the tag, while the header strip has no
// tag set.
_link = BA.ObjectToString(((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))).getTag());
if ((_link).equals("")) { 
_link = "http://www.company.example/";};
_in.Initialize("android.intent.action.VIEW",_link);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
return "";
}
/**
 * No process-wide variables are declared for this screen, so there is nothing to initialise.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
