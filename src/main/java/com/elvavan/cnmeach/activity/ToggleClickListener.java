package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * Forwards every click to onMarryClick.
 */
class ToggleClickListener implements View.OnClickListener {
    final NewPersonInfo activity;

    ToggleClickListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onMarryClick();
    }
}
