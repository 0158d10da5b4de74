import java.lang.reflect.Proxy;

import org.android.talkserversdk.TalkManager;
import org.android.talkserversdk.TalkerCallback;

/** Starts the room server and the management client, opens a door lock, then stops them. */
public class Example {
	public static void main(String[] args){
		// Prints each event or query the library sends; answers false or null.
		TalkerCallback callback = (TalkerCallback) Proxy.newProxyInstance(TalkerCallback.class.getClassLoader(),
				new Class<?>[] { TalkerCallback.class }, (proxy, method, params) -> {
					System.out.println("callback " + method.getName() + (params == null ? "" : " " + params[0]));
					return method.getReturnType() == boolean.class ? false : null;
				});
		TalkManager manager = new TalkManager(callback);
		TalkManager.StartRoomServer();
		TalkManager.StartManageClient();
		System.out.println("toDoorOpenLock answered " + TalkManager.toDoorOpenLock("0101", "snapshot.jpg"));
		TalkManager.StopManageClient();
		TalkManager.StopRoomServer();
	}
}
