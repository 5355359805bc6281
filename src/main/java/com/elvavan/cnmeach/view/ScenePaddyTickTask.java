/*
 * Runnable that sends an empty message with code 0 to ScenePaddy's handler each time it runs.
 */
package com.elvavan.cnmeach.view;

class ScenePaddyTickTask implements Runnable {
    final ScenePaddy owner;

    ScenePaddyTickTask(ScenePaddy scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(0);
    }
}
