/*
 * Static helpers for an Android app. They read and write a local SQLite database through the one
 * connection held in mostCurrent._main._sql1, mapping rows to and from the nested record types.
 * They also convert Gregorian dates to Shamsi dates, format dates, times and durations, swap digit
 * and letter code points in text, and adjust views or read device facts through reflection. Most
 * readers start from a record reset by Initialize, fill it from the first row or from each row,
 * and return it or a Map keyed by ID in query order. When an exception is caught, those readers
 * record it and return whatever was filled before the failure. Most writers return an empty string
 * on success and the exception message on failure.
 */
package com.quavovex.neginkhodro;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.util.Arrays;

import wifi.MLwifi;

public class cpublic {
	/**
	 * Shared instance whose _main field supplies the SQL connection _sql1 and the cached typefaces
	 * used below. _main starts as null here, so it must be assigned before any database or font
	 * method runs; otherwise the first access throws a NullPointerException.
	 */
	private static cpublic mostCurrent = new cpublic();
	/**
	 * References to the other modules of the program; of these, the code shown reads only _main.
	 */
	public Common __c = null;
	public httputils2service _httputils2service = null;
	public dateutils _dateutils = null;
	public main _main = null;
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
	public purchasestatus _purchasestatus = null;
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
	 * Always throws, because the module is used only through its static methods and never as an
	 * object.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Agent record filled by _getagent, _getagents and _getallagents and written by _addagent and
	 * _updateagent. Initialize must run before use so the String fields start empty rather than
	 * null.
	 */
	public static class _agentstructure {
		public boolean IsInitialized;
		
public int ID;
public String Code;
public String Name;
public String City;
public int AgentType;
public String Address;
public String Phone;
public String Fax;
public double Lat;
public double Lon;
public int Status;
public String State;
public String PostalCode;
/**
 * Written to the UpdateDate column by _updateagent and as the fourteenth insert value by
 * _addagent. None of the readers in this module fills it back.
 */
public long LastUpdate;
/**
 * Kept as an int flag in the IsSelected column, and every reader copies it back unchanged.
 */
public int IsSelected;
public void Initialize() {
IsInitialized = true;
ID = 0;
Code = "";
Name = "";
City = "";
AgentType = 0;
Address = "";
Phone = "";
Fax = "";
Lat = 0;
Lon = 0;
Status = 0;
State = "";
PostalCode = "";
LastUpdate = 0L;
IsSelected = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Car record matched column for column by tblCar. _addcar inserts its fields by position in
 * declaration order, so adding or moving a field means changing the table and the insert together.
 */
public static class _carstructure {
		public boolean IsInitialized;
		
public int ID;
public String Title;
public int Year;
/**
 * The readers replace a NULL Tip with an empty string. _getcars also uses this field, together
 * with Year, to recognise the first row it handles.
 */
public String Tip;
public String Company;
public String Dim;
public String Weight;
public int FuelTank;
public String MotorType;
public String MotorValue;
public String MotorPower;
public String Torque;
public String GearBox;
public String FuelConsume;
public String Award;
public int MaxSpeed;
public String Desc;
public long AddDate;
public int Status;
/**
 * Also changed on its own by _updatecarlike.
 */
public int Liked;
public void Initialize() {
IsInitialized = true;
ID = 0;
Title = "";
Year = 0;
Tip = "";
Company = "";
Dim = "";
Weight = "";
FuelTank = 0;
MotorType = "";
MotorValue = "";
MotorPower = "";
Torque = "";
GearBox = "";
FuelConsume = "";
Award = "";
MaxSpeed = 0;
Desc = "";
AddDate = 0L;
Status = 0;
Liked = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Comment record whose fields are inserted by _addcomment in the column order that _checkdb uses
 * when it creates tblComments, with AddDate last.
 */
public static class _commentstructure {
		public boolean IsInitialized;
		
public int ID;
public String Comment;
public int Status;
public long AddDate;
public int Person_id;
public String City;
public String ProfileImage;
public String Alias;
public String Name;
public void Initialize() {
IsInitialized = true;
ID = 0;
Comment = "";
Status = 0;
AddDate = 0L;
Person_id = 0;
City = "";
ProfileImage = "";
Alias = "";
Name = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Used for both tblFAQ rows and tblUserFAQ rows. LastUpdaste carries the AddDate column in both
 * tables.
 */
public static class _faqstructure {
		public boolean IsInitialized;
		
public int ID;
public String Q;
public String A;
public String Cat;
public long LastUpdaste;
public void Initialize() {
IsInitialized = true;
ID = 0;
Q = "";
A = "";
Cat = "";
LastUpdaste = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Message record matching the six tblInbox columns that _checkdb creates, in the order _addinbox
 * inserts them.
 */
public static class _inboxstructure {
		public boolean IsInitialized;
		
public int ID;
public String Title;
public String Body;
public int UserID;
public int Status;
public long AddDate;
public void Initialize() {
IsInitialized = true;
ID = 0;
Title = "";
Body = "";
UserID = 0;
Status = 0;
AddDate = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _locationstructure {
		public boolean IsInitialized;
		
public double Latitude;
public double Longitude;
public float Accuracy;
public long LastTime;
public void Initialize() {
IsInitialized = true;
Latitude = 0;
Longitude = 0;
Accuracy = 0;
LastTime = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One route point produced by _mapsdecodepolyline, with coordinates in degrees and iPassed set to
 * 0 there.
 */
public static class _mapspointitem {
		public boolean IsInitialized;
		
public double dLatitude;
public double dLongitude;
public int iPassed;
public void Initialize() {
IsInitialized = true;
dLatitude = 0;
dLongitude = 0;
iPassed = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * News row. The stored Body has the literal text CRLF where line breaks belong, and _getnews and
 * _getnewsbyid turn it back into newlines.
 */
public static class _newsstructure {
		public boolean IsInitialized;
		
public int ID;
public String Title;
public String Body;
public String Link;
public long AddDate;
public void Initialize() {
IsInitialized = true;
ID = 0;
Title = "";
Body = "";
Link = "";
AddDate = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Settings for a big-picture notification. Initialize gives the vibration and light arrays zero
 * length instead of null, so code that reads their length also works on an unset record.
 */
public static class _notificationbigpicturestructure {
		public boolean IsInitialized;
		
public String ID;
public String BigContentTitle;
public String SummaryText;
public String BigPicture;
public String ContentInfo;
public String ContentText;
public String ContentTitle;
public long[] CustomVibrate;
public int[] SetCustomLight;
public boolean AutoCancel;
public String Action1Title;
public String Action1Tag;
public String Action2Title;
public String Action2Tag;
public String Action3Title;
public String Action3Tag;
public String Ticker;
public int Priority;
public String LargeIcon;
public String sActivity;
public void Initialize() {
IsInitialized = true;
BigContentTitle = "";
SummaryText = "";
BigPicture = "";
ContentInfo = "";
ContentText = "";
ContentTitle = "";
CustomVibrate = new long[0];
SetCustomLight = new int[0];
AutoCancel = false;
ID = "";
Action1Title = "";
Action1Tag = "";
Action2Title = "";
Action2Tag = "";
Action3Title = "";
Action3Tag = "";
Ticker = "";
Priority = 0;
LargeIcon = "";
sActivity = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Poll record. On write, _addpoll and _updatepoll join the Questions list with ';' into one
 * column; on read, _splitquestions splits it back into a List.
 */
public static class _pollstructure {
		public boolean IsInitialized;
		
public int ID;
public String Title;
public List Questions;
public int Status;
/**
 * Level and ExpireDate are only reset by Initialize; neither the poll writers nor _getpoll carry
 * them to or from the table.
 */
public int Level;
public long AddDate;
public long ExpireDate;
public void Initialize() {
IsInitialized = true;
ID = 0;
Title = "";
Questions = new List();
Status = 0;
AddDate = 0L;
Level = 0;
ExpireDate = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _polloptionstructure {
		public boolean IsInitialized;
		
public int ID;
public int Poll_ID;
public String OptionTitle;
public void Initialize() {
IsInitialized = true;
ID = 0;
Poll_ID = 0;
OptionTitle = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _profilestructure {
		public boolean IsInitialized;
		
public String Alias;
public int Gender;
public String BDate;
public String City;
public String ProfileImage;
public void Initialize() {
IsInitialized = true;
Alias = "";
Gender = 0;
BDate = "";
City = "";
ProfileImage = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _servicestructure {
		public boolean IsInitialized;
		
public String Data1;
public String Data2;
public String Data3;
public String Data4;
public String Data5;
public String Data6;
public void Initialize() {
IsInitialized = true;
Data1 = "";
Data2 = "";
Data3 = "";
Data4 = "";
Data5 = "";
Data6 = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Shamsi year, month and day, filled by _getfdate just before it formats them as text.
 */
public static class _shamsidate {
		public boolean IsInitialized;
		
public int iYear;
public int iMonth;
public int iDay;
public void Initialize() {
IsInitialized = true;
iYear = 0;
iMonth = 0;
iDay = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _statecitystructure {
		public boolean IsInitialized;
		
public String ID;
public int CityCode;
public String CityName;
public int SubCountryCode;
public String SubcountryName;
public void Initialize() {
IsInitialized = true;
ID = "";
CityCode = 0;
CityName = "";
SubCountryCode = 0;
SubcountryName = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * User row of tblUserInfo. _adduserdata always inserts Confirmed as 0, and only _validateuser or
 * _validateuserbyvin change it afterwards.
 */
public static class _userstructure {
		public boolean IsInitialized;
		
public int ID;
public String Name;
public String Mobile;
public String Email;
public String VIN;
public long LastAccess;
/**
 * The readers fetch this column with GetLong and turn the number back into text.
 */
public String DeviceID;
public int Confirmed;
public String Car;
public void Initialize() {
IsInitialized = true;
ID = 0;
Name = "";
Mobile = "";
Email = "";
VIN = "";
LastAccess = 0L;
DeviceID = "";
Confirmed = 0;
Car = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Inserts fifteen values by position, so their order must follow the columns of tblAgent; here
 * PostalCode comes before State, although the record declares the two the other way round. This is
 * the only writer that also logs the error message before returning it.
 */
public static String  _addagent(BA _ba,cpublic._agentstructure _agent) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblAgent VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_agent.ID),(Object)(_agent.Code),(Object)(_agent.Name),(Object)(_agent.City),(Object)(_agent.AgentType),(Object)(_agent.Address),(Object)(_agent.Phone),(Object)(_agent.Fax),(Object)(_agent.Lat),(Object)(_agent.Lon),(Object)(_agent.Status),(Object)(_agent.PostalCode),(Object)(_agent.State),(Object)(_agent.LastUpdate),(Object)(_agent.IsSelected)}));
 } 
       catch (Exception e18) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e18);
// setLastException stores the error on the process BA when this BA belongs to an activity, which
// is where Common.LastException reads it back on the next line.
Common.Log(Common.LastException(_ba).getMessage());
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Twenty positional values in record order, which must match the column order of tblCar. Returns
 * the exception message on failure, without logging it.
 */
public static String  _addcar(BA _ba,cpublic._carstructure _car) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblCar VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_car.ID),(Object)(_car.Title),(Object)(_car.Year),(Object)(_car.Tip),(Object)(_car.Company),(Object)(_car.Dim),(Object)(_car.Weight),(Object)(_car.FuelTank),(Object)(_car.MotorType),(Object)(_car.MotorValue),(Object)(_car.MotorPower),(Object)(_car.Torque),(Object)(_car.GearBox),(Object)(_car.FuelConsume),(Object)(_car.Award),(Object)(_car.MaxSpeed),(Object)(_car.Desc),(Object)(_car.AddDate),(Object)(_car.Status),(Object)(_car.Liked)}));
 } 
       catch (Exception e31) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e31);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Nine values in the column order that _checkdb gives tblComments, with AddDate last.
 */
public static String  _addcomment(BA _ba,cpublic._commentstructure _comment) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblComments VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_comment.ID),(Object)(_comment.Comment),(Object)(_comment.Status),(Object)(_comment.Person_id),(Object)(_comment.City),(Object)(_comment.ProfileImage),(Object)(_comment.Alias),(Object)(_comment.Name),(Object)(_comment.AddDate)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Five values: ID, question, answer, category, and LastUpdaste in the AddDate slot.
 */
public static String  _addfaq(BA _ba,cpublic._faqstructure _faq) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblFAQ VALUES(?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_faq.ID),(Object)(_faq.Q),(Object)(_faq.A),(Object)(_faq.Cat),(Object)(_faq.LastUpdaste)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Six values matching the tblInbox layout created in _checkdb.
 */
public static String  _addinbox(BA _ba,cpublic._inboxstructure _inbox) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblInbox VALUES(?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_inbox.ID),(Object)(_inbox.Title),(Object)(_inbox.Body),(Object)(_inbox.UserID),(Object)(_inbox.Status),(Object)(_inbox.AddDate)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Same five values as _addfaq, but into tblUserFAQ, the table that _getmyfaq reads.
 */
public static String  _addmyfaq(BA _ba,cpublic._faqstructure _faq) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblUserFAQ VALUES(?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_faq.ID),(Object)(_faq.Q),(Object)(_faq.A),(Object)(_faq.Cat),(Object)(_faq.LastUpdaste)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
public static String  _addnews(BA _ba,cpublic._newsstructure _news) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblNews VALUES(?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_news.ID),(Object)(_news.Title),(Object)(_news.Body),(Object)(_news.Link),(Object)(_news.AddDate)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Stores a poll with its question list flattened into one text column.
 */
public static String  _addpoll(BA _ba,cpublic._pollstructure _poll) throws Exception{
String _opq = "";
int _f = 0;
try {
_opq = "";
{
					final double step4 = 1;
					final double limit4 = (double) (_poll.Questions.getSize()-1);
					// Joins the questions with ';'. For example, a list holding Yes and No builds
					// Yes;No; and the trailing separator is cut below. An empty list skips the
					// loop because the limit is -1, so the column gets an empty string.
					for (_f = (int) (0); (step4 > 0 && _f <= limit4) || (step4 < 0 && _f >= limit4); _f += step4) {
// A question that itself contains ';' comes back as two separate questions when _splitquestions
// reads the column.
_opq = _opq+BA.ObjectToString(_poll.Questions.Get(_f))+";";
 }
};
if (_opq.endsWith(";")) { 
_opq = _opq.substring((int) (0),_opq.length()-1);};
// The sixth value is always 0, whatever the record holds.
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblPoll VALUES(?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_poll.ID),(Object)(_poll.Title),(Object)(_opq),(Object)(_poll.Status),(Object)(_poll.AddDate),(Object)(0)}));
 } 
       catch (Exception e10) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e10);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Inserts eleven values. The eighth slot, Confirmed, is always 0 whatever the record holds, and
 * the last two columns get empty strings. The user becomes confirmed only later, through
 * _validateuser or _validateuserbyvin.
 */
public static String  _adduserdata(BA _ba,cpublic._userstructure _user) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblUserInfo VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_user.ID),(Object)(_user.Name),(Object)(_user.Mobile),(Object)(_user.Email),(Object)(_user.VIN),(Object)(_user.LastAccess),(Object)(_user.DeviceID),(Object)(0),(Object)(_user.Car),(Object)(""),(Object)("")}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Sets Status to 0 on the one vote row with this ID. There is no try block, so a database error
 * reaches the caller.
 */
public static String  _changevotestatus(BA _ba,int _voteid) throws Exception{
mostCurrent._main._sql1.ExecNonQuery("Update tblVote Set Status = 0 Where id = "+BA.NumberToString(_voteid));
return "";
}
/**
 * Creates tblComments and tblInbox when sqlite_master lists no table of that name, and leaves
 * existing tables untouched. Returns true on every path that completes; any SQL error propagates
 * to the caller.
 */
public static boolean  _checkdb(BA _ba) throws Exception{
boolean _result = false;
SQL.CursorWrapper _cursor1 = null;
_result = BA.ObjectToBoolean(true);
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblComments' and type='table';"));
if (_cursor1.getRowCount()==0) { 
// This column order must stay in step with the positional insert in _addcomment and with the
// column names read in _getcomments.
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE tblComments (id NUMERIC, Comment TEXT, Status NUMERIC, Person_id NUMERIC, City TEXT, ProfileImage TEXT, Alias TEXT, Name TEXT, AddDate NUMERIC);");
 };
// The same cursor wrapper is closed and then pointed at the second query.
_cursor1.Close();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblInbox' and type='table';"));
if (_cursor1.getRowCount()==0) { 
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE tblInbox (id NUMERIC, title TEXT, body TEXT, user_id NUMERIC, status NUMERIC, adddate NUMERIC);");
 };
_cursor1.Close();
return _result;
}
/**
 * Hands the check to MLwifi, passing the process BA when this BA has one.
 */
public static boolean  _checkforinternet(BA _ba) throws Exception{
return new MLwifi().isOnLine(_ba.processBA != null ? _ba.processBA : _ba);
}
/**
 * Parses text of the form {key=value,key=value} into a Map of strings.
 */
public static Map  _data2map(BA _ba,String _indata) throws Exception{
int _i = 0;
Map _returnmap = null;
String[] _pairlist = null;
String[] _pairs = null;
_i = 0;
_returnmap = new Map();
_returnmap.Initialize();
try {
// Splits on every comma, so a value that contains a comma is cut in two.
_pairlist = Regex.Split(",",_indata);
{
final int step5 = 1;
final int limit5 = (int) (_pairlist.length-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i += step5) {
// Braces are removed before the split on '=', but spaces are kept: {a=1, b=2} gives the keys a and
// " b" (with a leading space). A piece without '=' throws on index 1, and the catch then returns
// the pairs read so far.
_pairs = Regex.Split("=",_pairlist[_i].replace("{","").replace("}",""));
_returnmap.Put((Object)(_pairs[(int) (0)]),(Object)(_pairs[(int) (1)]));
 }
};
 } 
       catch (Exception e8) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e8); };
return _returnmap;
}
/**
 * Counts whole days from the first tick value to the second, floored: 36 hours gives 1, and minus
 * one hour gives -1. Setting the DateTime formats changes shared settings that later parsing and
 * formatting also use.
 */
public static int  _daysbetweendates(BA _ba,long _firstdate,long _seconddate) throws Exception{
long _datediff1 = 0L;
long _divider = 0L;
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_datediff1 = (long) (_seconddate-_firstdate);
_divider = (long) (24*60*60*1000);
return (int) (Common.Floor(_datediff1/(double)_divider));
}
/**
 * Builds yyyy-MM-dd by zero-padding the month and the day; for example, 5 March 2023 gives
 * 2023-03-05. Returns an empty string if any step throws.
 */
public static String  _decodedate(BA _ba,long _ticks) throws Exception{
String _result = "";
String _month = "";
String _day = "";
try {
_result = "";
_month = BA.NumberToString(DateTime.GetMonth(_ticks));
if (_month.length()==1) { 
_month = "0"+_month;};
_day = BA.NumberToString(DateTime.GetDayOfMonth(_ticks));
if (_day.length()==1) { 
_day = "0"+_day;};
_result = BA.NumberToString(DateTime.GetYear(_ticks))+"-"+_month+"-"+_day;
 } 
       catch (Exception e5) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5);
_result = ""; };
return _result;
}
/**
 * Zero-pads each part: the time 9:05:07 gives 09:05:07 with seconds and 09:05 without.
 */
public static String  _decodetime(BA _ba,long _ticks,boolean _hasseconds) throws Exception{
String _result = "";
String _h = "";
String _m = "";
String _s = "";
try {
_result = "";
_h = BA.NumberToString(DateTime.GetHour(_ticks));
if (_h.length()==1) { 
_h = "0"+_h;};
_m = BA.NumberToString(DateTime.GetMinute(_ticks));
if (_m.length()==1) { 
_m = "0"+_m;};
_s = BA.NumberToString(DateTime.GetSecond(_ticks));
if (_s.length()==1) { 
_s = "0"+_s;};
if (_hasseconds==Common.True) { 
_result = _h+":"+_m+":"+_s;
 }else {
_result = _h+":"+_m;
 };
 } 
       catch (Exception e12) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e12);
_result = ""; };
return _result;
}
/**
 * Where 1 = 1 matches every row, so all stored users are removed.
 */
public static String  _deleteuserdata(BA _ba) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("Delete From tblUserInfo Where 1 = 1");
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Maps the Unicode Arabic-Indic digits U+0660 to U+0669 to ASCII 0 to 9, one digit per step; other
 * characters pass through unchanged. A null input throws to the caller.
 */
public static String  _englishdigit(BA _ba,String _indata) throws Exception{
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x660))),"0");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x661))),"1");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x662))),"2");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x663))),"3");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x664))),"4");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x665))),"5");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x666))),"6");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x667))),"7");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x668))),"8");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x669))),"9");
_indata = _indata.replace(BA.ObjectToString(Common.Chr((int) (0x660))),"0");
return _indata;
}
/**
 * Turns each ASCII digit into the matching code point from U+0660 onward; for example, 2023
 * becomes four such digits. No replacement creates a new ASCII digit, so the order of the steps
 * does not matter.
 */
