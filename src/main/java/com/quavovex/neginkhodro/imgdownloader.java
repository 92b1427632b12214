/*
 * Fetches pictures for ImageViews over HTTP in an Android service and stores each one in the
 * internal folder. Callers hand _download a map of ImageView to URL. _tasks records every waiting
 * view, and _ongoingtasks holds one entry per URL being fetched, so a URL shared by several views
 * costs one job. Each finished job comes back to _jobdone, which saves the file, fills the views
 * waiting for that URL while _parent's activity is active, and drops them from _tasks. The
 * lifecycle methods build the process-wide BA once and raise service_create before any start event
 * reaches service_start.
 */
package com.quavovex.neginkhodro;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;

public class imgdownloader extends Service {

	/**
	 * Relays a broadcast to the service. The received intent rides along under
	 * b4a_internal_intent, and handleStart unwraps it so service_start sees the broadcast itself
	 * rather than this relay intent.
	 */
	public static class imgdownloader_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            android.content.Intent in = new android.content.Intent(context, imgdownloader.class);
            if (intent != null)
			    in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }
    }
    /**
     * The live instance, set in onCreate and cleared in onDestroy; _jobdone reaches the cpublic
     * module through it.
     */
    static imgdownloader mostCurrent;
	/**
	 * One BA per process, built by the first onCreate and kept for later instances of the service,
	 * so the block under the null check runs once per process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
        return imgdownloader.class;
    }
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.imgdownloader");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs the process globals of main and the modules it lists, this one among them.
                // That way _tasks and _ongoingtasks exist even when the service starts before any
                // activity, and main's own flag stops a second call from repeating them. A failure
                // aborts creation as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Maps this class's lower-case sub names to its methods; handleStart looks up
            // service_start in that table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.imgdownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// When the starter helper declines to run the create now, service_create is raised later
		// by the runnable onStartCommand queues, just before the first start; otherwise it is
		// raised here.
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
		    BA.LogInfo("*** Service (imgdownloader) Create ***");
		    processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// A true result means the start runs through handleStart straight away. On false, the
    	// queued runnable first raises the deferred service_create, so the maps are initialized
    	// before any start event.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (imgdownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: once the system kills the service it is not recreated unless new start
		// requests arrive.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (imgdownloader) Start **");
    	// service_start is optional. When the module defines it with a parameter it receives the
    	// intent; otherwise it is raised with no arguments.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			// A null intent leaves the wrapper uninitialized; an intent sent by
    			// imgdownloader_BR is replaced by the broadcast it carries.
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (imgdownloader) Destroy **");
		// service_destroy is raised while processBA.service still points here; the references are
		// cleared only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered; work arrives through start requests and direct calls to
		// Download.
		return null;
	}
/**
 * ImageView (key) to the URL it waits for. _download fills it and _jobdone empties it entry by
 * entry; an ImageView passed again replaces its earlier URL.
 */
public static anywheresoftware.b4a.objects.collections.Map _tasks = null;
/**
 * URL to an empty string for each job in flight; only the keys are used.
 */
public static anywheresoftware.b4a.objects.collections.Map _ongoingtasks = null;
/**
 * The module object of the activity whose pause state decides, in _jobdone, whether pictures are
 * put on screen; _process_globals only gives it a plain Object.
 */
public static Object _parent = null;
/**
 * Only created in this module; its Width serves as both the width and height of the sample when
 * the saved picture is loaded.
 */
