/*
 * Downloads images over HTTP for a set of tasks, saves each to the app's internal directory, and
 * once no download is still running posts a notification described by a stored file, using the
 * saved images as its big picture and large icon. A broadcast receiver starts the service;
 * onCreate builds the shared processBA once per process, and onStartCommand raises service_create,
 * if it was deferred, before service_start. The static maps _tasks and _ongoingtasks carry state
 * between _download and _jobdone. They must be created in _process_globals and initialized in
 * _service_create before _download runs.
 */
package com.quavovex.neginkhodro;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;

import barxdroid.NotificationBuilder.NotificationBigPictureStyle;
import barxdroid.NotificationBuilder.NotificationBigTextStyle;
import barxdroid.NotificationBuilder.NotificationBuilder;

public class pushserviceimagedownloader extends Service {

	/**
	 * Turns any broadcast into a start request for this service, nesting the received intent under
	 * "b4a_internal_intent" so handleStart can unwrap it later.
	 */
	public static class pushserviceimagedownloader_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            android.content.Intent in = new android.content.Intent(context, pushserviceimagedownloader.class);
            // A null broadcast intent starts the service with no extra, and handleStart then
            // raises service_start with an empty IntentWrapper.
            if (intent != null)
			    in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }
    }
    /**
     * Set in onCreate and cleared in onDestroy; _jobdone reaches the cpublic and
     * notificationlauncher members through it.
     */
    static pushserviceimagedownloader mostCurrent;
	/**
	 * Shared by every instance in the process; raiseEvent dispatches by name to the subs that
	 * loadHtSubs registered from this class.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
        return pushserviceimagedownloader.class;
    }
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only for the first instance; a recreated service reuses
        // processBA and only rebinds its service field below.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.pushserviceimagedownloader");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked, so service creation fails instead of continuing without globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.pushserviceimagedownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// When this returns false, service_create is not raised here but deferred to the
		// wait-for-layout runnable in onStartCommand.
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
		    BA.LogInfo("*** Service (pushserviceimagedownloader) Create ***");
		    processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback forwards to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper does not take the runnable, the fallback raises the deferred
    	// service_create and then handleStart, so the maps are initialized before service_start
    	// runs.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (pushserviceimagedownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it, so
		// interrupted downloads are not resumed.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (pushserviceimagedownloader) Start **");
    	// Looks the start sub up by name; if none is registered nothing is raised, and its
    	// parameter count decides whether the intent is passed.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// A start that came through the receiver carries the original broadcast as an
    				// extra, which is what service_start receives.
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
        BA.LogInfo("** Service (pushserviceimagedownloader) Destroy **");
		// The destroy event is raised before service and mostCurrent are cleared, so handlers
		// still see them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static anywheresoftware.b4a.objects.collections.Map _cache = null;
/**
 * Maps each task key to its image URL; _download adds entries and only _activityispaused clears
 * them.
 */
public static anywheresoftware.b4a.objects.collections.Map _tasks = null;
/**
 * Used as a set of URLs with a download in flight, each stored with an empty value.
 */
public static anywheresoftware.b4a.objects.collections.Map _ongoingtasks = null;
public static Object _parent = null;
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
 * Empties the task map, so downloads that finish afterwards match no task and save no file, though
 * the notification can still be posted when the last one ends.
 */
public static String  _activityispaused() throws Exception{
_tasks.Clear();
return "";
}
/**
 * Example: tasks {"a" to ".../x.jpg", "b" to ".../x.jpg"} are both stored in _tasks, but only one
 * request starts, because the second URL is already in _ongoingtasks.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _newtasks) throws Exception{
int _i = 0;
String _url = "";
httpjob _job = null;
{
final int step3 = 1;
final int limit3 = (int) (_newtasks.getSize()-1);
// The loop counts from 0 to size minus 1; an empty map gives a limit of -1, so nothing runs.
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3 * 1))  ) {
// A key that is already present has its URL replaced.
_tasks.Put(_newtasks.GetKeyAt(_i),_newtasks.GetValueAt(_i));
_url = BA.ObjectToString(_newtasks.GetValueAt(_i));
// Skipping URLs already being fetched keeps one request per URL, and _jobdone later serves every
// task that shares it.
if (_ongoingtasks.ContainsKey((Object)(_url))==anywheresoftware.b4a.keywords.Common.False) { 
_ongoingtasks.Put((Object)(_url),(Object)(""));
_job = new httpjob();
// the job is named after its URL so JobDone can match it to the task
_job._initialize(processBA,_url,getObject());
_job._download(_url);
 };
 }
};
return "";
}
/**
 * Example: ".../img/a.png" gives "a.png"; with no slash lastIndexOf is -1, so the whole string is
 * returned, and a trailing slash gives "".
 */
