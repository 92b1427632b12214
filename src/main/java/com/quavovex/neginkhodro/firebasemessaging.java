/*
 * Receives Firebase push messages in an Android background service and turns them into
 * notifications, and keeps small files in internal storage holding the push token and reference
 * timestamps. onCreate builds the process-wide processBA once and raises service_create, which
 * initializes the shared _fm wrapper with the event prefix "fm", so incoming messages land in
 * _fm_messagearrived and token changes in _fm_tokenrefresh. onStartCommand reaches handleStart,
 * which raises service_start with the starting intent; intents forwarded by the nested receiver
 * are unwrapped first. _fm_messagearrived dispatches on the message's "title" value: "JSON" builds
 * a rich notification, "SILENT" opens a URI, and anything else posts a plain notification. The
 * static fields processBA, mostCurrent and _fm are shared by every method, so _fm must be created
 * by _process_globals before _service_create initializes it.
 */
package com.quavovex.neginkhodro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import barxdroid.NotificationBuilder.NotificationBigPictureStyle;
import barxdroid.NotificationBuilder.NotificationBigTextStyle;
import barxdroid.NotificationBuilder.NotificationBuilder;

/**
 * Lifecycle callbacks forward into the static event methods below through processBA; the events
 * keep their state in static fields so they can run without an instance reference.
 */
public class firebasemessaging extends  android.app.Service{
	/**
	 * Per-instance helper, replaced on every onCreate and passed along with the shell-mode CREATE
	 * event.
	 */
	private anywheresoftware.b4a.objects.ServiceHelper _service;
	/**
	 * Returns the class itself, the form in which a service is passed as a target, as done below
	 * with _pushserviceimagedownloader.getObject() and _main.getObject().
	 */
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA is built only once per process, so a later onCreate reuses the same event
		// table and process globals.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.quavovex.neginkhodro", "com.quavovex.neginkhodro.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				// Runs the main class's initializeProcessGlobals by reflection before any event is
				// raised; if that fails, service creation aborts with a RuntimeException.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Builds the htSubs name-to-method table that raiseEvent and handleStart look up, so
			// it must come before any event is raised.
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.neginkhodro.firebasemessaging", processBA, _service, Common.Density);
		}
		// service_create is raised here only when the starter helper reports it may start now;
		// otherwise it is raised later, inside the deferred runnable in onStartCommand.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (firebasemessaging) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older onStart entry point goes through the same start path.
		onStartCommand(intent, 0, 0);
	}
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the helper accepts the runnable, handleStart runs through it; when it refuses, the
		// deferred path below raises service_create before handling the start.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			// the starter service is not ready yet: run Service_Create and the start once it is
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
BA.LogInfo("** Service (firebasemessaging) Create **");
processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: Android does not recreate the service by itself after killing it, so
		// the next work arrives only with a new start intent.
		return android.app.Service.START_NOT_STICKY;
	}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
	/**
	 * Raises service_start with the intent wrapped when the registered method takes a parameter,
	 * which _service_start does.
	 */
	private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (firebasemessaging) Start **");
		java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			// The parameter count of the looked-up method decides whether the event is raised with
			// or without the wrapped intent.
			if (startEvent.getParameterTypes().length > 0) {
				anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
				// With a null intent, iw stays uninitialized, so _service_start skips HandleIntent
				// and just stores the current token.
				if (intent != null) {
					// intents forwarded by firebasemessaging_BR carry the original intent as an extra
					if (intent.hasExtra("b4a_internal_intent")) {
						iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent") );
					} else
						iw.setObject(intent);
				}
				processBA.raiseEvent(null, "service_start", iw);
			}
			else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (firebasemessaging) Destroy **");
    	    // The destroy event runs before service and mostCurrent are cleared, so its handler
    	    // can still reach them.
    	    processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		// After this, static methods that go through mostCurrent cannot reach other modules until
		// the service is created again.
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service is used only through start intents.
		return null;
	}
/**
 * Shared Firebase wrapper: created in _process_globals and initialized in _service_create with the
 * prefix "fm", which names the _fm_ event methods.
 */
public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.BA processBA;
    /**
     * Instance set in onCreate and cleared in onDestroy; the static methods reach other modules
     * through it, for example mostCurrent._cpublic and mostCurrent._dateutils.
     */
    static firebasemessaging mostCurrent;
/**
 * Broadcast receiver that starts this service with the received intent stored under the
 * "b4a_internal_intent" extra, which handleStart unwraps before raising service_start.
 */
