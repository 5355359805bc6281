package com.elvavan.cnmeach;

import java.util.ArrayList;

import net.dalrira.ChatUser;

final class ProcessSnapshotThread extends Thread {
    @Override
    public void run() {
        // Holds the App.taskQueue lock for the whole pass.
        synchronized (App.taskQueue) {
            ArrayList<ChatUser> snapshot = new ArrayList<ChatUser>();
            // Iterates a copy, so App.processUser may change App.taskQueue without breaking the
            // loop.
            snapshot.addAll(App.taskQueue);
            for (ChatUser user : snapshot) {
                App.removeTaskNotify(user);
            }
        }
    }
}