public static String  _getfilename(String _url) throws Exception{
String _s = "";
_s = _url.substring((int) (_url.lastIndexOf("/")+1),_url.length());
if (true) return _s;
return "";
}
/**
 * Calls getParent on the wrapped view through reflection and wraps the result as a view.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_cvw.getObject());
if (true) return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_r.RunMethod("getParent")));
return null;
}
/**
 * Points the caller's map at the same underlying map object as _tasks, so changes made through
 * either are seen by both.
 */
public static String  _gettasks(anywheresoftware.b4a.objects.collections.Map _tasks1) throws Exception{
_tasks1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tasks.getObject()));
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
File.OutputStreamWrapper _out = null;
int _i = 0;
String _url = "";
String _fileaddress = "";
cpublic._notificationbigpicturestructure _request = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ra = null;
NotificationBuilder _notification = null;
NotificationBigPictureStyle _bigpicturestyle = null;
NotificationBigTextStyle _bigtextstyle = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
Object _o = null;
// The entry is removed before the success check, so a failed job still counts as finished, but it
// skips both saving and the notification.
_ongoingtasks.Remove(_job._jobname);
if (_job._success) { 
try {
_out = new File.OutputStreamWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = _job._getbitmap();
if (_tasks.IsInitialized()) { 
{
final int step24 = 1;
final int limit24 = (int) (_tasks.getSize()-1);
for (_i = (int) (0); (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24 * 1))  ) {
_url = BA.ObjectToString(_tasks.GetValueAt(_i));
// Job names are the URLs, so every task holding this URL writes the same file name.
if (_url.equals(_job._jobname)) { 
_fileaddress = _url.substring((int) (_url.lastIndexOf("/")+1),_url.length());
// Append is false, so an existing file with that name in the internal directory is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fileaddress,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
 };
 }
};
// Only the job that empties _ongoingtasks posts the notification, after all requested images have
// finished and the saved ones are on disk.
if (_ongoingtasks.getSize()==0) { 
try {
_request = new cpublic._notificationbigpicturestructure();
_request.Initialize();
// the pending notification is stored in noticication.dat
_ra = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ra.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat",anywheresoftware.b4a.keywords.Common.False);
// Reads the single object stored at position 0 of the file; a missing or unreadable file throws
// and is caught below, where the file is closed, so no notification is shown.
_request = (cpublic._notificationbigpicturestructure)(_ra.ReadObject((long) (0)));
_ra.Close();
 try {
_notification = new NotificationBuilder();
_notification.Initialize(processBA);
// An empty BigPicture chooses the big text style with ContentText as its body; otherwise the big
// picture style is used.
if (_request.BigPicture.equalsIgnoreCase("")) { 
_bigtextstyle = new NotificationBigTextStyle();
_bigtextstyle.Initialize(processBA);
_bigtextstyle.setBigContentTitle(_request.BigContentTitle);
_bigtextstyle.setBigText(_request.ContentText);
_bigtextstyle.setSummaryText(_request.SummaryText);
_notification.SetStyle(_bigtextstyle.getObject());
 }else {
_bigpicturestyle = new NotificationBigPictureStyle();
_bigpicturestyle.Initialize(processBA);
_bigpicturestyle.setBigContentTitle(_request.BigContentTitle);
_bigpicturestyle.setSummaryText(_request.SummaryText);
try { 
// The picture is set only if its file already exists in the internal directory; otherwise the
// picture style is posted without a bitmap, and load errors are only recorded.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_request.BigPicture)) && _request.BigPicture.equalsIgnoreCase("") == false) { 
_bigpicturestyle.setBigPicture((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_request.BigPicture)).getObject()));
 };
 } 
       catch (Exception e34) {
			processBA.setLastException(e34); };
_notification.SetStyle(_bigpicturestyle.getObject());
 };
_notification.setTicker(_request.Ticker);
_notification.setContentInfo(_request.ContentInfo);
_notification.setContentText(_request.ContentText);
_notification.setContentTitle(_request.ContentTitle);
_notification.setPriority(_request.Priority);
_notification.setAutoCancel(_request.AutoCancel);
// An empty custom vibration pattern falls back to the default vibration.
if (_request.CustomVibrate.length!=0) { 
_notification.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setCustomVibrate(_request.CustomVibrate);
 }else {
_notification.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
 };
// A light array is used only when it holds at least three values, read as indexes 0, 1 and 2.
if (_request.SetCustomLight.length>2) { 
_notification.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
_notification.setCustomLight(_request.SetCustomLight[(int) (0)],_request.SetCustomLight[(int) (1)],_request.SetCustomLight[(int) (2)]);
 }else {
_notification.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
 };
// An action button is added only when both its title and tag are non-empty, and it is launched
// through notificationlauncher.
if (_request.Action1Title.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && _request.Action1Tag.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_request.Action1Title.equalsIgnoreCase("")) { 
_notification.AddAction2(processBA,"action1",_request.Action1Title,_request.Action1Tag,mostCurrent._notificationlauncher.getObject());
 }else {
_notification.AddAction2(processBA,"",_request.Action1Title,_request.Action1Tag,mostCurrent._notificationlauncher.getObject());
 };
 };
if (_request.Action2Title.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && _request.Action2Tag.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_request.Action2Title.equalsIgnoreCase("")) { 
_notification.AddAction2(processBA,"action2",_request.Action2Title,_request.Action2Tag,mostCurrent._notificationlauncher.getObject());
 }else {
_notification.AddAction2(processBA,"",_request.Action2Title,_request.Action2Tag,mostCurrent._notificationlauncher.getObject());
 };
 };
