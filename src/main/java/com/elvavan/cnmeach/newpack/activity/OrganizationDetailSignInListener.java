/*
 * Click handler that broadcasts actionRequestOrganizationSigned with no extras, then records a
 * CLICK_SIGN_IN event through EventTracker.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

class OrganizationDetailSignInListener implements View.OnClickListener {
    final OrganizationDetailActivity activity;

    OrganizationDetailSignInListener(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(net.dalrira.NotifyActions.actionRequestOrganizationSigned);
        // The broadcast is sent first and the tracking call follows it.
        activity.sendBroadcast(intent);
        EventTracker.onEvent(this.activity, "CLICK_SIGN_IN", null, null);
    }
}
