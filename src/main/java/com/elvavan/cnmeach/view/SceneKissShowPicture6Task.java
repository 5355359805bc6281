package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's picture6 visible.
 */
class SceneKissShowPicture6Task implements Runnable {
    final SceneKiss owner;

    SceneKissShowPicture6Task(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.picture6.setVisibility(View.VISIBLE);
    }
}
