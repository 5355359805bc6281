/*
 * Click listener that passes every tap on its view to the owning NewAnimationActivity's
 * openCropView, keeping only that activity reference.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final NewAnimationActivity activity;

    ActionClickListener(NewAnimationActivity newAnimationActivity) {
        this.activity = newAnimationActivity;
    }

    /**
     * Delegates to openCropView and holds no state.
     */
    @Override
    public void onClick(View view) {
        this.activity.openCropView();
    }
}
