package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's picture1 visible.
 */
class SceneKissShowPicture1Task implements Runnable {
    final SceneKiss owner;

    SceneKissShowPicture1Task(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.picture1.setVisibility(View.VISIBLE);
    }
}