public static anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
public com.quavovex.neginkhodro.compose _compose = null;
public com.quavovex.neginkhodro.datadownloader _datadownloader = null;
public com.quavovex.neginkhodro.profileimagedownloader _profileimagedownloader = null;
/**
 * Each key is an ImageView waiting for its picture and each value the picture's URL. A URL already
 * being fetched starts no second job; its ImageView is served when that job ends.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _imageviewsmap) throws Exception{
int _i = 0;
String _link = "";
httpjob _job = null;
{
final int step1 = 1;
// An empty map gives limit1 = -1, so nothing is queued. Example: {iv1: A, iv2: A, iv3: B} puts all
// three in _tasks but starts only two jobs, one for A and one for B.
final int limit1 = (int) (_imageviewsmap.getSize()-1);
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))  ) {
_tasks.Put(_imageviewsmap.GetKeyAt(_i),_imageviewsmap.GetValueAt(_i));
_link = BA.ObjectToString(_imageviewsmap.GetValueAt(_i));
if (_ongoingtasks.ContainsKey((Object)(_link))==anywheresoftware.b4a.keywords.Common.False) { 
// Marked before the job starts, so a second entry with the same URL in this loop, or a later call,
// finds it busy.
_ongoingtasks.Put((Object)(_link),(Object)(""));
_job = new httpjob();
// the job is named after its URL so JobDone can match it to the waiting ImageViews
_job._initialize(processBA,_link,getObject());
_job._download(_link);
 };
 }
};
return "";
}
/**
 * Reads the view's parent through a reflective getParent call and returns it wrapped; _jobdone
 * casts it to the panel holding the ImageView and its progress bar.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_cvw.getObject());
if (true) return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_r.RunMethod("getParent")));
return null;
}
/**
 * A picture that decodes is stored in the internal folder under the URL's file name, where the
 * parent activity looks first on its next start. While the parent is in the foreground, each
 * ImageView waiting for this URL shows the picture and the progress bar beside it in its panel is
 * removed. A failed download leaves the progress bar in place.
 */
public static String  _jobdone(httpjob _job) throws Exception{
int _i = 0;
int _j = 0;
String _link = "";
String _filename = "";
File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
// Cleared before the success check, so after a failure the next _download for this URL starts a
// fresh job.
_ongoingtasks.Remove((Object)(_job._jobname));
if (_job._success) { 
try {
// throws when the reply is not a picture, so nothing is stored
_bmp = _job._getbitmap();
_filename = mostCurrent._cpublic._getfilename(processBA,_job._jobname);
// False means no append, so a picture saved earlier under the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
{
final int step12 = -1;
final int limit12 = (int) (0);
// Walks _tasks from the last index down because matched entries are removed inside the loop, and
// removing index i leaves the lower indices unchanged. Example: with three entries and a match at
// 1, the walk visits 2, 1, 0 and still reaches entry 0.
for (_i = (int) (_tasks.getSize()-1); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12))  ) {
_link = BA.ObjectToString(_tasks.GetValueAt(_i));
if (_link.equals(_job._jobname)) { 
// When the parent activity is paused the view is left alone, but its entry is still removed below;
// the saved file stays for that activity to use.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,_parent)==anywheresoftware.b4a.keywords.Common.False) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_tasks.GetKeyAt(_i)));
_iv.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,_layoutval.Width,_layoutval.Width).getObject()));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_getparent((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iv.getObject()))).getObject()));
{
final int step20 = -1;
final int limit20 = (int) (0);
// Children are scanned backwards too, so RemoveViewAt does not shift the views still to be
// checked; every ProgressBar in the panel is removed, not only the first.
for (_j = (int) (_pnl.getNumberOfViews()-1); (step20 > 0 && _j <= limit20) || (step20 < 0 && _j >= limit20); _j = ((int)(0 + _j + step20))  ) {
if (_pnl.GetView(_j).getObjectOrNull() instanceof android.widget.ProgressBar) { 
_pnl.RemoveViewAt(_j);
 };
 }
};
 };
_tasks.Remove(_tasks.GetKeyAt(_i));
 };
 }
};
 } 
       catch (Exception e29) {
			// A failure from decoding onward is only recorded; entries not yet reached stay in
			// _tasks.
			processBA.setLastException(e29);
 };
 };
// The job is released on every path, whether the download succeeded or not.
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process but initialized only in _service_create, so Download needs the service
// created first.
_tasks = new anywheresoftware.b4a.objects.collections.Map();
_ongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_parent = new Object();
_layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
return "";
}
public static String  _service_create() throws Exception{
// Runs on each creation of the service and starts both maps empty.
_tasks.Initialize();
_ongoingtasks.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * No per-start work: jobs arrive through calls to Download and return through JobDone.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
