/*
 * Opens the already-bound screen, using the activity's transition, only when the session holds a
 * non-empty bound phone number. If the number is null or empty, the click does nothing at all.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.BindPhoneAlreadyActivity;

class BindPhoneClickListener implements View.OnClickListener {
    final PersonalInfo activity;

    BindPhoneClickListener( PersonalInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(App.Session.getBoundPhone())) {
            Intent bindPhoneIntent = new Intent(this.activity, BindPhoneAlreadyActivity.class);
            this.activity.startActivityWithAnim(bindPhoneIntent);
        }
    }
}
