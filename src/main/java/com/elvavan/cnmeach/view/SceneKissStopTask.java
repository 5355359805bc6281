/*
 * Runnable that calls SceneKiss.stopAnimation when run, so the stop can be posted or delayed.
 */
package com.elvavan.cnmeach.view;

class SceneKissStopTask implements Runnable {
    final SceneKiss owner;

    SceneKissStopTask(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.stopAnimation();
    }
}
