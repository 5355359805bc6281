package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's viewN visible.
 */
class SceneKissShowNTask implements Runnable {
    final SceneKiss owner;

    SceneKissShowNTask(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.viewN.setVisibility(View.VISIBLE);
    }
}
