/*
 * Click listener whose onClick does nothing; set on a view, it lets taps land without any effect.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final NewAnimationActivity activity;

    NoOpClickListener(NewAnimationActivity newAnimationActivity) {
        this.activity = newAnimationActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
