package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's viewJ2 visible.
 */
class SceneKissShowJ2Task implements Runnable {
    final SceneKiss owner;

    SceneKissShowJ2Task(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.viewJ2.setVisibility(View.VISIBLE);
    }
}
