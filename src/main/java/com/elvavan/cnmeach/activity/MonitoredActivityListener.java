/*
 * Callbacks for creation, start, stop and destruction of a MonitoredActivity, each passed that
 * activity.
 */
package com.elvavan.cnmeach.activity;

public interface MonitoredActivityListener {
    void onActivityCreated(MonitoredActivity activity);

    void onActivityDestroyed(MonitoredActivity activity);

    void onActivityStarted(MonitoredActivity activity);

    void onActivityStopped(MonitoredActivity activity);
}
