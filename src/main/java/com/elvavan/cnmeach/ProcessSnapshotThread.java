/*
 * Background thread that, holding App.taskQueue's lock, copies the queue and calls
 * App.removeTaskNotify for each copied user, so changes to the queue during the loop can't break
 * iteration.
 */
package com.elvavan.cnmeach;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

final class ProcessSnapshotThread extends Thread {
    @Override
    public void run() {
        synchronized (App.taskQueue) {
            ArrayList<UserInfo2> snapshot = new ArrayList<UserInfo2>();
            snapshot.addAll(App.taskQueue);
            for (UserInfo2 user : snapshot) {
                App.removeTaskNotify(user);
            }
        }
    }
}
