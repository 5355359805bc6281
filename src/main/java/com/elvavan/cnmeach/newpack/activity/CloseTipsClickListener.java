/*
 * Closes the tips screen by finishing the PlazaTipsActivity it was built with, whichever view is
 * clicked.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class CloseTipsClickListener implements View.OnClickListener {

    final PlazaTipsActivity activity;

    CloseTipsClickListener(PlazaTipsActivity plazaTipsActivity) {
        this.activity = plazaTipsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
