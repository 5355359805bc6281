/*
 * Starts OrganizationDetailActivity, with isCreate false, for the organization id held in the
 * clicked view's tag, launched with animation from the activity that ActivityTracker currently
 * returns.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

/** Navigates to the organization detail screen when its card is tapped. */
class OpenOrganizationClickListener10 implements View.OnClickListener {
    final HomePanel owner;

    OpenOrganizationClickListener10(HomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String orgId = (String) v.getTag();
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        // When ActivityTracker has no current activity the tap is dropped and nothing is started.
        if (activity != null) {
            Intent i = new Intent(activity, OrganizationDetailActivity.class);
            i.putExtra("id", orgId);
            i.putExtra("isCreate", false);
            activity.startActivityWithAnim(i);
        }
    }
}
