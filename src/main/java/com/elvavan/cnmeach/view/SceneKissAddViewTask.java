/*
 * Runnable that adds the given ImageView to the SceneKiss container when run, so the addition can
 * be posted for later.
 */
package com.elvavan.cnmeach.view;

import android.widget.ImageView;

class SceneKissAddViewTask implements Runnable {
    final SceneKiss owner;
    final ImageView view;

    SceneKissAddViewTask(SceneKiss scene, ImageView view) {
        owner = scene;
        this.view = view;
    }

    @Override
    public void run() {
        owner.container.addView(view);
    }
}
