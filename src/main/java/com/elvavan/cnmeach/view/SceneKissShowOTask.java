package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's viewO visible.
 */
class SceneKissShowOTask implements Runnable {
    final SceneKiss owner;

    SceneKissShowOTask(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.viewO.setVisibility(View.VISIBLE);
    }
}
