/*
 * Click handler tied to one NewPersonInfo screen; each click calls its onMarriageClick, and the
 * clicked view is not passed on.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * Forwards every click to onMarryClick.
 */
class MarryClickListener implements View.OnClickListener {
    final NewPersonInfo activity;

    MarryClickListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onMarriageClick();
    }
}