public static String  _farsidigit(BA _ba,String _indata) throws Exception{
_indata = _indata.replace("0",BA.ObjectToString(Common.Chr((int) (0x660))));
_indata = _indata.replace("1",BA.ObjectToString(Common.Chr((int) (0x661))));
_indata = _indata.replace("2",BA.ObjectToString(Common.Chr((int) (0x662))));
_indata = _indata.replace("3",BA.ObjectToString(Common.Chr((int) (0x663))));
_indata = _indata.replace("4",BA.ObjectToString(Common.Chr((int) (0x664))));
_indata = _indata.replace("5",BA.ObjectToString(Common.Chr((int) (0x665))));
_indata = _indata.replace("6",BA.ObjectToString(Common.Chr((int) (0x666))));
_indata = _indata.replace("7",BA.ObjectToString(Common.Chr((int) (0x667))));
_indata = _indata.replace("8",BA.ObjectToString(Common.Chr((int) (0x668))));
_indata = _indata.replace("9",BA.ObjectToString(Common.Chr((int) (0x669))));
_indata = _indata.replace("0",BA.ObjectToString(Common.Chr((int) (0x660))));
return _indata;
}
/**
 * Replaces every U+064A with U+06CC. The readers in this module run their text columns through it,
 * so both stored forms come out as U+06CC.
 */
public static String  _filterye(BA _ba,String _instr) throws Exception{
_instr = _instr.replace(BA.ObjectToString(Common.Chr((int) (0x064a))),BA.ObjectToString(Common.Chr((int) (0x06cc))));
return _instr;
}
/**
 * Rewrites the HTML numeric entity &#039;, an apostrophe, as a backtick in every Products name
 * that contains it. Errors are recorded and otherwise ignored.
 */
public static String  _fixbug1(BA _ba) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("Update products SET PName = replace( PName, '&#039;', '`' ) WHERE PName LIKE '%&#039;%'");
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4); };
return "";
}
/**
 * Inserts dashes into an eight-digit date: 20230521 gives 2023-05-21. Characters after the eighth
 * are dropped, and input shorter than eight characters throws StringIndexOutOfBoundsException to
 * the caller.
 */
public static String  _formatdate(BA _ba,String _indate) throws Exception{
return _indate.substring((int) (0),(int) (4))+"-"+_indate.substring((int) (4),(int) (6))+"-"+_indate.substring((int) (6),(int) (8));
}
/**
 * Decodes Base64 text into a UTF-8 string. If decoding throws, the exception is recorded and an
 * empty string is returned.
 */
public static String  _frombase64(BA _ba,String _instr) throws Exception{
try {
return new Base64().DecodeStoS(_instr,"UTF8");
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return "";
 }
}
/**
 * Calls System.gc through reflection with no arguments; any failure is recorded and ignored.
 */
public static String  _gc(BA _ba) throws Exception{
Reflection _r = null;
try {
_r = new Reflection();
_r.RunStaticMethod("java.lang.System","gc",(Object[])(Common.Null),(String[])(Common.Null));
 } 
       catch (Exception e3) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e3); };
return "";
}
/**
 * Returns the confirmed user with the highest ID. If no user is confirmed or the query fails, it
 * returns the Initialize defaults: ID 0 and empty strings.
 */
public static cpublic._userstructure  _getactiveuserdata(BA _ba) throws Exception{
cpublic._userstructure _user = null;
SQL.CursorWrapper _cursor1 = null;
_user = new cpublic._userstructure();
_user.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblUserInfo Where Confirmed = 1 Order By ID Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_user.ID = _cursor1.GetInt("id");
// If any read from here on throws, the catch returns the record with only the fields set before
// the failure.
_user.Name = _filterye(_ba,_cursor1.GetString("Name"));
_user.Mobile = _cursor1.GetString("Mobile");
_user.Email = _cursor1.GetString("EMail");
_user.VIN = _cursor1.GetString("VIN");
_user.DeviceID = BA.NumberToString(_cursor1.GetLong("DeviceID"));
_user.Confirmed = _cursor1.GetInt("Confirmed");
_user.Car = _cursor1.GetString("Car");
 };
_cursor1.Close();
 } 
       catch (Exception e14) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e14); };
return _user;
}
/**
 * Loads one agent by ID. An ID with no row, or a failing query, gives a record with the Initialize
 * defaults.
 */
public static cpublic._agentstructure  _getagent(BA _ba,int _agentid) throws Exception{
cpublic._agentstructure _agent = null;
SQL.CursorWrapper _cursor1 = null;
_agent = new cpublic._agentstructure();
_agent.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblAgent Where id = "+BA.NumberToString(_agentid)));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_agent.ID = _cursor1.GetInt("id");
_agent.Code = _cursor1.GetString("Code");
_agent.Address = _filterye(_ba,_cursor1.GetString("Address"));
_agent.Name = _filterye(_ba,_cursor1.GetString("Name"));
_agent.City = _filterye(_ba,_cursor1.GetString("City"));
_agent.State = _filterye(_ba,_cursor1.GetString("State"));
_agent.Phone = _cursor1.GetString("Phone");
_agent.Fax = _cursor1.GetString("Fax");
// A stored 0 means no fax or no postal code. Postal codes shorter than ten characters are also
// cleared, so a stored 12345 shows as empty.
if (_agent.Fax.equalsIgnoreCase("0")) { 
_agent.Fax = "";};
_agent.PostalCode = _cursor1.GetString("PostalCode");
if (_agent.PostalCode.equalsIgnoreCase("0")) { 
_agent.PostalCode = "";};
if (_agent.PostalCode.length()<10) { 
_agent.PostalCode = "";};
_agent.Lat = _cursor1.GetDouble("Lat");
// The coordinate is checked through its text form, and a value that fails IsNumber is replaced by
// 0.
if (Common.IsNumber(BA.NumberToString(_agent.Lat))==Common.False) { 
_agent.Lat = 0;};
_agent.Lon = _cursor1.GetDouble("Lon");
if (Common.IsNumber(BA.NumberToString(_agent.Lon))==Common.False) { 
_agent.Lon = 0;};
_agent.AgentType = _cursor1.GetInt("AgentType");
_agent.IsSelected = _cursor1.GetInt("IsSelected");
 };
_cursor1.Close();
 } 
       catch (Exception e34) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e34); };
return _agent;
}
/**
 * Builds one string from the agent's fields in a fixed order: Code, Address, Name, City, State,
 * Phone, Fax, PostalCode, Lat, Lon, AgentType, IsSelected. It hashes the UTF-8 bytes with MD5 and
 * returns the digest as Base64. Changing that order, the _filterye steps or the number formatting
 * changes the digest for the same row.
 */