public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        context.startService(in);
    }

}
/**
 * Module references used as mostCurrent._name when the static methods call into other modules.
 */
public httputils2service _httputils2service = null;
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
 * Builds and posts a notification from one push message; every path returns "", and failures are
 * recorded with setLastException rather than thrown.
 */
public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _rm) throws Exception{
String _title = "";
String _msg = "";
String _header = "";
String _footer = "";
String _picture = "";
String _id = "";
String _autocancel = "";
String _a1 = "";
String _a1tag = "";
String _a2 = "";
String _a2tag = "";
String _a3 = "";
String _a3tag = "";
String _lights = "";
String _vibrates = "";
String _ticker = "";
String _info = "";
String _notifcontent = "";
String _notiftitle = "";
String _priority = "";
String _largeicon = "";
String _activity = "";
JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
RandomAccessFile _raf = null;
IntentWrapper _un = null;
NotificationWrapper _nw = null;
cpublic._notificationbigpicturestructure _bigpicture = null;
long[] _vibratelist = null;
String[] _temp = null;
int _i = 0;
int[] _lightlist = null;
NotificationBuilder _xnb = null;
NotificationBigPictureStyle _bigpictureobject = null;
NotificationBigTextStyle _notificationbigtextobject = null;
// Only the data fields "title" and "body" are read; "title" selects the branch and "body" carries
// the payload.
_title = BA.ObjectToString(_rm.GetData().Get((Object)("title")));
_msg = BA.ObjectToString(_rm.GetData().Get((Object)("body")));
if (_title.equalsIgnoreCase("JSON")) { 
// the body is a base64 encoded JSON object describing the notification
try {
_parser = new JSONParser();
// The body is decoded with cpublic._frombase64, and a single JSON object is read from the result.
_parser.Initialize(mostCurrent._cpublic._frombase64 /*String*/ (processBA,_msg));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser.NextObject();
_header = BA.ObjectToString(_m.Get((Object)("BigContentTitle")));
_footer = BA.ObjectToString(_m.Get((Object)("SummaryText")));
_id = BA.ObjectToString(_m.Get((Object)("ID")));
_picture = BA.ObjectToString(_m.Get((Object)("BigPicture")));
_autocancel = BA.ObjectToString(_m.Get((Object)("AutoCancel")));
_a1 = BA.ObjectToString(_m.Get((Object)("Action1Title")));
_a1tag = BA.ObjectToString(_m.Get((Object)("Action1Tag")));
_a2 = BA.ObjectToString(_m.Get((Object)("Action2Title")));
_a2tag = BA.ObjectToString(_m.Get((Object)("Action2Tag")));
_a3 = BA.ObjectToString(_m.Get((Object)("Action3Title")));
_a3tag = BA.ObjectToString(_m.Get((Object)("Action3Tag")));
_lights = BA.ObjectToString(_m.Get((Object)("SetCustomLight")));
_vibrates = BA.ObjectToString(_m.Get((Object)("CustomVibrate")));
_ticker = BA.ObjectToString(_m.Get((Object)("Ticker")));
_info = BA.ObjectToString(_m.Get((Object)("ContentInfo")));
_notifcontent = BA.ObjectToString(_m.Get((Object)("ContentText")));
_notiftitle = BA.ObjectToString(_m.Get((Object)("ContentTitle")));
_priority = BA.ObjectToString(_m.Get((Object)("Priority")));
_largeicon = BA.ObjectToString(_m.Get((Object)("LargeIcon")));
_activity = BA.ObjectToString(_m.Get((Object)("Activity")));
 } 
       catch (Exception e) {
			// Any decode or parse failure drops the whole message: nothing is saved and no
			// notification is shown.
			processBA.setLastException(e);
return "";
 };
try {
// Removes the previously saved notification so the file written below holds only this message; a
// failed delete is ignored.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
_bigpicture = new cpublic._notificationbigpicturestructure();
_bigpicture.Initialize();
_bigpicture.BigContentTitle /*String*/  = _header;
_bigpicture.SummaryText /*String*/  = _footer;
_bigpicture.BigPicture /*String*/  = _picture;
_bigpicture.ID /*String*/  = _id;
_bigpicture.Ticker /*String*/  = _ticker;
_bigpicture.ContentInfo /*String*/  = _info;
_bigpicture.ContentText /*String*/  = _notifcontent;
_bigpicture.ContentTitle /*String*/  = _notiftitle;
// Priority is set only for numeric text, and fractions are truncated: "1.0" gives 1, while "high"
// keeps the default from Initialize.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_priority)) { 
_bigpicture.Priority /*int*/  = (int)(Double.parseDouble(_priority));
 };
_bigpicture.LargeIcon /*String*/  = _largeicon;
_bigpicture.sActivity /*String*/  = _activity;
// Only the exact text "0" disables auto-cancel; an empty or missing value gives true.
if ((_autocancel.equalsIgnoreCase("0"))) { 
_bigpicture.AutoCancel /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 }else {
_bigpicture.AutoCancel /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 };
// vibration pattern is a comma separated list of durations
try {
_temp = new String[(int) (0)];
java.util.Arrays.fill(_temp,"");
// For example, "0, 200, 100" splits into "0", " 200" and " 100", which are trimmed and parsed to
// {0, 200, 100}.
_temp = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_vibrates);
_vibratelist = new long[_temp.length];
{
final int step = 1;
final int limit = (int) (_temp.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_temp[_i] = _temp[_i].replace(",","").trim();
_vibratelist[_i] = (long)(Double.parseDouble(_temp[_i]));
 }
};
 } 
       catch (Exception e) {
			// A single unparsable entry makes the whole pattern empty, so the default vibration is
			// used later.
			processBA.setLastException(e);
_vibratelist = new long[(int) (0)];
 };
if (_vibratelist.length>0) { 
_bigpicture.CustomVibrate /*long[]*/  = _vibratelist;
 };
// light settings are a comma separated list: color, on time, off time
_temp = new String[(int) (0)];
java.util.Arrays.fill(_temp,"");
try {
// For example, "100,500,1000" becomes {100, 500, 1000}; the list is applied later only when it has
// at least three entries.
_temp = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_lights);
_lightlist = new int[_temp.length];
{
final int step = 1;
final int limit = (int) (_temp.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_temp[_i] = _temp[_i].replace(",","").trim();
_lightlist[_i] = (int)(Double.parseDouble(_temp[_i]));
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
if (_lightlist.length>0) { 
_bigpicture.SetCustomLight /*int[]*/  = _lightlist;
 };
// A title is copied only when it is not blank, together with its tag; the checks below copy a
// non-blank tag even without a title.
if (anywheresoftware.b4a.keywords.Common.Not((_a1.trim()).equals(""))) { 
_bigpicture.Action1Title /*String*/  = _a1;
_bigpicture.Action1Tag /*String*/  = _a1tag;
 };
if (anywheresoftware.b4a.keywords.Common.Not((_a2.trim()).equals(""))) { 
_bigpicture.Action2Title /*String*/  = _a2;
_bigpicture.Action2Tag /*String*/  = _a2tag;
 };
if (anywheresoftware.b4a.keywords.Common.Not((_a3.trim()).equals(""))) { 
_bigpicture.Action3Title /*String*/  = _a3;
_bigpicture.Action3Tag /*String*/  = _a3tag;
 };
if (anywheresoftware.b4a.keywords.Common.Not((_a1tag.trim()).equals(""))) { 
_bigpicture.Action1Tag /*String*/  = _a1tag;
 };
if (anywheresoftware.b4a.keywords.Common.Not((_a2tag.trim()).equals(""))) { 
_bigpicture.Action2Tag /*String*/  = _a2tag;
 };
if (anywheresoftware.b4a.keywords.Common.Not((_a3tag.trim()).equals(""))) { 
_bigpicture.Action3Tag /*String*/  = _a3tag;
 };
// keep the notification data so it can be shown once the images are downloaded
_raf = new RandomAccessFile();
try {
// The false argument opens the file for writing, not read-only.
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat",anywheresoftware.b4a.keywords.Common.False);
// Writes the serialized structure uncompressed at position 0; a failure is only logged, and the
// notification path below still runs.
_raf.WriteObject((Object)(_bigpicture),anywheresoftware.b4a.keywords.Common.False,(long) (0));
_raf.Flush();
_raf.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
// Takes the download path when a picture URL is given but its cached file, named by
// cpublic._getfilename, is missing; with no picture, or a picture already cached, the notification
// is built and posted right away.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename /*String*/ (processBA,_picture))) && anywheresoftware.b4a.keywords.Common.Not(_picture.equalsIgnoreCase(""))) { 
// picture not cached yet: hand the images over to the downloader
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// Map from local cache filename to source URL; the large icon is added as a second entry when it
// is not blank.
_m.Put((Object)(mostCurrent._cpublic._getfilename /*String*/ (processBA,_bigpicture.BigPicture /*String*/ )),(Object)(_bigpicture.BigPicture /*String*/ ));
try {
if (anywheresoftware.b4a.keywords.Common.Not(_largeicon.trim().equalsIgnoreCase(""))) { 
_m.Put((Object)(mostCurrent._cpublic._getfilename /*String*/ (processBA,_bigpicture.LargeIcon /*String*/ )),(Object)(_bigpicture.LargeIcon /*String*/ ));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
// In this branch the picture entry is always present, so the map holds one or two entries.
if (_m.getSize()>0) { 
if (mostCurrent._cpublic._checkforinternet /*boolean*/ (processBA)) { 
// The download is queued on the image downloader service only when cpublic._checkforinternet
// reports a connection; without one, nothing is posted now, and only the saved file remains.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._pushserviceimagedownloader.getObject(),"Download",(Object)(_m));
 };
 };
 }else {
_xnb = new NotificationBuilder();
_xnb.Initialize(processBA);
// With no picture, the big-text style shows ContentText as the expanded text; otherwise the
// big-picture style is used, with its bitmap loaded only from the cached file.
if (_picture.equalsIgnoreCase("")) { 
_notificationbigtextobject = new NotificationBigTextStyle();
_notificationbigtextobject.Initialize(processBA);
_notificationbigtextobject.setBigContentTitle(_bigpicture.BigContentTitle /*String*/ );
_notificationbigtextobject.setBigText(_bigpicture.ContentText /*String*/ );
_notificationbigtextobject.setSummaryText(_bigpicture.SummaryText /*String*/ );
_xnb.SetStyle(_notificationbigtextobject.getObject());
 }else {
_bigpictureobject = new NotificationBigPictureStyle();
_bigpictureobject.Initialize(processBA);
_bigpictureobject.setBigContentTitle(_bigpicture.BigContentTitle /*String*/ );
_bigpictureobject.setSummaryText(_bigpicture.SummaryText /*String*/ );
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename /*String*/ (processBA,_bigpicture.BigPicture /*String*/ )) && anywheresoftware.b4a.keywords.Common.Not(_bigpicture.BigPicture /*String*/ .equalsIgnoreCase(""))) { 
_bigpictureobject.setBigPicture(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename /*String*/ (processBA,_bigpicture.BigPicture /*String*/ )).getObject());
 };
 } 
       catch (Exception e) {
			// A bitmap load failure leaves the style without a picture, but the notification is
			// still posted.
			processBA.setLastException(e); };
_xnb.SetStyle(_bigpictureobject.getObject());
 };
// All builder settings share one try block, so a failure here, such as a non-numeric ID at Notify,
// drops the notification and leaves only the recorded exception.
try {
_xnb.setTicker(_bigpicture.Ticker /*String*/ );
_xnb.setContentInfo(_bigpicture.ContentInfo /*String*/ );
_xnb.setContentText(_bigpicture.ContentText /*String*/ );
_xnb.setContentTitle(_bigpicture.ContentTitle /*String*/ );
_xnb.setPriority(_bigpicture.Priority /*int*/ );
_xnb.setAutoCancel(_bigpicture.AutoCancel /*boolean*/ );
try {
// The large icon comes from the cache file named after its URL; a missing or unreadable file is
// caught here, so the notification still posts without it.
if (anywheresoftware.b4a.keywords.Common.Not(_bigpicture.LargeIcon /*String*/ .trim().equalsIgnoreCase(""))) { 
_xnb.setLargeIcon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename /*String*/ (processBA,_bigpicture.LargeIcon /*String*/ )).getObject());
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
// A non-empty custom pattern turns the default vibration off; otherwise the default vibration is
// used.
if (_bigpicture.CustomVibrate /*long[]*/ .length!=0) { 
_xnb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_xnb.setCustomVibrate(_bigpicture.CustomVibrate /*long[]*/ );
 }else {
_xnb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
 };
// Fewer than three light values fall back to the default light; values after the third are
// ignored.
if (_bigpicture.SetCustomLight /*int[]*/ .length>2) { 
_xnb.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
_xnb.setCustomLight(_bigpicture.SetCustomLight /*int[]*/ [(int) (0)],_bigpicture.SetCustomLight /*int[]*/ [(int) (1)],_bigpicture.SetCustomLight /*int[]*/ [(int) (2)]);
 }else {
_xnb.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
 };
// An action is added only when both its title and its tag are non-empty; it targets the
// notificationlauncher module and carries the tag.
if ((anywheresoftware.b4a.keywords.Common.Not(_bigpicture.Action1Title /*String*/ .equalsIgnoreCase("")) && anywheresoftware.b4a.keywords.Common.Not(_bigpicture.Action1Tag /*String*/ .equalsIgnoreCase("")))) { 
if (_bigpicture.Action1Title /*String*/ .equalsIgnoreCase("")) {
_xnb.AddAction2(processBA,"action1",_bigpicture.Action1Title /*String*/ ,_bigpicture.Action1Tag /*String*/ ,(Object)(mostCurrent._notificationlauncher.getObject()));
 }else {
_xnb.AddAction2(processBA,"",_bigpicture.Action1Title /*String*/ ,_bigpicture.Action1Tag /*String*/ ,(Object)(mostCurrent._notificationlauncher.getObject()));
 };
 };
if (anywheresoftware.b4a.keywords.Common.Not(_bigpicture.Action2Title /*String*/ .equalsIgnoreCase("")) && anywheresoftware.b4a.keywords.Common.Not(_bigpicture.Action2Tag /*String*/ .equalsIgnoreCase(""))) { 
if (_bigpicture.Action2Title /*String*/ .equalsIgnoreCase("")) {
_xnb.AddAction2(processBA,"action2",_bigpicture.Action2Title /*String*/ ,_bigpicture.Action2Tag /*String*/ ,(Object)(mostCurrent._notificationlauncher.getObject()));
 }else {
_xnb.AddAction2(processBA,"",_bigpicture.Action2Title /*String*/ ,_bigpicture.Action2Tag /*String*/ ,(Object)(mostCurrent._notificationlauncher.getObject()));
 };
 };
if ((anywheresoftware.b4a.keywords.Common.Not(_bigpicture.Action3Title /*String*/ .equalsIgnoreCase("")) && anywheresoftware.b4a.keywords.Common.Not(_bigpicture.Action3Tag /*String*/ .equalsIgnoreCase("")))) { 
if (_bigpicture.Action3Title /*String*/ .equalsIgnoreCase("")) {
_xnb.AddAction2(processBA,"action3",_bigpicture.Action3Title /*String*/ ,_bigpicture.Action3Tag /*String*/ ,(Object)(mostCurrent._notificationlauncher.getObject()));
 }else {
_xnb.AddAction2(processBA,"",_bigpicture.Action3Title /*String*/ ,_bigpicture.Action3Tag /*String*/ ,(Object)(mostCurrent._notificationlauncher.getObject()));
 };
 };
// A non-empty Activity value names the activity that setActivity attaches to the notification.
if (anywheresoftware.b4a.keywords.Common.Not(_activity.equalsIgnoreCase(""))) { 
_xnb.setActivity(processBA,_activity);
 };
// Uses the resource named "icon" as the small icon, as the plain branch below does.
_xnb.setSmallIcon("icon");
// The ID text is parsed as a double and truncated, so "12" and "12.0" both give notification id
// 12.
_xnb.Notify(processBA,(int)(Double.parseDouble(_bigpicture.ID /*String*/ )));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
 };
 }else if(_title.equalsIgnoreCase("SILENT")) { 
// the body is a URI that is opened directly
try {
_un = new IntentWrapper();
_un.Initialize("android.intent.action.VIEW",_msg);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_un.getObject()));
 } 
       catch (Exception e) {
			try {
				processBA.setLastException(e);
			} catch (Exception e1) {
				processBA.setLastException(e1);
			}
 };
 }else {
// Plain notification using the raw title and body; tapping it opens main, and it is
// auto-cancelled.
_nw = new NotificationWrapper();
_nw.Initialize();
_nw.setIcon("icon");
_nw.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nw.SetInfo(processBA,BA.ObjectToString(_rm.GetData().Get((Object)("title"))),BA.ObjectToString(_rm.GetData().Get((Object)("body"))),mostCurrent._main.getObject());
// Every plain message reuses id 1, so a later one takes the place of an earlier one still on
// screen.
_nw.Notify((int) (1));
 };
