/*
 * Downloads one file over HTTP and hands it to the system installer, as an Android service driven
 * by a B4A runtime. Callers set the static address and file name, then start the service; each
 * start begins a download with the shared job created in _process_globals. When that job reports
 * back in _jobdone, the body is written to the default external folder and a view intent for a
 * package archive is launched, or a toast is shown on failure. Either way, the job is released and
 * the service stops itself, so each start serves a single download.
 */
package com.quavovex.neginkhodro;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;

public class downloaderservice extends Service {

	/**
	 * Receiver that forwards any broadcast to this service by starting it, so the service can be
	 * woken without an activity.
	 */
	public static class downloaderservice_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            android.content.Intent in = new android.content.Intent(context, downloaderservice.class);
            // The original intent is wrapped as an extra; handleStart later unwraps it so
            // service_start sees the broadcast rather than this forwarding intent.
            if (intent != null)
			    in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }
    }
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no instance is alive.
     */
    static downloaderservice mostCurrent;
	/**
	 * Static and shared by every instance in the process; built only on the first onCreate, so
	 * later re-creations reuse its subs and globals.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
        return downloaderservice.class;
    }
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.downloaderservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals of the main module are initialised before any sub of this
                // service runs; a failure here aborts creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later queries for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.downloaderservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// When the starter does not allow the create event here, service_create is raised later
		// from the deferred runnable in onStartCommand instead.
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
		    BA.LogInfo("*** Service (downloaderservice) Create ***");
		    processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy entry point; flags and startId are passed as zero because handleStart ignores
		// them.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter cannot run handleStart now, the else branch queues create and start
    	// together until layout is ready, so service_create still comes before service_start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (downloaderservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The service is not restarted by the system after being killed, so a pending download is
		// simply lost.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (downloaderservice) Start **");
    	// Looked up by name in the subs loaded in onCreate; if the module has no service_start, a
    	// start does nothing beyond logging.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The event is raised with or without an argument to match the sub's declared
    		// parameters; with a null intent the wrapper stays uninitialised.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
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
        BA.LogInfo("** Service (downloaderservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Clearing these and pausing the BA stops events raised after destruction from reaching
        // this instance.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String _download_address = "";
public static String _download_filename = "";
/**
 * One job per process, created in _process_globals and re-initialised on each start rather than
 * replaced.
 */
public static anywheresoftware.b4a.samples.httputils2.httpjob _job1 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.quavovex.neginkhodro.main _main = null;
public com.quavovex.neginkhodro.cpublic _cpublic = null;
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
public com.quavovex.neginkhodro.imgdownloader _imgdownloader = null;
public com.quavovex.neginkhodro.profileimagedownloader _profileimagedownloader = null;
/**
 * Callback named after the job's event; it runs once per finished download whether or not it
 * succeeded.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
if (_job._success) { 
try {
// Written to the default external folder, where the viewer or the installer can read it.
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The False argument opens without append, so a file of the same name from an earlier download is
// overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_download_filename,anywheresoftware.b4a.keywords.Common.False);
// Any error in opening, copying or starting the activity falls to the catch below and shows the
// same toast as a failed request.
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
// The downloaded package is offered to the system to open (install).
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The path is built from the same folder and name as the output above, so both point to the file
// just written.
_i.Initialize(_i.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_download_filename));
_i.SetType("application/vnd.android.package-archive");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e12) {
			// The exception is stored on the BA so the runtime can report it, then a toast is
			// shown.
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u0627\u06cc\u0644"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// Same message as the catch branch, so the user sees one error text for both a failed request and
// a failed save.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u0627\u06cc\u0644"),anywheresoftware.b4a.keywords.Common.True);
 };
// Released on every path, success or not, before the service stops.
_job._release();
// Stops this service, so a second download needs another StartService with fresh address and file
// name.
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(downloaderservice.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// Callers set both before StartService.
_download_address = "";
_download_filename = "";
// Created once here; its initialisation with the event target happens in _service_start.
_job1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * The starting intent is not read; the download target comes only from the two static fields.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Binds the job to this module under the name Download, so its completion is delivered to
// _jobdone; then the request to _download_address is begun.
_job1._initialize(processBA,"Download",downloaderservice.getObject());
_job1._download(_download_address);
return "";
}
}