public static String  _getagenthash(BA _ba,int _agentcode) throws Exception{
ByteConverter _bc = null;
Base64 _base64 = null;
CipherWrapper.MessageDigestWrapper _md = null;
SQL.CursorWrapper _cursor1 = null;
String _agentstr = "";
String _dstr = "";
byte[] _hash = null;
String _md5 = "";
_bc = new ByteConverter();
_base64 = new Base64();
_md = new CipherWrapper.MessageDigestWrapper();
_agentstr = "";
_dstr = "";
_cursor1 = new SQL.CursorWrapper();
// The int code is compared as quoted text, as in _isagentexists. When no row matches, nothing is
// appended, and the result is the digest of an empty string.
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblAgent Where Code = '"+BA.NumberToString(_agentcode)+"'"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_agentstr = _agentstr+_cursor1.GetString("Code");
_dstr = _cursor1.GetString("Address");
_dstr = _filterye(_ba,_dstr);
_agentstr = _agentstr+_dstr;
_dstr = _cursor1.GetString("Name");
_dstr = _filterye(_ba,_dstr);
_agentstr = _agentstr+_dstr;
_dstr = _cursor1.GetString("City");
_dstr = _filterye(_ba,_dstr);
_agentstr = _agentstr+_dstr;
_dstr = _cursor1.GetString("State");
_dstr = _filterye(_ba,_dstr);
_agentstr = _agentstr+_dstr;
_agentstr = _agentstr+_cursor1.GetString("Phone");
_agentstr = _agentstr+_cursor1.GetString("Fax");
_agentstr = _agentstr+_cursor1.GetString("PostalCode");
_agentstr = _agentstr+BA.NumberToString(_cursor1.GetDouble("Lat"));
_agentstr = _agentstr+BA.NumberToString(_cursor1.GetDouble("Lon"));
_agentstr = _agentstr+BA.NumberToString(_cursor1.GetInt("AgentType"));
_agentstr = _agentstr+BA.NumberToString(_cursor1.GetInt("IsSelected"));
 };
_cursor1.Close();
_hash = _md.GetMessageDigest(_bc.StringToBytes(_agentstr,"utf-8"),"MD5");
_md5 = _base64.EncodeBtoS(_hash,(int) (0),_hash.length);
return _md5;
}
/**
 * Returns the newest UpdateDate in tblAgent. If the table is empty or the query fails, it returns
 * a time three years before now.
 */
public static long  _getagentlastupdate(BA _ba) throws Exception{
long _result = 0L;
SQL.CursorWrapper _cursor1 = null;
// DateTime.Add takes years, months and days in that order, so -3 in the first slot means three
// years back.
_result = (long) (DateTime.Add(DateTime.getNow(),(int) (-3),(int) (0),(int) (0)));
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblAgent Order By UpdateDate Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetLong("UpdateDate");
 };
_cursor1.Close();
 } 
       catch (Exception e10) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e10); };
return _result;
}
/**
 * Lists active agents keyed by ID.
 */
public static Map  _getagents(BA _ba,String _states,int _agenttype) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._agentstructure _agent = null;
int _i = 0;
_states = _states.trim();
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
// A blank state lists every active agent and ignores _agenttype; with a state given, a type of 0
// means any type. The state is bound as a parameter, while the type is joined into the SQL as a
// number.
if (_states.equalsIgnoreCase("")) { 
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblAgent Where Status = 1 Order By Code"));
 }else if(_agenttype==0) { 
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery2("Select * FROM tblAgent Where State = ? AND Status = 1 Order By Code",new String[]{_states}));
 }else {
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery2("Select * FROM tblAgent Where State = ? AND AgentType = "+BA.NumberToString(_agenttype)+" AND Status = 1 Order By Code",new String[]{_states}));
 };
if (_cursor1.getRowCount()>0) { 
{
final int step26 = 1;
final int limit26 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i += step26) {
_cursor1.setPosition(_i);
_agent = new cpublic._agentstructure();
_agent.Initialize();
_agent.ID = _cursor1.GetInt("id");
_agent.Code = _cursor1.GetString("Code");
_agent.Address = _filterye(_ba,_cursor1.GetString("Address"));
_agent.Name = _filterye(_ba,_cursor1.GetString("Name"));
_agent.City = _filterye(_ba,_cursor1.GetString("City"));
_agent.State = _filterye(_ba,_cursor1.GetString("State"));
_agent.Phone = _cursor1.GetString("Phone");
_agent.Fax = _cursor1.GetString("Fax");
_agent.PostalCode = _cursor1.GetString("PostalCode");
_agent.Lat = _cursor1.GetDouble("Lat");
_agent.Lon = _cursor1.GetDouble("Lon");
_agent.AgentType = _cursor1.GetInt("AgentType");
_agent.IsSelected = _cursor1.GetInt("IsSelected");
if (Common.IsNumber(BA.NumberToString(_agent.Lat))==Common.False) { 
_agent.Lat = 0;};
if (Common.IsNumber(BA.NumberToString(_agent.Lon))==Common.False) { 
_agent.Lon = 0;};
// Entries keep the query's Code order. A repeated ID replaces the earlier value but keeps that
// entry's original position.
_datamap.Put((Object)(_agent.ID),(Object)(_agent));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e37) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e37); };
return _datamap;
}
/**
 * Returns the distinct State values in alphabetical order, for every agent regardless of Status,
 * as stored and without _filterye.
 */
public static List  _getagentsstate(BA _ba) throws Exception{
List _data = null;
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
_data = new List();
_data.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select Distinct(State) FROM tblAgent Order By State"));
if (_cursor1.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i += step6) {
_cursor1.setPosition(_i);
_data.Add((Object)(_cursor1.GetString("State")));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e10) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e10); };
return _data;
}
/**
 * Uses the same per-row mapping as _getagents, for every agent with Status 1, ordered by City.
 */
public static Map  _getallagents(BA _ba) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._agentstructure _agent = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblAgent Where Status = 1 Order By City"));
if (_cursor1.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i += step6) {
_cursor1.setPosition(_i);
_agent = new cpublic._agentstructure();
_agent.Initialize();
_agent.ID = _cursor1.GetInt("id");
_agent.Code = _cursor1.GetString("Code");
_agent.Address = _filterye(_ba,_cursor1.GetString("Address"));
_agent.Name = _filterye(_ba,_cursor1.GetString("Name"));
_agent.City = _filterye(_ba,_cursor1.GetString("City"));
_agent.State = _filterye(_ba,_cursor1.GetString("State"));
_agent.Phone = _cursor1.GetString("Phone");
_agent.Fax = _cursor1.GetString("Fax");
_agent.PostalCode = _cursor1.GetString("PostalCode");
_agent.Lat = _cursor1.GetDouble("Lat");
_agent.Lon = _cursor1.GetDouble("Lon");
_agent.AgentType = _cursor1.GetInt("AgentType");
_agent.IsSelected = _cursor1.GetInt("IsSelected");
if (Common.IsNumber(BA.NumberToString(_agent.Lat))==Common.False) { 
_agent.Lat = 0;};
if (Common.IsNumber(BA.NumberToString(_agent.Lon))==Common.False) { 
_agent.Lon = 0;};
_datamap.Put((Object)(_agent.ID),(Object)(_agent));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e35) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e35); };
return _datamap;
}
/**
 * Maps every stored user by ID, whatever their Confirmed value.
 */
public static Map  _getalluserdata(BA _ba) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._userstructure _user = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblUserInfo"));
if (_cursor1.getRowCount()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i += step7) {
_cursor1.setPosition(_i);
_user = new cpublic._userstructure();
_user.Initialize();
_user.ID = _cursor1.GetInt("id");
_user.Name = _filterye(_ba,_cursor1.GetString("Name"));
_user.Mobile = _cursor1.GetString("Mobile");
_user.Email = _cursor1.GetString("EMail");
_user.VIN = _cursor1.GetString("VIN");
_user.DeviceID = BA.NumberToString(_cursor1.GetLong("DeviceID"));
_user.Confirmed = _cursor1.GetInt("Confirmed");
_user.Car = _cursor1.GetString("Car");
_datamap.Put((Object)(_user.ID),(Object)(_user));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e28) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e28); };
return _datamap;
}
/**
 * Takes the latest of six table timestamps. If any of those tables is empty or its query fails,
 * that helper returns a time three years before now, so the result is at least that recent.
 * Comment and inbox timestamps are not part of the maximum.
 */
public static long  _getapplastupdate(BA _ba) throws Exception{
long _result = 0L;
long _k = 0L;
_result = (long) (0);
_k = (long) (0);
_k = _getpolllastupdate(_ba);
if (_k>_result) { 
_result = _k;};
_k = _getcarlastupdate(_ba);
if (_k>_result) { 
_result = _k;};
_k = _getagentlastupdate(_ba);
if (_k>_result) { 
_result = _k;};
_k = _getnewslastupdate(_ba);
if (_k>_result) { 
_result = _k;};
_k = _getfaqlastupdate(_ba);
if (_k>_result) { 
_result = _k;};
_k = _getuserfaqlastupdate(_ba);
if (_k>_result) { 
_result = _k;};
return _result;
}
/**
 * Loads one car by ID, trimming the text specifications.
 */
public static cpublic._carstructure  _getcar(BA _ba,int _carid) throws Exception{
cpublic._carstructure _car = null;
SQL.CursorWrapper _cursor1 = null;
_car = new cpublic._carstructure();
_car.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblCar Where id = "+BA.NumberToString(_carid)));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_car.ID = _cursor1.GetInt("id");
_car.Title = _cursor1.GetString("Title");
_car.Year = _cursor1.GetInt("Year");
_car.Tip = _cursor1.GetString("Tip");
if (_car.Tip== null) { 
_car.Tip = "";};
_car.Company = _cursor1.GetString("Company");
// Removes every space from Dim, so " 4 x 1.8 m " becomes 4x1.8m. A NULL in any of the trimmed
// columns throws here, and the catch returns the record filled up to that column.
_car.Dim = _cursor1.GetString("Dim").trim().replace(" ","");
_car.Weight = _cursor1.GetString("Weight").trim();
_car.FuelTank = _cursor1.GetInt("FuelTank");
_car.MotorType = _cursor1.GetString("MotorType").trim();
_car.MotorValue = _cursor1.GetString("MotorValue").trim();
_car.MotorPower = _cursor1.GetString("MotorPower").trim();
_car.Torque = _cursor1.GetString("Torque").trim();
_car.GearBox = _cursor1.GetString("GearBox").trim();
_car.FuelConsume = _cursor1.GetString("FuelConsume").trim();
_car.Award = _cursor1.GetString("Award");
_car.MaxSpeed = _cursor1.GetInt("MaxSpeed");
_car.Desc = _cursor1.GetString("Desc");
if (_car.Desc== null) { 
_car.Desc = "";};
_car.AddDate = _cursor1.GetLong("AddDate");
_car.Status = _cursor1.GetInt("Status");
_car.Liked = _cursor1.GetInt("Liked");
 };
_cursor1.Close();
 } 
       catch (Exception e14) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e14); };
return _car;
}
/**
 * A year of 0 picks the row with the highest ID for this title. Otherwise it takes the first row
 * the database returns for that title and year, since no order is given. Values are copied
 * untrimmed.
 */
public static cpublic._carstructure  _getcar2(BA _ba,String _carname,int _caryear) throws Exception{
cpublic._carstructure _car = null;
SQL.CursorWrapper _cursor1 = null;
_car = new cpublic._carstructure();
_car.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
if (_caryear==0) { 
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery2("Select * FROM tblCar Where Title = ? Order By ID Desc Limit 1",new String[]{_carname}));
 }else {
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery2("Select * FROM tblCar Where Title = ? AND Year = "+BA.NumberToString(_caryear),new String[]{_carname}));
 };
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_car.ID = _cursor1.GetInt("id");
_car.Title = _cursor1.GetString("Title");
_car.Year = _cursor1.GetInt("Year");
_car.Tip = _cursor1.GetString("Tip");
if (_car.Tip== null) { 
_car.Tip = "";};
_car.Company = _cursor1.GetString("Company");
_car.Dim = _cursor1.GetString("Dim");
_car.Weight = _cursor1.GetString("Weight");
_car.FuelTank = _cursor1.GetInt("FuelTank");
_car.MotorType = _cursor1.GetString("MotorType");
_car.MotorValue = _cursor1.GetString("MotorValue");
_car.MotorPower = _cursor1.GetString("MotorPower");
_car.Torque = _cursor1.GetString("Torque");
_car.GearBox = _cursor1.GetString("GearBox");
_car.FuelConsume = _cursor1.GetString("FuelConsume");
_car.Award = _cursor1.GetString("Award");
_car.MaxSpeed = _cursor1.GetInt("MaxSpeed");
_car.Desc = _cursor1.GetString("Desc");
if (_car.Desc== null) { 
_car.Desc = "";};
_car.AddDate = _cursor1.GetLong("AddDate");
_car.Status = _cursor1.GetInt("Status");
_car.Liked = _cursor1.GetInt("Liked");
 };
_cursor1.Close();
 } 
       catch (Exception e38) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e38); };
return _car;
}
/**
 * Returns the newest AddDate in tblCar, falling back to three years before now as in
 * _getagentlastupdate.
 */
public static long  _getcarlastupdate(BA _ba) throws Exception{
long _result = 0L;
SQL.CursorWrapper _cursor1 = null;
_result = (long) (DateTime.Add(DateTime.getNow(),(int) (-3),(int) (0),(int) (0)));
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblCar Order By AddDate Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetLong("AddDate");
 };
_cursor1.Close();
 } 
       catch (Exception e7) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e7); };