return "";
}
/**
 * A refreshed token overwrites the stored one through _updatefcmtoken.
 */
public static String  _fm_tokenrefresh(String _token) throws Exception{
_updatefcmtoken(_token);
return "";
}
/**
 * Reads the long at position 0 of the named internal file, as written by _resetpushinfo; it
 * returns 0 when the file is missing or the read fails.
 */
public static long  _getpushlastdate(String _settingname) throws Exception{
RandomAccessFile _raf = null;
long _date = 0L;
try {
_raf = new RandomAccessFile();
_date = 0L;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingname)) { 
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingname,anywheresoftware.b4a.keywords.Common.False);
_date = _raf.ReadLong((long) (0));
_raf.Flush();
_raf.Close();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
return _date;
}
/**
 * Returns false when FirstRun.dat is missing; unparsable content is not caught here and propagates
 * to the caller.
 */
public static boolean  _isnotfirstrun() throws Exception{
boolean _isfirstrun = false;
File.TextReaderWrapper _tr = null;
String _content = "";
long _firstrundate = 0L;
dateutils._period _per = null;
_isfirstrun = false;
// true once more than six days have passed since the stored first run date
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"FirstRun.dat")) { 
_tr = new File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"FirstRun.dat").getObject()));
_content = _tr.ReadAll();
_tr.Close();
// The stored text is parsed as a number, the same tick format as DateTime.getNow.
_firstrundate = (long)(Double.parseDouble(_content));
_per = new dateutils._period();
_per = mostCurrent._dateutils._periodbetween(processBA,_firstrundate,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// For example, 7 days gives true, 6 days and 23 hours gives false, and any whole month or year
// gives true.
if (_per.Days>6 || _per.Months>0 || _per.Years>0) { 
_isfirstrun = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return _isfirstrun;
}
/**
 * Returns true when the named file is missing, so a push with no stored date counts as valid.
 */
public static boolean  _isvalidpush(String _settingname,int _expireafterhour) throws Exception{
boolean _x = false;
long _date = 0L;
dateutils._period _per = null;
_x = anywheresoftware.b4a.keywords.Common.True;
// false while no more than the given hours (and less than a day) have passed since the stored date
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingname)) { 
_date = _getpushlastdate(_settingname);
_per = new dateutils._period();
_per = mostCurrent._dateutils._periodbetween(processBA,_date,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// With expireafterhour 3: 2 hours since the stored date gives false, 5 hours gives true, and a
// full day or more gives true.
if (_per.Days<=0 && _per.Months<=0 && _per.Hours<=_expireafterhour) { 
_x = anywheresoftware.b4a.keywords.Common.False;
 };
return _x;
 }else {
return _x;
 }
}
/**
 * Creates the wrapper that _service_create initializes; it must run first, or that Initialize call
 * hits null.
 */
