/*
 * Lets other objects follow this activity's create, start, stop and destroy events. Listeners are
 * kept in a list without duplicates, and each lifecycle override calls super first and then
 * notifies every listener in insertion order. A listener added after an event has fired does not
 * receive that event.
 */
package com.elvavan.cnmeach.activity;

import android.os.Bundle;

import java.util.ArrayList;

public class MonitoredActivity extends BaseActivity {

	private final ArrayList lifecycleListeners = new ArrayList();

	public void addLifecycleListener(MonitoredActivityListener listener) {
		// contains compares with equals, so a listener added twice is stored once and notified
		// once.
		if (!lifecycleListeners.contains(listener)) {
			lifecycleListeners.add(listener);
		}
	}

	public void removeLifecycleListener(MonitoredActivityListener listener) {
		lifecycleListeners.remove(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (MonitoredActivityListener listener : (ArrayList<MonitoredActivityListener>) lifecycleListeners) {
			listener.onActivityCreated(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (MonitoredActivityListener listener : (ArrayList<MonitoredActivityListener>) lifecycleListeners) {
			listener.onActivityDestroyed(this);
		}
	}

	@Override
	protected void onStart() {

		super.onStart();
		for (MonitoredActivityListener listener : (ArrayList<MonitoredActivityListener>) lifecycleListeners) {
			listener.onActivityStarted(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (MonitoredActivityListener listener : (ArrayList<MonitoredActivityListener>) lifecycleListeners) {
			listener.onActivityStopped(this);
		}
	}
}
