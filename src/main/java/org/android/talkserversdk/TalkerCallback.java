/*
 * Declares the operations TalkManager forwards to the host: string-carrying notifications (time,
 * messages, weather, paths, guard, safe mode), a room-number change returning success, string
 * getters for device state, and parameterless calls such as SynchSuccessed, Restart, Reset and
 * OpenFtp.
 */
package org.android.talkserversdk;

public interface TalkerCallback {

	public void SynchSuccessed();
	public void SetTime(String Local);
	public void UpdateInfoMsg(String InfoMsg);
	public void UpdateWeather(String WeatherInfo);
	public void UpdateNetcfg(String LocalPath);
	public void UpdateVersion(String LocalPath);
	public void UpdateAdvs(String LocalPath);
	public void UpdateGuard(String GuardTime);
	public void ChangeSafeMode(String SafeMode);
	public String GetSafeMode();
	public boolean ChangeRoomNum(String RoomNum);
	public String GetLastInfoTime();
	public String GetWeatherLastTime();
	public String GetManageIP();
	public String GetDevType();
	public String GetLoaclCode();
	public String GetVersion();
	public String GetSysVersion();
	public String GetNetcfgMD5();
	public void Restart();
	public void Reset();
	public void OpenFtp();
}
