/*
 * Click handler in NewPersonInfo that hides the loading indicator and opens MedalActivity for the
 * given UserInfo2 from the stored BaseActivity context. It then records a CLICK_MY_MEDALS event
 * with no extra parameters.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.UserInfo2;

class MedalClickListener implements View.OnClickListener {
    final BaseActivity context;
    final UserInfo2 userInfo;
    final NewPersonInfo activity;

    MedalClickListener(NewPersonInfo activity, BaseActivity context, UserInfo2 userInfo) {
        this.activity = activity;
        this.context = context;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        activity.hideLoading();
        MedalActivity.start(context, userInfo);
        EventTracker.onEvent(activity, "CLICK_MY_MEDALS", null, null);
    }
}
