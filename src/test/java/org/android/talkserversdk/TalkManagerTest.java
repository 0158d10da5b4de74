/*
 * JUnit tests for TalkManager. The plain tests expect each static command to return 0 and
 * start/stop pairs to run without throwing. The reflection tests walk every TalkerCallback method,
 * call the TalkManager method with the same name through forward, and check two things: the
 * recording proxy saw exactly that one call, and its answer came back unchanged. A null callback
 * must give false for boolean members and null for all others.
 */
package org.android.talkserversdk;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TalkManagerTest {
	/**
	 * The tests share this list with the recorder proxy, so each loop pass clears it before
	 * forwarding.
	 */
	private final List<String> calls = new ArrayList<>();

	/** Records each call as its name and argument, and answers with what answer() gives. */
	private final TalkerCallback recorder = (TalkerCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { TalkerCallback.class }, (proxy, method, args) -> {
				// Only the first argument is kept, so a member with one parameter is recorded as
				// "name arg".
				calls.add(method.getName() + (args == null ? "" : " " + args[0]));
				return answer(method);
			});

	/**
	 * Both the proxy and the assertion use this method, so the expected answer is computed the
	 * same way as the one returned.
	 */
	private static Object answer(Method m){
		if(m.getReturnType() == boolean.class)
			return true;
		return m.getReturnType() == String.class ? "answer of " + m.getName() : null;
	}

	/** Calls the TalkManager method of the same name as m, with "arg of <name>" for a parameter. */
	private static Object forward(TalkManager manager, Method m) throws Exception {
		// There is never more than one argument, a String, so forward fits only members with zero
		// parameters or one String parameter.
		Object[] args = m.getParameterCount() == 0 ? new Object[0] : new Object[] { "arg of " + m.getName() };
		// A missing TalkManager counterpart makes getMethod throw NoSuchMethodException, which
		// fails the test.
		return TalkManager.class.getMethod(m.getName(), m.getParameterTypes()).invoke(manager, args);
	}

	/** Loads the library and calls TestLog; the static commands below need only the class loaded. */
	@Test
	public void start(){
		new TalkManager(recorder);
	}

	@Test
	public void pcServer(){
		TalkManager.StartPCServer();
		TalkManager.StopPCServer();
	}

	@Test
	public void manageClient(){
		TalkManager.StartManageClient();
		assertEquals(0, TalkManager.toManageDoorCall("0101", "D01", 1));
		assertEquals(0, TalkManager.toManageAlarm("0101", 2, 3, 1700000000));
		assertEquals(0, TalkManager.toManageDisAlarm());
		TalkManager.StopManageClient();
	}

	@Test
	public void roomServer(){
		TalkManager.StartRoomServer();
		assertEquals(0, TalkManager.synchRoomSafeMode("away"));
		TalkManager.StopRoomServer();
	}

	@Test
	public void doorCommands(){
		assertEquals(0, TalkManager.toDoorOpenLock("D01", "snap.jpg"));
		assertEquals(0, TalkManager.toDoorModifyPassWord("D01", 7L, "1234", true));
		assertEquals(0, TalkManager.toDoorCallEvt("D01", 8L));
		assertEquals(0, TalkManager.toDoorSyncMsg("D01", 9L));
		assertEquals(0, TalkManager.toDoorGetIptable("D01", 10L));
		assertEquals(0, TalkManager.toDoorSetNum("D01", 1L, 2L));
		assertEquals(0, TalkManager.toDoorGetLockParam("D01", 3L, new int[1]));
		assertEquals(0, TalkManager.toDoorSetLockParam("D01", 3L, new int[] { 5 }));
	}

	@Test
	public void villaDoorCards(){
		assertEquals(0, TalkManager.toVillaDoorClearAllCard("V01", 4L));
		assertEquals(0, TalkManager.toVillaDoorStartAddCard("V01", 4L));
		assertEquals(0, TalkManager.toVillaDoorStopAddCard("V01", 4L));
	}

	@Test
	public void unpack(){
		assertEquals(0, TalkManager.Unpack("/tmp/update", "update.zip"));
	}

	/** Each event and query reaches the callback member of the same name, with its argument and answer. */
	@Test
	public void eventsAndQueriesReachTheCallback() throws Exception {
		TalkManager manager = new TalkManager(recorder);
		for(Method m : TalkerCallback.class.getMethods()){
			calls.clear();
			Object answer = forward(manager, m);
			// For example, a member onFoo with a parameter expects the single entry "onFoo arg of
			// onFoo".
			String expected = m.getName() + (m.getParameterCount() == 0 ? "" : " arg of " + m.getName());
			assertEquals(Arrays.asList(expected), calls);
			// The method name is the assertion message, so a failure names the member at fault.
			assertEquals(m.getName(), answer(m), answer);
		}
	}

	@Test
	public void nullCallbackAnswersFalseAndNull() throws Exception {
		TalkManager manager = new TalkManager(null);
		for(Method m : TalkerCallback.class.getMethods())
			assertEquals(m.getName(), m.getReturnType() == boolean.class ? false : null, forward(manager, m));
	}
}
