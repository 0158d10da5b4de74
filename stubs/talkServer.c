/*
 * Stand-in for talkServer, the intercom device's own native library, which can't be had here.
 * Each entry point of TalkManager prints its name and arguments on one line and returns 0:
 * no network, no device, no calls back into Java.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

#define J(type, name) JNIEXPORT type JNICALL Java_org_android_talkserversdk_TalkManager_##name
#define VOID(name) J(void, name)(JNIEnv *env, jclass c) { say(env, __func__, ""); }
#define DOOR(name, id) J(jint, name)(JNIEnv *env, jclass c, jstring DoorCode, jlong id) \
{ return say(env, __func__, "sl", DoorCode, id); }

/* Prints the entry point's short name and its arguments; types: s String, i int, l long, b boolean, o Object. */
static jint say(JNIEnv *env, const char *func, const char *types, ...)
{
	va_list ap;
	va_start(ap, types);
	printf("%s(", strrchr(func, '_') + 1);
	for (const char *t = types; *t; t++) {
		if (t != types)
			printf(", ");
		if (*t == 's') {
			jstring s = va_arg(ap, jstring);
			const char *text = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
			printf("%s", text ? text : "null");
			if (text)
				(*env)->ReleaseStringUTFChars(env, s, text);
		} else if (*t == 'l')
			printf("%lld", (long long)va_arg(ap, jlong));
		else if (*t == 'b')
			printf("%s", va_arg(ap, int) ? "true" : "false");
		else if (*t == 'o')
			printf("%s", va_arg(ap, jobject) ? "object" : "null");
		else
			printf("%d", va_arg(ap, int));
	}
	va_end(ap);
	printf(")\n");
	fflush(stdout);
	return 0;
}

J(void, TestLog)(JNIEnv *env, jobject self) { say(env, __func__, ""); }

VOID(StartPCServer)
VOID(StopPCServer)
VOID(StartManageClient)
VOID(StopManageClient)
VOID(StartRoomServer)
VOID(StopRoomServer)

J(jint, toManageDoorCall)(JNIEnv *env, jclass c, jstring RoomNum, jstring DoorCode, jint DoorNum)
{ return say(env, __func__, "ssi", RoomNum, DoorCode, DoorNum); }
J(jint, toManageAlarm)(JNIEnv *env, jclass c, jstring RoomNum, jint level, jint ZoneID, jint EvtTime)
{ return say(env, __func__, "siii", RoomNum, level, ZoneID, EvtTime); }
J(jint, toManageDisAlarm)(JNIEnv *env, jclass c)
{ return say(env, __func__, ""); }
J(jint, synchRoomSafeMode)(JNIEnv *env, jclass c, jstring SafeMode)
{ return say(env, __func__, "s", SafeMode); }

J(jint, toDoorOpenLock)(JNIEnv *env, jclass c, jstring DoorCode, jstring fileName)
{ return say(env, __func__, "ss", DoorCode, fileName); }
J(jint, toDoorModifyPassWord)(JNIEnv *env, jclass c, jstring DoorCode, jlong OldUserID, jstring PassWord, jboolean changed)
{ return say(env, __func__, "slsb", DoorCode, OldUserID, PassWord, changed); }
DOOR(toDoorCallEvt, InEvtID)
DOOR(toDoorSyncMsg, MsgID)
DOOR(toVillaDoorClearAllCard, VillaID)
DOOR(toVillaDoorStartAddCard, VillaID)
DOOR(toVillaDoorStopAddCard, VillaID)
DOOR(toDoorGetIptable, opendoorip)
J(jint, toDoorSetNum)(JNIEnv *env, jclass c, jstring DoorCode, jlong OldNum, jlong NewNum)
{ return say(env, __func__, "sll", DoorCode, OldNum, NewNum); }
J(jint, toDoorGetLockParam)(JNIEnv *env, jclass c, jstring DoorCode, jlong mes, jobject value)
{ return say(env, __func__, "slo", DoorCode, mes, value); }
J(jint, toDoorSetLockParam)(JNIEnv *env, jclass c, jstring DoorCode, jlong mes, jobject value)
{ return say(env, __func__, "slo", DoorCode, mes, value); }

J(jint, Unpack)(JNIEnv *env, jclass c, jstring Path, jstring File)
{ return say(env, __func__, "ss", Path, File); }