return _result;
}
/**
 * Maps fixed car IDs to model labels. BA.switchObjectToInt returns the position of the matching
 * value in its list, so case 9 is ID 21 and case 11 is ID 110. Any other ID gives an empty string.
 */
public static String  _getcarname(BA _ba,int _carid) throws Exception{
String _result = "";
_result = "";
switch (BA.switchObjectToInt(_carid,(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (21),(int) (22),(int) (110),(int) (111),(int) (112),(int) (113),(int) (114))) {
case 0: {
_result = "Prado 3-Door";
 break; }
case 1: {
_result = "Prado 5-Door";
 break; }
case 2: {
_result = "FJ Cruiser";
 break; }
case 3: {
_result = "RAV4";
 break; }
case 4: {
_result = "Fortuner";
 break; }
case 5: {
_result = "Hilux";
 break; }
case 6: {
_result = "Hiace";
 break; }
case 7: {
_result = "Previa";
 break; }
case 8: {
_result = "Aurion";
 break; }
case 9: {
_result = "ES 250";
 break; }
case 10: {
_result = "CT 200";
 break; }
case 11: {
_result = "GT86";
 break; }
case 12: {
_result = "Yaris Hatchback";
 break; }
case 13: {
_result = "Yaris Sedan";
 break; }
case 14: {
_result = "Corolla";
 break; }
case 15: {
_result = "Camry";
 break; }
}
;
return _result;
}
/**
 * Reads every row with this title, newest year first, and keeps only the rows from the first year
 * seen. For example, rows for 2021, 2021 and 2019 keep the two 2021 rows, keyed by ID.
 */
public static Map  _getcars(BA _ba,String _carname) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
int _lastcaryear = 0;
String _lastcargen = "";
cpublic._carstructure _car = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery2("Select * FROM tblCar Where Title = ? Order By Year Desc",new String[]{_carname}));
if (_cursor1.getRowCount()>0) { 
_lastcaryear = (int) (0);
_lastcargen = "";
{
final int step9 = 1;
final int limit9 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i += step9) {
_cursor1.setPosition(_i);
// The first row is recognised because _lastcargen is still empty and _lastcaryear is still 0.
// Storing that row's Tip and Year sends later rows to the other branch, unless that row had an
// empty Tip and a Year of 0.
if (_lastcargen.equals("") && _lastcaryear==0) { 
_car = new cpublic._carstructure();
_car.Initialize();
_car.ID = _cursor1.GetInt("id");
_car.Title = _cursor1.GetString("Title");
_car.Year = _cursor1.GetInt("Year");
_car.Tip = _cursor1.GetString("Tip");
if (_car.Tip== null) { 
_car.Tip = "";};
_car.Company = _cursor1.GetString("Company");
_car.Dim = _cursor1.GetString("Dim");
_car.Weight = _cursor1.GetString("Weight");
_car.FuelTank = _cursor1.GetInt("FuelTank");
_car.MotorType = _cursor1.GetString("MotorType");
_car.MotorValue = _cursor1.GetString("MotorValue");
_car.MotorPower = _cursor1.GetString("MotorPower");
_car.Torque = _cursor1.GetString("Torque");
_car.GearBox = _cursor1.GetString("GearBox");
_car.FuelConsume = _cursor1.GetString("FuelConsume");
_car.Award = _cursor1.GetString("Award");
_car.MaxSpeed = _cursor1.GetInt("MaxSpeed");
_car.Desc = _cursor1.GetString("Desc");
if (_car.Desc== null) { 
_car.Desc = "";};
_car.AddDate = _cursor1.GetLong("AddDate");
_car.Status = _cursor1.GetInt("Status");
_car.Liked = _cursor1.GetInt("Liked");
_datamap.Put((Object)(_car.ID),(Object)(_car));
_lastcargen = _car.Tip;
_lastcaryear = _car.Year;
 }else {
_car = new cpublic._carstructure();
_car.Initialize();
_car.ID = _cursor1.GetInt("id");
_car.Title = _cursor1.GetString("Title");
_car.Year = _cursor1.GetInt("Year");
_car.Tip = _cursor1.GetString("Tip");
if (_car.Tip== null) { 
_car.Tip = "";};
_car.Company = _cursor1.GetString("Company");
_car.Dim = _cursor1.GetString("Dim");
_car.Weight = _cursor1.GetString("Weight");
_car.FuelTank = _cursor1.GetInt("FuelTank");
_car.MotorType = _cursor1.GetString("MotorType");
_car.MotorValue = _cursor1.GetString("MotorValue");
_car.MotorPower = _cursor1.GetString("MotorPower");
_car.Torque = _cursor1.GetString("Torque");
_car.GearBox = _cursor1.GetString("GearBox");
_car.FuelConsume = _cursor1.GetString("FuelConsume");
_car.Award = _cursor1.GetString("Award");
_car.MaxSpeed = _cursor1.GetInt("MaxSpeed");
_car.Desc = _cursor1.GetString("Desc");
if (_car.Desc== null) { 
_car.Desc = "";};
_car.AddDate = _cursor1.GetLong("AddDate");
_car.Status = _cursor1.GetInt("Status");
_car.Liked = _cursor1.GetInt("Liked");
// Rows from other years are read but not stored.
if (_car.Year==_lastcaryear) { 
_datamap.Put((Object)(_car.ID),(Object)(_car));};
 };
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e46) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e46); };
return _datamap;
}
/**
 * Group By Title returns one active row per model title; which row of each group fills the other
 * columns is left to SQLite.
 */
public static Map  _getcarsbycompany(BA _ba,String _carcompany) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._carstructure _car = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery2("Select * From tblCar Where Company = ? AND Status = 1 Group By Title",new String[]{_carcompany}));
if (_cursor1.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i += step8) {
_cursor1.setPosition(_i);
_car = new cpublic._carstructure();
_car.Initialize();
_car.ID = _cursor1.GetInt("id");
_car.Title = _cursor1.GetString("Title");
_car.Year = _cursor1.GetInt("Year");
_car.Tip = _cursor1.GetString("Tip");
if (_car.Tip== null) { 
_car.Tip = "";};
_car.Company = _cursor1.GetString("Company");
_car.Dim = _cursor1.GetString("Dim");
_car.Weight = _cursor1.GetString("Weight");
_car.FuelTank = _cursor1.GetInt("FuelTank");
_car.MotorType = _cursor1.GetString("MotorType");
_car.MotorValue = _cursor1.GetString("MotorValue");
_car.MotorPower = _cursor1.GetString("MotorPower");
_car.Torque = _cursor1.GetString("Torque");
_car.GearBox = _cursor1.GetString("GearBox");
_car.FuelConsume = _cursor1.GetString("FuelConsume");
_car.Award = _cursor1.GetString("Award");
_car.MaxSpeed = _cursor1.GetInt("MaxSpeed");
_car.Desc = _cursor1.GetString("Desc");
if (_car.Desc== null) { 
_car.Desc = "";};
_car.AddDate = _cursor1.GetLong("AddDate");
_car.Status = _cursor1.GetInt("Status");
_car.Liked = _cursor1.GetInt("Liked");
_datamap.Put((Object)(_car.ID),(Object)(_car));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e40) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e40); };
return _datamap;
}
/**
 * Returns the category name, or an empty string when the ID has no row or the query throws. The
 * cursor is closed after the try block.
 */
public static String  _getcategoryname(BA _ba,int _cid) throws Exception{
String _result = "";
SQL.CursorWrapper _cursor1 = null;
_result = "";
_cursor1 = new SQL.CursorWrapper();
try {
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM Category Where PCategoryID = "+BA.NumberToString(_cid)));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetString("PCategoryName");
 };
 } 
       catch (Exception e9) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e9);
_result = ""; };
_cursor1.Close();
return _result;
}
/**
 * Returns Max(AddDate) of tblComments, falling back to six months before now. If the single result
 * cannot be parsed as a number, as with an empty table, the catch keeps the fallback.
 */
public static long  _getcommentlastupdate(BA _ba) throws Exception{
long _result = 0L;
_result = (long) (DateTime.Add(DateTime.getNow(),(int) (0),(int) (-6),(int) (0)));
try {
_result = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(AddDate) FROM tblComments")));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4); };
return _result;
}
/**
 * Lists only comments with Status 1, newest first, keyed by ID.
 */
public static Map  _getcomments(BA _ba) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._commentstructure _comment = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblComments Where Status = 1 Order By AddDate Desc"));
if (_cursor1.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i += step6) {
_cursor1.setPosition(_i);
_comment = new cpublic._commentstructure();
_comment.Initialize();
_comment.ID = _cursor1.GetInt("id");
_comment.Comment = _cursor1.GetString("Comment");
_comment.Name = _cursor1.GetString("Name");
_comment.Alias = _cursor1.GetString("Alias");
_comment.City = _cursor1.GetString("City");
_comment.Person_id = _cursor1.GetInt("Person_id");
_comment.ProfileImage = _cursor1.GetString("ProfileImage");
_comment.Status = _cursor1.GetInt("Status");
_comment.AddDate = _cursor1.GetLong("AddDate");
_datamap.Put((Object)(_comment.ID),(Object)(_comment));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e25) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e25); };
return _datamap;
}
/**
 * Loads the typeface from the assets on first use and caches it in a field of main; later calls
 * return the cached object. An asset that cannot be loaded throws to the caller.
 */
public static TypefaceWrapper  _getcustomfont1(BA _ba) throws Exception{
if (mostCurrent._main._ffont1.IsInitialized()) { 
return mostCurrent._main._ffont1;
 }else {
mostCurrent._main._ffont1.setObject(TypefaceWrapper.LoadFromAssets("trebucbd.ttf"));
return mostCurrent._main._ffont1;
 }
}
/**
 * Uses the same load-once caching as _getcustomfont1, with its own field of main.
 */
public static TypefaceWrapper  _getdefaultboldfont(BA _ba) throws Exception{
if (mostCurrent._main._fbfont.IsInitialized()) { 
return mostCurrent._main._fbfont;
 }else {
mostCurrent._main._fbfont.setObject(TypefaceWrapper.LoadFromAssets("yekanbold.ttf"));
return mostCurrent._main._fbfont;
 }
}
/**
 * Uses the same load-once caching as _getcustomfont1, with its own field of main.
 */
public static TypefaceWrapper  _getdefaultfont(BA _ba) throws Exception{
if (mostCurrent._main._ffont.IsInitialized()) { 
return mostCurrent._main._ffont;
 }else {
mostCurrent._main._ffont.setObject(TypefaceWrapper.LoadFromAssets("iransansexpanded.ttf"));
return mostCurrent._main._ffont;
 }
}
/**
 * Below API level 9, the ID is a random number kept in the internal file __id, so it stays the
 * same across runs. From API level 9 on, it is Build.SERIAL, read through reflection.
 */
public static String  _getdeviceid(BA _ba) throws Exception{
Reflection _m = null;
String _id = "";
int _i = 0;
_m = new Reflection();
_id = "";
if ((int)(BA.ObjectToNumber(_m.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
if (File.Exists(File.getDirInternal(),"__id")) { 
_id = File.ReadString(File.getDirInternal(),"__id");
 }else {
// Common.Rnd excludes its upper bound, so the stored number always lies between 0x10000000 and
// 0x7fffffff.
_i = Common.Rnd((int) (0x10000000),(int) (0x7fffffff));
File.WriteString(File.getDirInternal(),"__id",BA.NumberToString(_i));
_id = BA.NumberToString(_i);
 };
 }else {
_id = BA.ObjectToString(_m.GetStaticField("android.os.Build","SERIAL"));
 };
return _id;
}
/**
 * Returns the screen diagonal in inches, treating 160 density-independent units as one inch. For
 * example, 1080 by 1920 pixels at scale 3 gives 2.25 and 4 inches for the sides, and a diagonal of
 * about 4.59.
 */
public static float  _getdevicephysicalsize(BA _ba) throws Exception{
LayoutValues _lv = null;
_lv = new LayoutValues();
_lv = Common.GetDeviceLayoutValues(_ba);
return (float) (Common.Sqrt(Common.Power(_lv.Height/(double)_lv.Scale/(double)160,2)+Common.Power(_lv.Width/(double)_lv.Scale/(double)160,2)));
}
/**
 * A blank category lists every FAQ; otherwise only rows of that category, bound as a parameter.
 * Rows come newest ID first and are keyed by ID.
 */
public static Map  _getfaq(BA _ba,String _cat) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._faqstructure _faq = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
if (_cat.trim().equalsIgnoreCase("")) { 
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblFAQ Order By ID Desc"));
 }else {
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery2("Select * FROM tblFAQ Where Cat = ? Order By ID Desc",new String[]{_cat}));
 };
if (_cursor1.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i += step8) {
_cursor1.setPosition(_i);
_faq = new cpublic._faqstructure();
_faq.Initialize();
_faq.ID = _cursor1.GetInt("id");
// Literal CRLF markers in the stored text become newlines before the letter filter runs.
_faq.Q = _filterye(_ba,_cursor1.GetString("Q").replace("CRLF","\n"));
_faq.A = _filterye(_ba,_cursor1.GetString("A").replace("CRLF","\n"));
_faq.Cat = _filterye(_ba,_cursor1.GetString("Cat"));
_faq.LastUpdaste = _cursor1.GetLong("AddDate");
_datamap.Put((Object)(_faq.ID),(Object)(_faq));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e30) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e30); };
return _datamap;
}
/**
 * Returns the newest AddDate in tblFAQ, with the three-year fallback.
 */
public static long  _getfaqlastupdate(BA _ba) throws Exception{
long _result = 0L;
SQL.CursorWrapper _cursor1 = null;
_result = (long) (DateTime.Add(DateTime.getNow(),(int) (-3),(int) (0),(int) (0)));
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblFAQ Order By AddDate Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetLong("AddDate");
 };
_cursor1.Close();
 } 
       catch (Exception e7) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e7); };
