package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's viewM visible.
 */
class SceneKissShowMTask implements Runnable {
    final SceneKiss owner;

    SceneKissShowMTask(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.viewM.setVisibility(View.VISIBLE);
    }
}