public static String  _process_globals() throws Exception{
_fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
/**
 * Sets the reference date read by _getpushlastdate and _isvalidpush: the old file is deleted, then
 * the current time is written at position 0.
 */
public static String  _resetpushinfo(String _settingname) throws Exception{
RandomAccessFile _raf = null;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingname)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingname);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
// store the current time as the new reference date
try {
_raf = new RandomAccessFile();
// The false argument opens the file writable, and a new file is created after the delete above.
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingname,anywheresoftware.b4a.keywords.Common.False);
_raf.WriteLong(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(long) (0));
_raf.Flush();
_raf.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
public static String  _service_create() throws Exception{
// The "fm" prefix routes the wrapper's events to _fm_messagearrived and _fm_tokenrefresh.
_fm.Initialize(processBA,"fm");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// When the intent is uninitialized or HandleIntent does not take it, the current token is stored
// instead, so an ordinary start still refreshes fcm_token.dat.
if (anywheresoftware.b4a.keywords.Common.Not(_startingintent.IsInitialized() && _fm.HandleIntent(_startingintent.getObject()))) { 
_updatefcmtoken(_fm.getToken());
 };
return "";
}
/**
 * Subscribes this device to the two package-named topics.
 */
public static String  _subscribetotopics() throws Exception{
_fm.SubscribeToTopic("com.quavovex.neginkhodro");
_fm.SubscribeToTopic("com.quavovex.neginkhodro.android");
return "";
}
/**
 * Replaces fcm_token.dat with the given token; the delete and the write each log their own
 * failure, and a failed delete does not stop the write.
 */
public static String  _updatefcmtoken(String _token) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcm_token.dat");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcm_token.dat",_token);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
return "";
}
}