return _result;
}
// Converts a Gregorian "yyyy-MM-dd" date into a Shamsi "yyyy/MM/dd" string.
public static String  _getfdate(BA _ba,String _gregorianstrdate,boolean _times) throws Exception{
int[] _x = null;
int[] _y = null;
cpublic._shamsidate _s = null;
String[] _parts = null;
int _iyd = 0;
int _id = 0;
int _im = 0;
long _gd = 0L;
int _gyear = 0;
int _ldp = 0;
String _year = "";
String _month = "";
String _day = "";
// _x holds the number of days before each month in a common year, and _y the same in a leap year;
// for March, at index 2, they hold 59 and 60.
_x = new int[((int) (12))];
_y = new int[((int) (12))];
_s = new cpublic._shamsidate();
_x[(int) (0)] = (int) (0);
_x[(int) (1)] = (int) (31);
_x[(int) (2)] = (int) (59);
_x[(int) (3)] = (int) (90);
_x[(int) (4)] = (int) (120);
_x[(int) (5)] = (int) (151);
_x[(int) (6)] = (int) (181);
_x[(int) (7)] = (int) (212);
_x[(int) (8)] = (int) (243);
_x[(int) (9)] = (int) (273);
_x[(int) (10)] = (int) (304);
_x[(int) (11)] = (int) (334);
_y[(int) (0)] = (int) (0);
_y[(int) (1)] = (int) (31);
_y[(int) (2)] = (int) (60);
_y[(int) (3)] = (int) (91);
_y[(int) (4)] = (int) (121);
_y[(int) (5)] = (int) (152);
_y[(int) (6)] = (int) (182);
_y[(int) (7)] = (int) (213);
_y[(int) (8)] = (int) (244);
_y[(int) (9)] = (int) (274);
_y[(int) (10)] = (int) (305);
_y[(int) (11)] = (int) (335);
// Only the part before the first space is parsed, so a trailing time such as 10:30:00 is ignored.
_parts = Regex.Split("[ ]",_gregorianstrdate);
// This changes the shared DateTime date format, which later parsing and formatting elsewhere also
// use.
DateTime.setDateFormat("yyyy-MM-dd");
if (_parts.length==0) { 
_gd = DateTime.DateParse(_gregorianstrdate);
 }else {
_gd = DateTime.DateParse(_parts[(int) (0)]);
 };
_id = (int) (DateTime.GetDayOfMonth(_gd));
_im = (int) (DateTime.GetMonth(_gd));
_gyear = (int) (DateTime.GetYear(_gd));
// _iyd becomes the day number within the Gregorian year: 21 March 2023 gives 59 + 21 = 80.
if (_miladiisleap(_ba,_gyear)) { 
_iyd = (int) (_y[_im-1]+_id);
 }else {
_iyd = (int) (_x[_im-1]+_id);
 };
// _ldp is the offset used below for dates before the Shamsi new year: 11 when the previous
// Gregorian year was a leap year, otherwise 10.
if (_miladiisleap(_ba,_gyear-1)) { 
_ldp = (int) (11);
 }else {
_ldp = (int) (10);
 };
// Here day 80, which is 79 + 1, starts the Shamsi year. For 21 March 2023, 80 - 79 = 1 and 1 % 31
// = 1, giving month 1, day 1 and year 2023 - 621 = 1402, so 1402/01/01. In 2024, a leap year, the
// same happens on 20 March.
if (_iyd>79) { 
_iyd = (int) (_iyd-79);
// The first six Shamsi months are taken as 31 days. A remainder of 0 is the last day of a month,
// so day 31 becomes month 1, day 31, not month 2, day 0.
if (_iyd<=186) { 
switch (BA.switchObjectToInt(_iyd%31,(int) (0))) {
case 0: {
_im = (int) (Common.Floor(_iyd/(double)31));
_id = (int) (31);
 break; }
default: {
_im = (int) (Common.Floor(_iyd/(double)31)+1);
_id = (int) (_iyd%31);
 break; }
}
;
_iyd = (int) (_gyear-621);
 }else {
// From day 187 on, months are 30 days long, starting at month 7. 1 October 2023 is day 274: 274 -
// 79 = 195 and 195 - 186 = 9, giving 1402/07/09.
_iyd = (int) (_iyd-186);
switch (BA.switchObjectToInt(_iyd%30,(int) (0))) {
case 0: {
_im = (int) (Common.Floor(_iyd/(double)30)+6);
_id = (int) (30);
 break; }
default: {
_im = (int) (Common.Floor(_iyd/(double)30)+7);
_id = (int) (_iyd%30);
 break; }
}
;
_iyd = (int) (_gyear-621);
 };
 }else {
// Days up to 79 still belong to the previous Shamsi year. 1 January 2023 is day 1, and 1 + 10 =
// 11, giving month 10, day 11 and year 2023 - 622 = 1401, so 1401/10/11.
_iyd = (int) (_iyd+_ldp);
switch (BA.switchObjectToInt(_iyd%30,(int) (0))) {
case 0: {
_im = (int) (Common.Floor(_iyd/(double)30)+9);
_id = (int) (30);
 break; }
default: {
_im = (int) (Common.Floor(_iyd/(double)30)+10);
_id = (int) (_iyd%30);
 break; }
}
;
_iyd = (int) (_gyear-622);
 };
_s.iYear = _iyd;
_s.iMonth = _im;
_s.iDay = _id;
_year = BA.NumberToString(_s.iYear);
_month = BA.NumberToString(_s.iMonth);
_day = BA.NumberToString(_s.iDay);
// Month and day are padded to two digits; the year is written as computed.
return _year+"/"+(_month.length()==1 ? "0"+_month : _month)+"/"+(_day.length()==1 ? "0"+_day : _day);
}
// Alternative Gregorian to Shamsi conversion based on month offset tables.
public static String  _getfdate_(BA _ba,String _gregorianstrdate,boolean _times) throws Exception{
String[] _parts = null;
int[] _monthsglob_sf = null;
int[] _monthsglob_spf = null;
long _gd = 0L;
String _gd_j = "";
String _gd_m = "";
String _gd_y = "";
String _gl = "";
String _gl2 = "";
String _gy = "";
String _cycle = "";
String _gs = "";
String _durgoh = "";
String _sh_jm = "";
String _daylimit = "";
String _dayoffset = "";
String _sh_jd = "";
String _half = "";
String _nextmonth = "";
// Only the part before the first space is parsed as yyyy-MM-dd.
_parts = Regex.Split("[ ]",_gregorianstrdate);
_monthsglob_sf = new int[((int) (12))];
_monthsglob_spf = new int[((int) (12))];
// For each Gregorian month, _monthsglob_sf gives the last day that still lies in the Shamsi month
// running on the 1st, and _monthsglob_spf gives the Shamsi day number of that 1st, before any leap
// adjustment. For April, the 1st is day 12 and the 20th is the last day of that Shamsi month.
_monthsglob_sf[(int) (0)] = (int) (20);
_monthsglob_sf[(int) (1)] = (int) (19);
_monthsglob_sf[(int) (2)] = (int) (20);
_monthsglob_sf[(int) (3)] = (int) (20);
_monthsglob_sf[(int) (4)] = (int) (21);
_monthsglob_sf[(int) (5)] = (int) (21);
_monthsglob_sf[(int) (6)] = (int) (22);
_monthsglob_sf[(int) (7)] = (int) (22);
_monthsglob_sf[(int) (8)] = (int) (22);
_monthsglob_sf[(int) (9)] = (int) (22);
_monthsglob_sf[(int) (10)] = (int) (21);
_monthsglob_sf[(int) (11)] = (int) (21);
_monthsglob_spf[(int) (0)] = (int) (11);
_monthsglob_spf[(int) (1)] = (int) (12);
_monthsglob_spf[(int) (2)] = (int) (10);
_monthsglob_spf[(int) (3)] = (int) (12);
_monthsglob_spf[(int) (4)] = (int) (11);
_monthsglob_spf[(int) (5)] = (int) (11);
_monthsglob_spf[(int) (6)] = (int) (10);
_monthsglob_spf[(int) (7)] = (int) (10);
_monthsglob_spf[(int) (8)] = (int) (10);
_monthsglob_spf[(int) (9)] = (int) (9);
_monthsglob_spf[(int) (10)] = (int) (10);
_monthsglob_spf[(int) (11)] = (int) (10);
DateTime.setDateFormat("yyyy-MM-dd");
_gd = DateTime.DateParse(_parts[(int) (0)]);
_gd_j = BA.NumberToString(DateTime.GetDayOfMonth(_gd));
_gd_m = BA.NumberToString(DateTime.GetMonth(_gd));
_gd_y = BA.NumberToString(DateTime.GetYear(_gd));
_gl = BA.NumberToString(0);
_gl2 = BA.NumberToString(0);
// _gl is 1 for a Gregorian leap year: divisible by 4, except centuries not divisible by 400.
if (Double.parseDouble(_gd_y)%4==0) { 
_gl = BA.NumberToString(1);};
if (Double.parseDouble(_gd_y)%100==0 && Double.parseDouble(_gd_y)%400!=0) { 
_gl = BA.NumberToString(0);};
_gy = BA.NumberToString(Double.parseDouble(_gd_y)-622);
// _cycle places the year in a 33-year cycle counted from the Gregorian year minus 622, minus 22.
// _gl2 becomes 1 when that position is a multiple of 4 other than 32. For 2023: 1401 - 22 = 1379,
// 1379 % 33 = 26, so _gl2 stays 0.
_cycle = BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(_gy)-22))%33);
if (Double.parseDouble(_cycle)%4==0 && !_cycle.equals(BA.NumberToString(32))) { 
_gl2 = BA.NumberToString(1);};
// This value equals _gs below and is discarded.
BA.NumberToString(Bit.Not((int) (Double.parseDouble(_gl2)-2))+Bit.Not((int) (Double.parseDouble(_gl)-2))*2);
// _gs is (1 - _gl) * 2 + (1 - _gl2). It is 0 when both flags are 1, 1 when only _gl is 1, 2 when
// only _gl2 is 1, and 3 when neither is. A 0 first sets _durgoh for March and is then treated as
// 3. All values are kept as strings and compared as text.
_gs = BA.NumberToString((Double.parseDouble(_gl)-2+1)*-1*2+(Double.parseDouble(_gl2)-2+1)*-1);
_durgoh = BA.NumberToString(0);
if (_gs.equals(BA.NumberToString(0)) && _gd_m.equals(BA.NumberToString(3))) { 
_durgoh = BA.NumberToString(1);};
if (_gs.equals(BA.NumberToString(0))) { 
_gs = BA.NumberToString(3);};
// Computes the Shamsi month running on the 1st of the Gregorian month as (9 + m) % 13, plus 1 when
// the result is below 10. January gives 10, March 12 and April 1.
_sh_jm = BA.NumberToString((9+Double.parseDouble(_gd_m))%13);
if (Double.parseDouble(_sh_jm)<10) { 
_sh_jm = BA.NumberToString(Double.parseDouble(_sh_jm)+1);};
_daylimit = BA.NumberToString(_monthsglob_sf[(int) (Double.parseDouble(_gd_m)-1)]);
// The leap flags move the boundary and the offset by one day: _gs 1 after February, and _gs 2 in
// January and February for the limit and through March for the offset.
if (_gs.equals(BA.NumberToString(1)) && Double.parseDouble(_gd_m)>2) { 
_daylimit = BA.NumberToString(Double.parseDouble(_daylimit)-1);};
if (_gs.equals(BA.NumberToString(2)) && Double.parseDouble(_gd_m)<3) { 
_daylimit = BA.NumberToString(Double.parseDouble(_daylimit)-1);};
_dayoffset = BA.NumberToString(_monthsglob_spf[(int) (Double.parseDouble(_gd_m)-1)]);
if (_gs.equals(BA.NumberToString(1)) && Double.parseDouble(_gd_m)>2) { 
_dayoffset = BA.NumberToString(Double.parseDouble(_dayoffset)+1);};
if (_gs.equals(BA.NumberToString(2)) && Double.parseDouble(_gd_m)<4) { 
_dayoffset = BA.NumberToString(Double.parseDouble(_dayoffset)+1);};
// Up to the limit, the day is offset + day - 1, plus 1 when _durgoh is set. Past the limit, the
// day restarts at day - limit in the next Shamsi month, wrapping 13 to 1. For example, 10 April
// 2023 gives 12 + 10 - 1 = 21, and 21 March 2023 gives 21 - 20 = 1 in month 1.
if (Double.parseDouble(_gd_j)>0 && Double.parseDouble(_gd_j)<=Double.parseDouble(_daylimit)) { 
_sh_jd = BA.NumberToString(Double.parseDouble(_durgoh)+(Double.parseDouble(_dayoffset)+Double.parseDouble(_gd_j))-1);
_half = BA.NumberToString(1);
 }else {
_sh_jd = BA.NumberToString(Double.parseDouble(_gd_j)-Double.parseDouble(_daylimit));
_nextmonth = BA.NumberToString(Double.parseDouble(_sh_jm)+1);
_sh_jm = _nextmonth.equals(BA.NumberToString(13)) ? BA.NumberToString(1) : _nextmonth;
_half = BA.NumberToString(2);
 };
// The Shamsi year is the Gregorian year minus 622, plus one from the second part of March onward,
// so 21 March 2023 gives 1402/01/01 and 10 April 2023 gives 1402/01/21.
return (_gd_m.equals(BA.NumberToString(3)) && _half.equals(BA.NumberToString(2)) || Double.parseDouble(_gd_m)>3 ? BA.NumberToString(Double.parseDouble(_gy)+1) : _gy)+"/"+(_sh_jm.length()==1 ? "0"+_sh_jm : _sh_jm)+"/"+(_sh_jd.length()==1 ? "0"+_sh_jd : _sh_jd);
}
/**
 * Reads an asset text file in full. If any step throws, such as for a file that does not exist,
 * the result is an empty string.
 */
