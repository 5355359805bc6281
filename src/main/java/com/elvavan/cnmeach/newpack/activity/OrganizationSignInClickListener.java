/*
 * Click listener that requests an organization sign-in by broadcasting
 * actionRequestOrganizationSigned, then logs a CLICK_SIGN_IN event through EventTracker with no
 * extra data.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.NotifyActions;

class OrganizationSignInClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    OrganizationSignInClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(NotifyActions.actionRequestOrganizationSigned);
        activity.sendBroadcast(intent);
        EventTracker.onEvent(activity, "CLICK_SIGN_IN", null, null);
    }
}
