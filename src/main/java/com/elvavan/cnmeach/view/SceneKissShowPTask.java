package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's viewP visible.
 */
class SceneKissShowPTask implements Runnable {
    final SceneKiss owner;

    SceneKissShowPTask(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.viewP.setVisibility(View.VISIBLE);
    }
}