public static String  _getfilecontentassets(BA _ba,String _filename) throws Exception{
String _result = "";
File.InputStreamWrapper _in = null;
File.TextReaderWrapper _r = null;
_result = "";
try {
_in = new File.InputStreamWrapper();
_in = File.OpenInput(File.getDirAssets(),_filename);
_r = new File.TextReaderWrapper();
_r.Initialize(_in.getObject());
_result = _r.ReadAll();
_r.Close();
 } 
       catch (Exception e12) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e12);
_result = ""; };
return _result;
}
/**
 * Same as _getfilecontentassets, but for a file in the internal folder.
 */
public static String  _getfilecontentinternal(BA _ba,String _filename) throws Exception{
String _result = "";
File.InputStreamWrapper _in = null;
File.TextReaderWrapper _r = null;
_result = "";
try {
_in = new File.InputStreamWrapper();
_in = File.OpenInput(File.getDirInternal(),_filename);
_r = new File.TextReaderWrapper();
_r.Initialize(_in.getObject());
_result = _r.ReadAll();
_r.Close();
 } 
       catch (Exception e12) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e12);
_result = ""; };
return _result;
}
/**
 * Returns the text after the last '/': a/b/c.pdf gives c.pdf. A path without '/' comes back whole,
 * because lastIndexOf gives -1 and -1 + 1 is 0. A path ending in '/' gives an empty string.
 */
public static String  _getfilename(BA _ba,String _path) throws Exception{
return _path.substring((int) (_path.lastIndexOf("/")+1),_path.length());
}
/**
 * Returns one user's messages, newest first, keyed by message ID.
 */
public static Map  _getinbox(BA _ba,int _userid) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._inboxstructure _m = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblInbox Where user_id = "+BA.NumberToString(_userid)+" Order By adddate Desc"));
if (_cursor1.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i += step6) {
_cursor1.setPosition(_i);
_m = new cpublic._inboxstructure();
_m.Initialize();
_m.ID = _cursor1.GetInt("id");
_m.Title = _filterye(_ba,_cursor1.GetString("title"));
_m.Body = _filterye(_ba,_cursor1.GetString("body"));
_m.UserID = _cursor1.GetInt("user_id");
_m.Status = _cursor1.GetInt("status");
_m.AddDate = _cursor1.GetLong("adddate");
_datamap.Put((Object)(_m.ID),(Object)(_m));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e27) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e27); };
return _datamap;
}
/**
 * Loads one message by ID. An ID with no row gives a record with the Initialize defaults.
 */
public static cpublic._inboxstructure  _getinboxbyid(BA _ba,int _inboxid) throws Exception{
cpublic._inboxstructure _m = null;
SQL.CursorWrapper _cursor1 = null;
_m = new cpublic._inboxstructure();
_m.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblInbox Where id = "+BA.NumberToString(_inboxid)));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_m.ID = _cursor1.GetInt("id");
_m.Title = _filterye(_ba,_cursor1.GetString("title"));
_m.Body = _filterye(_ba,_cursor1.GetString("body"));
_m.UserID = _cursor1.GetInt("user_id");
_m.Status = _cursor1.GetInt("status");
_m.AddDate = _cursor1.GetLong("adddate");
 };
_cursor1.Close();
 } 
       catch (Exception e15) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e15); };
return _m;
}
/**
 * Same pattern as _getcommentlastupdate, over tblInbox, with the same six-month fallback.
 */
public static long  _getinboxlastupdate(BA _ba) throws Exception{
long _result = 0L;
_result = (long) (DateTime.Add(DateTime.getNow(),(int) (0),(int) (-6),(int) (0)));
try {
_result = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(AddDate) FROM tblInbox")));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4); };
return _result;
}
/**
 * Returns the highest PCategoryID as text, or "1" when Category has no rows. There is no try
 * block, so a table that does not exist throws to the caller.
 */
public static String  _getlastcategoryid(BA _ba) throws Exception{
String _result = "";
SQL.CursorWrapper _cursor1 = null;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select PCategoryID FROM Category Order By PCategoryID Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetString("PCategoryID");
 }else {
_result = "1";
 };
_cursor1.Close();
return _result;
}
/**
 * Starts from (0, 0) and replaces it with the first stored row, if there is one.
 */
public static MapFragmentWrapper.LatLngWrapper  _getlastlocation(BA _ba) throws Exception{
MapFragmentWrapper.LatLngWrapper _location = null;
SQL.CursorWrapper _cursor1 = null;
_location = new MapFragmentWrapper.LatLngWrapper();
_location.Initialize(0.0,0.0);
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblLastLocation"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_location.Initialize(_cursor1.GetDouble("Lat"),_cursor1.GetDouble("Lon"));
 };
_cursor1.Close();
 } 
       catch (Exception e12) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e12); };
return _location;
}
/**
 * Same pattern as _getlastcategoryid, for the highest NewsID in News.
 */
public static String  _getlastnewsid(BA _ba) throws Exception{
String _result = "";
SQL.CursorWrapper _cursor1 = null;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select NewsID FROM News Order By NewsID Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetString("NewsID");
 }else {
_result = "1";
 };
_cursor1.Close();
return _result;
}
/**
 * Same pattern as _getlastcategoryid, for the highest PID in Products.
 */
public static String  _getlastproductid(BA _ba) throws Exception{
String _result = "";
SQL.CursorWrapper _cursor1 = null;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select PID FROM Products Order By PID Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetString("PID");
 }else {
_result = "1";
 };
_cursor1.Close();
return _result;
}
/**
 * Takes PDate from the product with the highest PID. PDate is held in seconds and multiplied by
 * 1000 for DateTime, then passed to _getfdate as year-month-day. With no product, or when an
 * exception is caught, the fixed placeholder label set at the start is returned.
 */
public static String  _getlastupdatedate(BA _ba) throws Exception{
String _result = "";
SQL.CursorWrapper _cursor1 = null;
_result = "نامشخص";
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select PDate FROM Products Order By PID Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _getfdate(_ba,BA.NumberToString(DateTime.GetYear(_cursor1.GetLong("PDate")*(long) (1000L)))+"-"+BA.NumberToString(DateTime.GetMonth(_cursor1.GetLong("PDate")*(long) (1000L)))+"-"+BA.NumberToString(DateTime.GetDayOfMonth(_cursor1.GetLong("PDate")*(long) (1000L))),Common.False);
 }else {
_result = "نامشخص";
 };
_cursor1.Close();
 } 
       catch (Exception e11) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e11); };
return _result;
}
/**
 * Calls getLineHeight on the wrapped view through reflection.
 */
public static int  _getlineheight(BA _ba,ConcreteViewWrapper _tv) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_tv.getObject());
return (int)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
}
/**
 * Returns the MD5 of the UTF-8 bytes as hex text, always 32 characters long.
 */
public static String  _getmd5(BA _ba,String _plain) throws Exception{
CipherWrapper.MessageDigestWrapper _m = null;
ByteConverter _b = null;
_m = new CipherWrapper.MessageDigestWrapper();
_b = new ByteConverter();
return _b.HexFromBytes(_m.GetMessageDigest(_b.StringToBytes(_plain,"UTF8"),"MD5"));
}
/**
 * Lists every tblUserFAQ row, newest ID first, keyed by ID. Cat is set to a fixed label rather
 * than read from the table.
 */
public static Map  _getmyfaq(BA _ba,int _userid) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._faqstructure _faq = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblUserFAQ Order By ID Desc"));
if (_cursor1.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i += step6) {
_cursor1.setPosition(_i);
_faq = new cpublic._faqstructure();
_faq.Initialize();
_faq.ID = _cursor1.GetInt("id");
_faq.Q = _filterye(_ba,_cursor1.GetString("Q"));
_faq.A = _filterye(_ba,_cursor1.GetString("A"));
_faq.LastUpdaste = _cursor1.GetLong("AddDate");
_faq.Cat = "سوالات من";
_datamap.Put((Object)(_faq.ID),(Object)(_faq));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e16) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e16); };
return _datamap;
}
/**
 * Lists all news, newest ID first, keyed by ID.
 */
public static Map  _getnews(BA _ba) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._newsstructure _news = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblNews Order By ID Desc"));
if (_cursor1.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i += step5) {
_cursor1.setPosition(_i);
_news = new cpublic._newsstructure();
_news.Initialize();
_news.ID = _cursor1.GetInt("id");
_news.Title = _filterye(_ba,_cursor1.GetString("Title"));
_news.Body = _filterye(_ba,_cursor1.GetString("Body").replace("CRLF","\n"));
_news.Link = _cursor1.GetString("Link");
_news.AddDate = _cursor1.GetLong("AddDate");
_datamap.Put((Object)(_news.ID),(Object)(_news));
 }
};
// When rows exist, the cursor is closed and the map returned here; the later Close only runs when
// the query found nothing.
_cursor1.Close();
return _datamap;
 };
_cursor1.Close();
 } 
       catch (Exception e22) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e22); };
return _datamap;
}
/**
 * Loads one news item by ID. An ID with no row gives a record with the Initialize defaults.
 */
public static cpublic._newsstructure  _getnewsbyid(BA _ba,int _id) throws Exception{
cpublic._newsstructure _news = null;
SQL.CursorWrapper _cursor1 = null;
_news = new cpublic._newsstructure();
_news.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblNews Where ID = "+BA.NumberToString(_id)));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_news.ID = _cursor1.GetInt("id");
_news.Title = _filterye(_ba,_cursor1.GetString("Title"));
_news.Body = _filterye(_ba,_cursor1.GetString("Body").replace("CRLF","\n"));
// The literal text u0026, the hex code of '&' in JSON-style escapes, is turned back into '&' in
// links.
_news.Link = _cursor1.GetString("Link").replace("u0026","&");
_news.AddDate = _cursor1.GetLong("AddDate");
 };
_cursor1.Close();
 } 
       catch (Exception e21) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e21); };
return _news;
}
/**
 * Returns the newest AddDate in tblNews, with the three-year fallback.
 */
public static long  _getnewslastupdate(BA _ba) throws Exception{
long _result = 0L;
SQL.CursorWrapper _cursor1 = null;
_result = (long) (DateTime.Add(DateTime.getNow(),(int) (-3),(int) (0),(int) (0)));
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblNews Order By AddDate Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetLong("AddDate");
 };
_cursor1.Close();
 } 
       catch (Exception e8) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e8); };
return _result;
}
/**
 * Returns a fixed label for types 1 to 4; type 0 and any other value give an empty string.
 */
public static String  _getnewstype(BA _ba,int _type) throws Exception{
String _result = "";
_result = "";
switch (BA.switchObjectToInt(_type,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_result = "";
 break; }
case 1: {
_result = "مقالات آموزشی";
 break; }
case 2: {
_result = "بررسی تخصصی عطر ها";
 break; }
case 3: {
_result = "جدیدترین اخبار عطر ها";
 break; }
case 4: {
_result = "اطلاعیه های سایت ( اخبار سایت )";
 break; }
}
;
return _result;
}
/**
 * Wraps the view's parent. A parent that is not a View makes the cast throw.
 */
public static ConcreteViewWrapper  _getparent(BA _ba,ConcreteViewWrapper _tv) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_tv.getObject());
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_r.RunMethod("getParent")));
}
/**
 * Lists polls with Status 1 and Voted 0, newest first. Each poll's question column goes through
 * _filterye and is then split into a List.
 */
public static Map  _getpoll(BA _ba) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._pollstructure _poll = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblPoll Where Status = 1 And Voted = 0 Order By ID Desc"));
if (_cursor1.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i += step5) {
_cursor1.setPosition(_i);
_poll = new cpublic._pollstructure();
_poll.Initialize();
_poll.ID = _cursor1.GetInt("id");
_poll.Title = _filterye(_ba,_cursor1.GetString("Title"));
_poll.Questions = _splitquestions(_ba,_filterye(_ba,_cursor1.GetString("Questions")));
_poll.Status = _cursor1.GetInt("Status");
_poll.AddDate = _cursor1.GetLong("AddDate");
_datamap.Put((Object)(_poll.ID),(Object)(_poll));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e25) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e25); };
return _datamap;
}
/**
 * Returns the newest AddDate in tblPoll, with the three-year fallback.
 */
public static long  _getpolllastupdate(BA _ba) throws Exception{
long _result = 0L;
SQL.CursorWrapper _cursor1 = null;
_result = (long) (DateTime.Add(DateTime.getNow(),(int) (-3),(int) (0),(int) (0)));
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblPoll Order By AddDate Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetLong("AddDate");
 };
_cursor1.Close();
 } 
       catch (Exception e6) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e6); };
return _result;
}
/**
 * Counts rows by fetching every PID. There is no try block, so a table that does not exist throws
 * to the caller.
 */
public static int  _getproductscount(BA _ba) throws Exception{
SQL.CursorWrapper _cursor1 = null;
int _result = 0;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select PID FROM Products"));
_result = _cursor1.getRowCount();
_cursor1.Close();
return _result;
}
/**
 * Combines a yyyy-MM-dd date and an HH:mm:ss time into one tick value.
 */
public static long  _getticks(BA _ba,String _indate,String _intime) throws Exception{
long _d = 0L;
long _t = 0L;
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_d = DateTime.DateParse(_indate);
_t = DateTime.TimeParse(_intime);
// TimeParse gives today's date at the given time, so subtracting today's midnight leaves only the
// time of day, which is then added to the parsed date. For example, 2023-05-01 and 10:30:00 give
// midnight of 1 May plus 37800000 ms.
return (long) (_d+(_t-DateTime.DateParse(DateTime.Date(DateTime.getNow()))));
}
/**
 * Splits the time from now until _targetticks into days, hours, minutes and seconds, each floored. For
 * example, 90061000 ms ahead gives {1,1,1,1}. For a past time the parts come out negative.
 */
