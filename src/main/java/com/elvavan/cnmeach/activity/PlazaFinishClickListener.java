/*
 * Closes its PlazaAtActivity on click by calling finish on it, and holds nothing but that
 * reference.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class PlazaFinishClickListener implements View.OnClickListener{

    final PlazaAtActivity activity;

    PlazaFinishClickListener(PlazaAtActivity thisActivity){
        this.activity = thisActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
};
