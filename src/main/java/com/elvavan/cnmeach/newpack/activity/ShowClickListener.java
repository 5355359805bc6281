/*
 * Click listener that passes every tap to the owning NewAnimationActivity, keeping only that
 * activity reference.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class ShowClickListener implements View.OnClickListener {
    final NewAnimationActivity activity;

    ShowClickListener(NewAnimationActivity newAnimationActivity) {
        this.activity = newAnimationActivity;
    }

    /**
     * Delegates to saveShareImage and holds no state.
     */
    @Override
    public void onClick(View view) {
        this.activity.saveShareImage();
    }
}