public static int[]  _gettimedifferencearray(BA _ba,long _targetticks) throws Exception{
long _datediff1 = 0L;
long _divider = 0L;
int _day = 0;
int _houer = 0;
int _minute = 0;
int _seconde = 0;
int[] _result = null;
_datediff1 = (long) (_targetticks-DateTime.getNow());
_divider = (long) (24*60*60*1000);
_day = (int) (Common.Floor(_datediff1/(double)_divider));
_datediff1 = (long) (_datediff1%_divider);
_divider = (long) (60*60*1000);
_houer = (int) (Common.Floor(_datediff1/(double)_divider));
_datediff1 = (long) (_datediff1%_divider);
_divider = (long) (60*1000);
_minute = (int) (Common.Floor(_datediff1/(double)_divider));
_datediff1 = (long) (_datediff1%_divider);
_seconde = (int) (Common.Floor(_datediff1/(double)1000));
_result = new int[]{_day,_houer,_minute,_seconde};
return _result;
}
/**
 * Uses the same split as _gettimedifferencearray, formatted as days, two spaces, then hours :
 * minutes : seconds without padding. 3723000 ms ahead gives 0  1 : 2 : 3.
 */
public static String  _gettimedifferencestring(BA _ba,long _targetticks) throws Exception{
long _datediff1 = 0L;
long _divider = 0L;
int _day = 0;
int _houer = 0;
int _minute = 0;
int _seconde = 0;
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_datediff1 = (long) (_targetticks-DateTime.getNow());
_divider = (long) (24*60*60*1000);
_day = (int) (Common.Floor(_datediff1/(double)_divider));
_datediff1 = (long) (_datediff1%_divider);
_divider = (long) (60*60*1000);
_houer = (int) (Common.Floor(_datediff1/(double)_divider));
_datediff1 = (long) (_datediff1%_divider);
_divider = (long) (60*1000);
_minute = (int) (Common.Floor(_datediff1/(double)_divider));
_datediff1 = (long) (_datediff1%_divider);
_seconde = (int) (Common.Floor(_datediff1/(double)1000));
return BA.NumberToString(_day)+"  "+BA.NumberToString(_houer)+" : "+BA.NumberToString(_minute)+" : "+BA.NumberToString(_seconde);
}
/**
 * Returns the user with the highest ID, confirmed or not. Car is not read, so it keeps the empty
 * value set by Initialize.
 */
public static cpublic._userstructure  _getuserdata(BA _ba) throws Exception{
cpublic._userstructure _user = null;
SQL.CursorWrapper _cursor1 = null;
_user = new cpublic._userstructure();
_user.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblUserInfo Order By ID Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_user.ID = _cursor1.GetInt("id");
_user.Name = _filterye(_ba,_cursor1.GetString("Name"));
_user.Mobile = _cursor1.GetString("Mobile");
_user.Email = _cursor1.GetString("EMail");
_user.VIN = _cursor1.GetString("VIN");
_user.DeviceID = BA.NumberToString(_cursor1.GetLong("DeviceID"));
_user.Confirmed = _cursor1.GetInt("Confirmed");
 };
_cursor1.Close();
 } 
       catch (Exception e14) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e14); };
return _user;
}
/**
 * Loads one user by ID, including Car. An ID with no row gives a record with the Initialize
 * defaults.
 */
public static cpublic._userstructure  _getuserdatabyid(BA _ba,int _userid) throws Exception{
cpublic._userstructure _user = null;
SQL.CursorWrapper _cursor1 = null;
_user = new cpublic._userstructure();
_user.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblUserInfo Where id = "+BA.NumberToString(_userid)));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_user.ID = _cursor1.GetInt("id");
_user.Name = _filterye(_ba,_cursor1.GetString("Name"));
_user.Mobile = _cursor1.GetString("Mobile");
_user.Email = _cursor1.GetString("EMail");
_user.VIN = _cursor1.GetString("VIN");
_user.DeviceID = BA.NumberToString(_cursor1.GetLong("DeviceID"));
_user.Confirmed = _cursor1.GetInt("Confirmed");
_user.Car = _cursor1.GetString("Car");
 };
_cursor1.Close();
 } 
       catch (Exception e26) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e26); };
return _user;
}
/**
 * Returns the newest AddDate in tblUserFAQ, with the three-year fallback.
 */
public static long  _getuserfaqlastupdate(BA _ba) throws Exception{
long _result = 0L;
SQL.CursorWrapper _cursor1 = null;
_result = (long) (DateTime.Add(DateTime.getNow(),(int) (-3),(int) (0),(int) (0)));
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblUserFAQ Order By AddDate Desc Limit 1"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_result = _cursor1.GetLong("AddDate");
 };
_cursor1.Close();
 } 
       catch (Exception e7) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e7); };
return _result;
}
/**
 * Maps every user by ID with only VIN, ID, Car, Confirmed and Mobile filled.
 */
public static Map  _getvinlist(BA _ba) throws Exception{
Map _datamap = null;
SQL.CursorWrapper _cursor1 = null;
cpublic._userstructure _user = null;
int _i = 0;
_datamap = new Map();
_datamap.Initialize();
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblUserInfo"));
if (_cursor1.getRowCount()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i += step7) {
_cursor1.setPosition(_i);
_user = new cpublic._userstructure();
_user.Initialize();
// The VIN is upper-cased. A NULL VIN throws here, and the catch returns the users mapped before
// that row.
_user.VIN = _cursor1.GetString("VIN").toUpperCase();
_user.ID = _cursor1.GetInt("id");
_user.Car = _cursor1.GetString("Car");
_user.Confirmed = _cursor1.GetInt("Confirmed");
_user.Mobile = _cursor1.GetString("Mobile");
_datamap.Put((Object)(_user.ID),(Object)(_user));
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e28) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e28); };
return _datamap;
}
/**
 * Scales a pixel count by the display density and rounds half up by adding 0.5 before truncating.
 * For example, density 1.5 and 5 give 7.5 + 0.5 = 8.
 */
public static int  _inttodip(BA _ba,int _px) throws Exception{
Reflection _r = null;
float _density = 0f;
_r = new Reflection();
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getDisplayMetrics");
_density = (float)(BA.ObjectToNumber(_r.GetField("density")));
return (int) ((_density*_px+0.5));
}
/**
 * True when tblAgent has no row, and also when the query fails, because the starting value of true
 * is kept.
 */
public static boolean  _isagentempty(BA _ba) throws Exception{
boolean _result = false;
SQL.CursorWrapper _cursor1 = null;
_result = Common.True;
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblAgent Limit 1"));
_result = _cursor1.getRowCount()<=0;
_cursor1.Close();
 } 
       catch (Exception e8) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e8); };
return _result;
}
/**
 * Compares the code as quoted text, as _getagenthash does. There is no try block, so a database
 * error reaches the caller.
 */
public static boolean  _isagentexists(BA _ba,int _code) throws Exception{
SQL.CursorWrapper _c = null;
boolean _r = false;
_c = new SQL.CursorWrapper();
_c.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblAgent Where Code = '"+BA.NumberToString(_code)+"'"));
_r = _c.getRowCount()>0;
_c.Close();
return _r;
}
/**
 * True only on API levels 14 and 15.
 */
public static boolean  _isbados(BA _ba) throws Exception{
boolean _result = false;
Phone _p = null;
_result = Common.False;
_p = new Phone();
switch (BA.switchObjectToInt(_p.getSdkVersion(),(int) (14),(int) (15))) {
case 0: 
case 1: {
_result = Common.True;
 break; }
}
;
return _result;
}
/**
 * Fetches every car row only to test whether any exists; a failing query leaves the result true.
 */
public static boolean  _iscarempty(BA _ba) throws Exception{
boolean _result = false;
SQL.CursorWrapper _cursor1 = null;
_result = Common.True;
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblCar"));
_result = _cursor1.getRowCount()<=0;
_cursor1.Close();
 } 
       catch (Exception e8) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e8); };
return _result;
}
/**
 * This and the other _is...exists methods below each run one query by key and report whether it
 * returned a row; none of them catches database errors.
 */
public static boolean  _iscarexists(BA _ba,int _id) throws Exception{
SQL.CursorWrapper _cursor1 = null;
boolean _result = false;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblCar Where ID = "+BA.NumberToString(_id)));
_result = _cursor1.getRowCount()>0;
_cursor1.Close();
return _result;
}
public static boolean  _iscategoryexists(BA _ba,int _cid) throws Exception{
SQL.CursorWrapper _cursor1 = null;
boolean _result = false;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select PCategoryID FROM Category Where PCategoryID = "+BA.NumberToString(_cid)));
_result = _cursor1.getRowCount()>0;
_cursor1.Close();
return _result;
}
public static boolean  _iscommentexists(BA _ba,int _id) throws Exception{
SQL.CursorWrapper _cursor1 = null;
boolean _result = false;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblComments Where id = "+BA.NumberToString(_id)));
_result = _cursor1.getRowCount()>0;
_cursor1.Close();
return _result;
}
public static boolean  _isfaqexists(BA _ba,int _id) throws Exception{
SQL.CursorWrapper _cursor1 = null;
boolean _result = false;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblFAQ Where ID = "+BA.NumberToString(_id)));
_result = _cursor1.getRowCount()>0;
_cursor1.Close();
return _result;
}
public static boolean  _isinboxexists(BA _ba,int _inboxid) throws Exception{
SQL.CursorWrapper _cursor1 = null;
boolean _result = false;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblInbox Where id = "+BA.NumberToString(_inboxid)));
_result = _cursor1.getRowCount()>0;
_cursor1.Close();
return _result;
}
public static boolean  _ismyfaqexists(BA _ba,int _id) throws Exception{
SQL.CursorWrapper _cursor1 = null;
boolean _result = false;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblUserFAQ Where ID = "+BA.NumberToString(_id)));
_result = _cursor1.getRowCount()>0;
_cursor1.Close();
return _result;
}
public static boolean  _isnewsexists(BA _ba,int _id) throws Exception{
SQL.CursorWrapper _cursor1 = null;
boolean _result = false;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select ID FROM tblNews Where ID = "+BA.NumberToString(_id)));
_result = _cursor1.getRowCount()>0;
_cursor1.Close();
return _result;
}
/**
 * True below API level 10.
 */
public static boolean  _isoldos(BA _ba) throws Exception{
Phone _p = null;
_p = new Phone();
return _p.getSdkVersion()<10;
}
public static boolean  _ispollexists(BA _ba,int _id) throws Exception{
SQL.CursorWrapper _cursor1 = null;
boolean _result = false;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblPoll Where ID = "+BA.NumberToString(_id)));
_result = _cursor1.getRowCount()>0;
_cursor1.Close();
return _result;
}
public static boolean  _isproductexists(BA _ba,int _pid) throws Exception{
SQL.CursorWrapper _cursor1 = null;
boolean _result = false;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select PID FROM Products Where PID = "+BA.NumberToString(_pid)));
_result = _cursor1.getRowCount()>0;
_cursor1.Close();
return _result;
}
/**
 * True when _getdevicephysicalsize reports a diagonal over six inches.
 */
public static boolean  _istablet(BA _ba) throws Exception{
return _getdevicephysicalsize(_ba)>6;
}
/**
 * True when tblUserInfo is empty or when every row's Mobile equals the trimmed input, ignoring
 * case; a single different row makes it false. A failed query keeps the starting value of true.
 */
public static boolean  _isuservalidphone(BA _ba,String _mobile) throws Exception{
boolean _result = false;
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
_result = Common.True;
try {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblUserInfo"));
if (_cursor1.getRowCount()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i += step7) {
_cursor1.setPosition(_i);
if (_cursor1.GetString("Mobile").equalsIgnoreCase(_mobile.trim())==Common.False) { 
_result = Common.False;};
 }
};
 };
_cursor1.Close();
 } 
       catch (Exception e13) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e13); };
return _result;
}
// Decodes an encoded polyline string and appends its points to the list.
public static String  _mapsdecodepolyline(BA _ba,String _enc,List _linepoints) throws Exception{
MapFragmentWrapper.LatLngWrapper _pt1 = null;
MapFragmentWrapper.LatLngWrapper _pt2 = null;
int _lat = 0;
int _lng = 0;
int _index = 0;
int _b = 0;
int _shift = 0;
int _rslt = 0;
float _i = 0f;
float _j = 0f;
cpublic._mapspointitem _p5 = null;
_pt1 = new MapFragmentWrapper.LatLngWrapper();
_pt2 = new MapFragmentWrapper.LatLngWrapper();
// Each point is two variable-length numbers, latitude then longitude, stored as differences from
// the previous point; _lat and _lng add them up.
while (_index<_enc.length()) {
_shift = (int) (0);
_rslt = (int) (0);
// Input that ends in the middle of a number makes substring throw, and nothing here catches it.
do {
// Each character minus 63 gives six bits: the low five are data, placed at increasing 5-bit
// shifts, and 0x20 means another character follows. For example, the characters _p~iF give 0, 17,
// 31, 10 and 7, which combine to 7700000.
_b = (int) (Common.Asc(BA.ObjectToChar(_enc.substring(_index,_index+1)))-63);
_index = (int) (_index+1);
_rslt = Bit.Or(_rslt,Bit.ShiftLeft(Bit.And(_b,(int) (0x1f)),_shift));
_shift = (int) (_shift+5);
 } while (_b>=0x20);
// The low bit holds the sign. Even values are halved, so 7700000 gives 3850000; odd values give
// the complement of the half, so 3 gives -2.
_lat = (int) (_lat+(Bit.And(_rslt,(int) (1))==1 ? Bit.Not(Bit.ShiftRight(_rslt,(int) (1))) : Bit.ShiftRight(_rslt,(int) (1))));
_shift = (int) (0);
_rslt = (int) (0);
do {
_b = (int) (Common.Asc(BA.ObjectToChar(_enc.substring(_index,_index+1)))-63);
_index = (int) (_index+1);
_rslt = Bit.Or(_rslt,Bit.ShiftLeft(Bit.And(_b,(int) (0x1f)),_shift));
_shift = (int) (_shift+5);
 } while (_b>=0x20);
_lng = (int) (_lng+(Bit.And(_rslt,(int) (1))==1 ? Bit.Not(Bit.ShiftRight(_rslt,(int) (1))) : Bit.ShiftRight(_rslt,(int) (1))));
_i = (float) (_lat);
_j = (float) (_lng);
_p5 = new cpublic._mapspointitem();
_p5.Initialize();
_p5.iPassed = (int) (0);
// Values are in units of 1e-5 degrees, so 3850000 becomes 38.5. They pass through float before the
// division.
_p5.dLatitude = _i/100000.0;
_p5.dLongitude = _j/100000.0;
_linepoints.Add((Object)(_p5));
 }
;
return "";
}
/**
 * True when the update statement runs without error, even if no row has that ID.
 */
