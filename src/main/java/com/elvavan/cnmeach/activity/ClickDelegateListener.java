package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * Forwards every click to the activity's shared handler.
 */
class ClickDelegateListener implements View.OnClickListener {
    final NewPersonInfo activity;

    ClickDelegateListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClicked(v);
    }
}
