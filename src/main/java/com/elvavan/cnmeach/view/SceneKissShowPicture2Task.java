package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's picture2 visible.
 */
class SceneKissShowPicture2Task implements Runnable {
    final SceneKiss owner;

    SceneKissShowPicture2Task(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.picture2.setVisibility(View.VISIBLE);
    }
}
