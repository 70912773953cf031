/*
 * Holds the process-wide set of active listeners behind a lazily created singleton. Each add
 * schedules a callback registration on FrameState and a task that reports the new listener.
 * Removing the last listener schedules the callback's removal.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ListenerRegistry {

	static {
		StringFog.decrypt("", "");
	}

	public static ListenerRegistry instance;
	public final ArrayList pendingItems = new ArrayList();
	public final ArrayList activeListeners = new ArrayList();
	public final RegistryCallback callbackHandler = new RegistryCallback(this);

	public static synchronized ListenerRegistry getInstance() {
		if (instance == null) {
			instance = new ListenerRegistry();
		}

		return instance;
	}

	public final void removeListener(RegistryListener listener) {
		synchronized(this) {
			this.activeListeners.remove(listener);
			// The callback is removed only when the list becomes empty, so removing one of several
			// listeners keeps it registered.
			if (this.activeListeners.size() == 0) {
				FrameState frameState = FrameState.getInstance();
				TaskExecutor.runOnBackgroundThreadNow(new RemoveCallbackTask(frameState, this.callbackHandler));
			}

		}
	}

	public final void addListener(RegistryListener listener) {
		synchronized(this) {
			this.activeListeners.add(listener);
		}

		// These tasks are started outside the lock and run inline unless the caller is on the main
		// thread. The add task runs on every add, not only the first.
		FrameState frameState = FrameState.getInstance();
		TaskExecutor.runOnBackgroundThreadNow(new AddCallbackTask(frameState, this.callbackHandler));
		TaskExecutor.runOnBackgroundThreadNow(new ListenerAddedTask(this, listener));
	}
}
