/*
 * Forwards each click, with the clicked view, to NewPersonInfo.access$4200 on the activity given
 * at construction.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class HonorFrameClickListener implements View.OnClickListener {
    final NewPersonInfo activity;

    HonorFrameClickListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewPersonInfo.access$4200(activity, v);
    }
}
