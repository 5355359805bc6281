package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the interest screen for a result with request code 75. The activity's result handling has
 * to check for that same code to receive the outcome.
 */
class InterestClickListener implements View.OnClickListener {
    final PersonalInfo activity;

    InterestClickListener( PersonalInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityForResultWithAnim(new Intent(this.activity, MyInterestActivity.class), 75);
    }
}
