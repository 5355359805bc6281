/*
 * Opens OrganizationDetailActivity for an existing organization, with isCreate false, taking the
 * id extra from the tapped view's tag and starting it animated from the activity ActivityTracker
 * reports as current.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

class OpenOrganizationClickListener implements View.OnClickListener {
    final HomePanel owner;

    OpenOrganizationClickListener(HomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A tag that is not a String makes this cast throw ClassCastException.
        String targetJid = (String) v.getTag();
        BaseActivity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, OrganizationDetailActivity.class);
            intent.putExtra("id", targetJid);
            intent.putExtra("isCreate", false);
            currentActivity.startActivityWithAnim(intent);
        }
    }
}