public static boolean  _markpollasvoted(BA _ba,int _id) throws Exception{
boolean _result = false;
_result = Common.False;
try {
mostCurrent._main._sql1.ExecNonQuery("Update tblPoll Set Voted = 1 Where ID = "+BA.NumberToString(_id));
_result = Common.True;
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
_result = Common.False; };
return _result;
}
/**
 * Gregorian leap rule: 2024 and 2000 are leap years, while 2023 and 1900 are not.
 */
public static boolean  _miladiisleap(BA _ba,int _y) throws Exception{
return (_y%100!=0 && _y%4==0) || (_y%100==0 && _y%400==0);
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empties Category and then Products. If the first delete throws, the second is skipped and the
 * error is only recorded.
 */
public static String  _purgedb(BA _ba) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("Delete From Category");
mostCurrent._main._sql1.ExecNonQuery("Delete From Products");
 } 
       catch (Exception e5) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5); };
return "";
}
/**
 * Calls recycle on the bitmap through reflection; the bitmap cannot be drawn after that.
 */
public static String  _recycle(BA _ba,CanvasWrapper.BitmapWrapper _b) throws Exception{
Reflection _r = null;
try {
_r = new Reflection();
_r.Target = (Object)(_b.getObject());
_r.RunMethod("recycle");
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4); };
return "";
}
/**
 * Looks up both animation resources by name in the app's R.anim class and applies them to the
 * current activity's transition. A name that does not exist throws to the caller.
 */
public static String  _setanimation(BA _ba,String _in,String _out) throws Exception{
Reflection _r = null;
String _name = "";
int _i = 0;
int _o = 0;
_r = new Reflection();
_name = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_i = (int)(BA.ObjectToNumber(_r.GetStaticField(_name+".R$anim",_in)));
_o = (int)(BA.ObjectToNumber(_r.GetStaticField(_name+".R$anim",_out)));
_r.Target = _r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_i),(Object)(_o)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Sets the list divider to a solid color with corner radius 0, then sets its height in pixels.
 */
public static String  _setdivider(BA _ba,ListViewWrapper _lv,int _c,int _height) throws Exception{
Reflection _r = null;
ColorDrawable _cd = null;
_r = new Reflection();
_r.Target = (Object)(_lv.getObject());
_cd = new ColorDrawable();
_cd.Initialize(_c,(int) (0));
_r.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
/**
 * The update has no Where clause, so it changes every row of tblLastLocation. If the table has no
 * row, nothing is stored, and _getlastlocation keeps returning (0, 0).
 */
public static String  _setlaslocation(BA _ba,double _lat,double _lon) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("Update tblLastLocation Set Lat = "+BA.NumberToString(_lat)+", Lon = "+BA.NumberToString(_lon));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
Common.Log(Common.LastException(_ba).getMessage());
 };
return "";
}
/**
 * Overwrites license.txt in the internal folder with the single line License; errors are recorded
 * and ignored.
 */
public static String  _setlicenseread(BA _ba) throws Exception{
List _list1 = null;
File.TextWriterWrapper _tw = null;
try {
_list1 = new List();
_list1.Initialize();
_list1.Add((Object)("License"));
_tw = new File.TextWriterWrapper();
_tw.Initialize(File.OpenOutput(File.getDirInternal(),"license.txt",Common.False).getObject());
_tw.WriteList(_list1);
_tw.Close();
 } 
       catch (Exception e7) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e7); };
return "";
}
/**
 * Calls TextView.setLineSpacing, where _ls is the extra spacing added and _ps the multiplier.
 */
public static String  _setlinespacing(BA _ba,LabelWrapper _lbl,double _ls,double _ps) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_lbl.getObject());
_r.RunMethod3("setLineSpacing",BA.NumberToString(_ls),"java.lang.float",BA.NumberToString(_ps),"java.lang.float");
return "";
}
/**
 * Applies the same padding, in pixels, to all four sides.
 */
public static String  _setpadding(BA _ba,ConcreteViewWrapper _p,int _padding) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject(_p.getObject());
_jo.RunMethod("setPadding",new Object[]{(Object)(_padding),(Object)(_padding),(Object)(_padding),(Object)(_padding)});
return "";
}
/**
 * Pass the values in Android's setPadding order: left, top, right, bottom, in pixels.
 */
public static String  _setpadding2(BA _ba,ConcreteViewWrapper _p,int _p1,int _p2,int _p3,int _p4) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject(_p.getObject());
_jo.RunMethod("setPadding",new Object[]{(Object)(_p1),(Object)(_p2),(Object)(_p3),(Object)(_p4)});
return "";
}
/**
 * Splits the stored question column on ';' into a new List, the reverse of the join in _addpoll.
 */
public static List  _splitquestions(BA _ba,String _questions) throws Exception{
List _l = null;
String[] _s = null;
_l = new List();
_l.Initialize();
_s = new String[(int) (0)];
Arrays.fill(_s,"");
_s = Regex.Split(";",_questions);
_l.AddAll(Common.ArrayToList(_s));
return _l;
}
/**
 * Matches the row by Code, bound as a parameter. Numeric fields are joined into the SQL text, and
 * the eight text values are bound in placeholder order.
 */
public static String  _updateagent(BA _ba,cpublic._agentstructure _agent) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblAgent Set Name = ?, Status = "+BA.NumberToString(_agent.Status)+", Lat = "+BA.NumberToString(_agent.Lat)+", Lon = "+BA.NumberToString(_agent.Lon)+", Phone = ?, Address = ?, Fax = ?, AgentType = "+BA.NumberToString(_agent.AgentType)+", City = ?, State = ?, PostalCode = ?, UpdateDate = "+BA.NumberToString(_agent.LastUpdate)+", IsSelected = "+BA.NumberToString(_agent.IsSelected)+" Where Code = ?",Common.ArrayToList(new Object[]{(Object)(_agent.Name),(Object)(_agent.Phone),(Object)(_agent.Address),(Object)(_agent.Fax),(Object)(_agent.City),(Object)(_agent.State),(Object)(_agent.PostalCode),(Object)(_agent.Code)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Matches by ID. Numeric fields are joined into the SQL, and the thirteen text fields are bound in
 * placeholder order.
 */
public static String  _updatecar(BA _ba,cpublic._carstructure _car) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblCar Set Title  = ?, Year = "+BA.NumberToString(_car.Year)+", Tip = ?, Company = ?, Dim = ?, Weight = ?, FuelTank = "+BA.NumberToString(_car.FuelTank)+", MotorType = ?, MotorValue = ?, MotorPower = ?, Torque = ?, GearBox = ?, FuelConsume = ?, Award = ?, MaxSpeed = "+BA.NumberToString(_car.MaxSpeed)+", Desc = ?, AddDate = "+BA.NumberToString(_car.AddDate)+", Status = "+BA.NumberToString(_car.Status)+", Liked = "+BA.NumberToString(_car.Liked)+" Where ID = "+BA.NumberToString(_car.ID),Common.ArrayToList(new Object[]{(Object)(_car.Title),(Object)(_car.Tip),(Object)(_car.Company),(Object)(_car.Dim),(Object)(_car.Weight),(Object)(_car.MotorType),(Object)(_car.MotorValue),(Object)(_car.MotorPower),(Object)(_car.Torque),(Object)(_car.GearBox),(Object)(_car.FuelConsume),(Object)(_car.Award),(Object)(_car.Desc)}));
 } 
       catch (Exception e10) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e10);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Sets only the Liked value of one car, matched by ID.
 */
public static String  _updatecarlike(BA _ba,int _id,int _likevalue) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("Update tblCar Set Liked = "+BA.NumberToString(_likevalue)+" Where ID = "+BA.NumberToString(_id));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Updates one comment by ID, binding the five text fields in placeholder order.
 */
public static String  _updatecomment(BA _ba,cpublic._commentstructure _comment) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblComments Set Comment = ?, Status = "+BA.NumberToString(_comment.Status)+", Person_id = "+BA.NumberToString(_comment.Person_id)+", City = ?, ProfileImage = ?, Alias = ?, Name = ?, AddDate = "+BA.NumberToString(_comment.AddDate)+" Where id = "+BA.NumberToString(_comment.ID),Common.ArrayToList(new Object[]{(Object)(_comment.Comment),(Object)(_comment.City),(Object)(_comment.ProfileImage),(Object)(_comment.Alias),(Object)(_comment.Name)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Updates one FAQ by ID, writing LastUpdaste into AddDate.
 */
public static String  _updatefaq(BA _ba,cpublic._faqstructure _faq) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblFAQ Set Q = ?, A = ?, Cat = ?, AddDate = "+BA.NumberToString(_faq.LastUpdaste)+" Where ID = "+BA.NumberToString(_faq.ID),Common.ArrayToList(new Object[]{(Object)(_faq.Q),(Object)(_faq.A),(Object)(_faq.Cat)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Updates one message by ID, binding the title and the body.
 */
public static String  _updateinbox(BA _ba,cpublic._inboxstructure _inbox) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblInbox Set title = ?, body = ?, user_id = "+BA.NumberToString(_inbox.UserID)+", status = "+BA.NumberToString(_inbox.Status)+", AddDate = "+BA.NumberToString(_inbox.AddDate)+" Where id = "+BA.NumberToString(_inbox.ID),Common.ArrayToList(new Object[]{(Object)(_inbox.Title),(Object)(_inbox.Body)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Updates one tblUserFAQ row by ID and returns the error message on failure.
 */
public static String  _updatemyfaq(BA _ba,cpublic._faqstructure _faq) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblUserFAQ Set Q = ?, A = ?, UserID = ?, AddDate = "+BA.NumberToString(_faq.LastUpdaste)+" Where ID = "+BA.NumberToString(_faq.ID),Common.ArrayToList(new Object[]{(Object)(_faq.Q),(Object)(_faq.A),(Object)(_faq.Cat)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Updates one news item by ID, binding the title, body and link.
 */
public static String  _updatenews(BA _ba,cpublic._newsstructure _news) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblNews Set Title = ?, Body = ?, Link = ?, AddDate = "+BA.NumberToString(_news.AddDate)+" Where ID = "+BA.NumberToString(_news.ID),Common.ArrayToList(new Object[]{(Object)(_news.Title),(Object)(_news.Body),(Object)(_news.Link)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Joins the questions with ';' exactly as _addpoll does, then updates the row by ID.
 */
public static String  _updatepoll(BA _ba,cpublic._pollstructure _poll) throws Exception{
String _opq = "";
int _f = 0;
try {
_opq = "";
{
final double step4 = 1;
final double limit4 = (double) (_poll.Questions.getSize()-1);
for (_f = (int) (0); (step4 > 0 && _f <= limit4) || (step4 < 0 && _f >= limit4); _f += step4) {
_opq = _opq+BA.ObjectToString(_poll.Questions.Get(_f))+";";
 }
};
if (_opq.endsWith(";")) { 
_opq = _opq.substring((int) (0),_opq.length()-1);};
mostCurrent._main._sql1.ExecNonQuery2("Update tblPoll Set Title = ?, Questions = ?, Status = "+BA.NumberToString(_poll.Status)+", AddDate = "+BA.NumberToString(_poll.AddDate)+" Where ID = "+BA.NumberToString(_poll.ID),Common.ArrayToList(new Object[]{(Object)(_poll.Title),(Object)(_opq)}));
 } 
       catch (Exception e10) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e10);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * Stores the price and the date as one text value separated by ';': 125000 and 1690000000 give
 * 125000;1690000000.
 */
public static String  _updateprice(BA _ba,int _pid,int _price,long _date) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("Update Products Set PProperty10 = '"+BA.NumberToString(_price)+";"+BA.NumberToString(_date)+"' Where PID = "+BA.NumberToString(_pid));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4); };
return "";
}
/**
 * Runs VACUUM and returns the exception message, or an empty string on success.
 */
public static String  _vacuumsql(BA _ba) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("vacuum;");
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
/**
 * True when the update runs without error, even if no user has that ID.
 */
public static boolean  _validateuser(BA _ba,int _uid,int _confirmed) throws Exception{
boolean _result = false;
_result = Common.False;
try {
mostCurrent._main._sql1.ExecNonQuery("Update tblUserInfo Set Confirmed = "+BA.NumberToString(_confirmed)+" Where ID = "+BA.NumberToString(_uid));
_result = Common.True;
 } 
       catch (Exception e5) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5);
_result = Common.False; };
return _result;
}
/**
 * Matches VIN with SQLite's default case-sensitive comparison against the stored text, while
 * _getvinlist upper-cases VINs only when reading them.
 */
public static String  _validateuserbyvin(BA _ba,String _vin,int _confirmed) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblUserInfo Set Confirmed = "+BA.NumberToString(_confirmed)+" Where VIN = ?",Common.ArrayToList(new Object[]{(Object)(_vin)}));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return Common.LastException(_ba).getMessage();
 }
return "";
}
}
