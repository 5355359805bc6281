package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's picture3 visible.
 */
class SceneKissShowPicture3Task implements Runnable {
    final SceneKiss owner;

    SceneKissShowPicture3Task(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.picture3.setVisibility(View.VISIBLE);
    }
}
