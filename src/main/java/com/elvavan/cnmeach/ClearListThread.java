/*
 * Background thread that empties App.taskQueue under the queue's lock when built with true; built
 * with false, its run does nothing.
 */
package com.elvavan.cnmeach;

final class ClearListThread extends Thread {
    private final boolean clearList;

    ClearListThread(boolean clear) {
        clearList = clear;
    }

    @Override
    public void run() {
        synchronized (App.taskQueue) {
            if (clearList)
                App.taskQueue.clear();
        }
    }
}
