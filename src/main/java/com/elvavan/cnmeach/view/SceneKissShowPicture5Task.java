package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's picture5 visible.
 */
class SceneKissShowPicture5Task implements Runnable {
    final SceneKiss owner;

    SceneKissShowPicture5Task(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.picture5.setVisibility(View.VISIBLE);
    }
}
