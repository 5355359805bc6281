package com.elvavan.cnmeach.view;

import android.view.View;

/**
 * Runnable that makes the scene's viewL visible.
 */
class SceneKissShowLTask implements Runnable {
    final SceneKiss owner;

    SceneKissShowLTask(SceneKiss scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.viewL.setVisibility(View.VISIBLE);
    }
}
