/*
 * Empty implementation of all four MonitoredActivityListener callbacks, so a subclass overrides
 * only the lifecycle events it needs.
 */
package com.elvavan.cnmeach.activity;

public class MonitoredActivityAdapter implements MonitoredActivityListener {
    public MonitoredActivityAdapter() {
    }

    @Override
    public void onActivityCreated(MonitoredActivity activity) {
    }

    @Override
    public void onActivityDestroyed(MonitoredActivity activity) {
    }

    @Override
    public void onActivityStarted(MonitoredActivity activity) {
    }

    @Override
    public void onActivityStopped(MonitoredActivity activity) {
    }
}
