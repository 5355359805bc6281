package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's picture4 visible.
 */
class SceneKissShowPicture4Task implements Runnable {
    final SceneKiss owner;

    SceneKissShowPicture4Task(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.picture4.setVisibility(View.VISIBLE);
    }
}