if (_request.Action3Title.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && _request.Action3Tag.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_request.Action3Title.equalsIgnoreCase("")) { 
_notification.AddAction2(processBA,"action3",_request.Action3Title,_request.Action3Tag,mostCurrent._notificationlauncher.getObject());
 }else {
_notification.AddAction2(processBA,"",_request.Action3Title,_request.Action3Tag,mostCurrent._notificationlauncher.getObject());
 };
 };
try { 
// A blank or whitespace-only LargeIcon is skipped; a file that fails to load is recorded and the
// notification still posts without it.
if (_request.LargeIcon.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_notification.setLargeIcon((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_request.LargeIcon)).getObject()));
 };
 } 
       catch (Exception e70) {
			processBA.setLastException(e70);
 };
// With an activity named, the stored file is kept and the activity is set on the notification;
// with none, noticication.dat is deleted so the same request is not read again.
if (_request.sActivity.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_o = new Object();
_o = (Object)(_request.sActivity);
_notification.setActivity(processBA,_o);
 }else {
try { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat");
 } 
       catch (Exception e80) {
			processBA.setLastException(e80);
 };
 };
_notification.setSmallIcon("icon");
// ID is parsed as a double and truncated, so "12.0" posts as 12; a non-numeric ID throws, is
// caught below, and nothing is posted.
_notification.Notify(processBA,(int) (Double.parseDouble(_request.ID)));
 } 
       catch (Exception e85) {
			processBA.setLastException(e85);
 };
 } 
       catch (Exception e11) {
			// Closes the file after a read or cast failure so the handle is not left open.
			processBA.setLastException(e11);
_ra.Close();
 };
 };
 };
 }catch (Exception e86) {
			processBA.setLastException(e86);
 };
 };
// Releases the job on every path, including failures caught above.
_job._release();
return "";
}
/**
 * Only creates the wrappers; _service_create must initialize the maps before _download or _jobdone
 * use them.
 */
public static String  _process_globals() throws Exception{
_cache = new anywheresoftware.b4a.objects.collections.Map();
_tasks = new anywheresoftware.b4a.objects.collections.Map();
_ongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_parent = new Object();
_layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
return "";
}
/**
 * Raised before service_start by onCreate or onStartCommand, so the maps are ready for the first
 * _download.
 */
public static String  _service_create() throws Exception{
_tasks.Initialize();
_cache.Initialize();
_ongoingtasks.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
