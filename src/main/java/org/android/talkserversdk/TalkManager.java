/*
 * Binds Java to the talkServer native library: a static initializer loads it, static native
 * methods start and stop servers and clients and issue requests, and each TalkManager instance
 * holds one TalkerCallback to which its public instance methods forward. Every forwarding method
 * checks the callback for null first. A manager built with null therefore ignores void calls and
 * answers false or null.
 */
package org.android.talkserversdk;

public class TalkManager {
	/**
	 * Passed to System.loadLibrary, which maps it to the platform file name, e.g. libtalkServer.so
	 * on Android.
	 */
	private final static String LIB_NAME = "talkServer";
	/**
	 * Assigned only in the constructor. A null value is accepted and turns every forwarding method
	 * into a no-op or a default answer.
	 */
	private TalkerCallback mCallback = null;
	
	static {
        // A load failure is caught and only printed, so the class still initializes. Each native
        // method then throws UnsatisfiedLinkError when called, including TestLog inside the
        // constructor.
        try{
        	System.loadLibrary(LIB_NAME);
        } catch (UnsatisfiedLinkError ule){
        	ule.printStackTrace();
        }
    }
	
	 private native void TestLog();
	 
	 public static native void StartPCServer();
	 public static native void StopPCServer();
	 
	 public static native void StartManageClient();
	 public static native void StopManageClient();
	 public static native int toManageDoorCall(String RoomNum, String DoorCode, int DoorNum);
	 public static native int toManageAlarm(String RoomNum, int level, int ZoneID, int EvtTime);
	 public static native int toManageDisAlarm();
	 
	 public static native void StartRoomServer();
	 public static native void StopRoomServer();
	 public static native int synchRoomSafeMode(String SafeMode);
	 
	 public static native int toDoorOpenLock(String DoorCode, String fileName);
	 public static native int toDoorModifyPassWord(String DoorCode, long OldUserID, String PassWord, boolean changed);
	 public static native int toDoorCallEvt(String DoorCode, long InEvtID);
	 public static native int toDoorSyncMsg(String DoorCode, long MsgID);
	 public static native int toVillaDoorClearAllCard(String DoorCode, long VillaID);
	 public static native int toVillaDoorStartAddCard(String DoorCode, long VillaID);
	 public static native int toVillaDoorStopAddCard(String DoorCode, long VillaID);
	 public static native int toDoorGetIptable(String DoorCode, long opendoorip);
	 public static native int toDoorSetNum(String DoorCode, long OldNum, long NewNum);
	 public static native int toDoorGetLockParam(String DoorCode, long mes, Object value);
	 public static native int toDoorSetLockParam(String DoorCode, long mes, Object value);
	 
	 public static native int Unpack(String Path, String File);
	 /**
	  * Stores the callback before calling the native TestLog, so the callback is already set while
	  * that call runs. Construction throws if the library failed to load.
	  */
	 public TalkManager(TalkerCallback obj){
		 mCallback = obj;
		 TestLog();
	 }
	 
	 /**
	  * Each void forward below follows this pattern: pass the argument through unchanged when a
	  * callback is set, otherwise return silently.
	  */
	 public void SynchSuccessed(){
		 if(mCallback != null)
			 mCallback.SynchSuccessed();
		 return;
	 }
	 public void SetTime(String Local){
		 if(mCallback != null)
			 mCallback.SetTime(Local);
		 return;
	 }
	 public void UpdateInfoMsg(String InfoMsg){
		 if(mCallback != null)
			 mCallback.UpdateInfoMsg(InfoMsg);
		 return;
	 }
	 public void UpdateWeather(String WeatherInfo){
		 if(mCallback != null)
			 mCallback.UpdateWeather(WeatherInfo);
		 return;
	 }
	 public void UpdateNetcfg(String LocalPath){
		 if(mCallback != null)
			 mCallback.UpdateNetcfg(LocalPath);
		 return;
	 }
	 public void UpdateVersion(String LocalPath){
		 if(mCallback != null)
			 mCallback.UpdateVersion(LocalPath);
		 return;
	 }
	 public void UpdateAdvs(String LocalPath){
		 if(mCallback != null)
			 mCallback.UpdateAdvs(LocalPath);
		 return;
	 }
	 public void UpdateGuard(String GuardTime){
		 if(mCallback != null)
			 mCallback.UpdateGuard(GuardTime);
		 return;
	 }
	 public void ChangeSafeMode(String SafeMode){
		 if(mCallback != null)
			 mCallback.ChangeSafeMode(SafeMode);
		 return;
	 }
	 /**
	  * Unlike the void forwards, this reports a result: false when no callback is set, otherwise
	  * whatever the callback returns.
	  */
	 public boolean ChangeRoomNum(String RoomNum){
		 if(mCallback != null)
			 return mCallback.ChangeRoomNum(RoomNum);
		 else
			 return false;
	 }
	 
	 /**
	  * This and the following getters return null when no callback is set, so callers must handle
	  * null as well as any null the callback itself returns.
	  */
	 public String GetLastInfoTime(){
		 if(mCallback != null)
		 return mCallback.GetLastInfoTime();
		 else return null;
	 }
	 public String GetWeatherLastTime(){
		 if(mCallback != null)
		 return mCallback.GetWeatherLastTime();
		 else return null;
	 }
	 public String GetSafeMode(){
		 if(mCallback != null)
		 return mCallback.GetSafeMode();
		 else return null;
	 }
	 public String GetManageIP(){
		 if(mCallback != null)
		 return mCallback.GetManageIP();
		 else return null;
	 }
	 public String GetDevType(){
		 if(mCallback != null)
		 return mCallback.GetDevType();
		 else return null;
	 }
	 public String GetLoaclCode(){
		 if(mCallback != null)
		 return mCallback.GetLoaclCode();
		 else return null;
	 }
	 public String GetVersion(){
		 if(mCallback != null)
		 return mCallback.GetVersion();
		 else return null;
	 }
	 public String GetSysVersion(){
		 if(mCallback != null)
		 return mCallback.GetSysVersion();
		 else return null;
	 }
	 public String GetNetcfgMD5(){
		 if(mCallback != null)
		 return mCallback.GetNetcfgMD5();
		 else return null;
	 }
	 /**
	  * Restart, Reset and OpenFtp take no arguments and, like the other void forwards, do nothing
	  * without a callback.
	  */
	 public void Restart(){
		 if(mCallback != null)
		 mCallback.Restart();
		 return;
	 }
	 public void Reset(){
		 if(mCallback != null)
		 mCallback.Reset();
		 return;
	 }
	 public void OpenFtp(){
		 if(mCallback != null)
		 mCallback.OpenFtp();
		 return;
	 }

}
