/*
 * Load-more button handler: adds one to the activity's unusedCount field, then asks the activity
 * to load invitations again.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class InvitationLoadMoreClickListener implements View.OnClickListener {

    final SendInvitationActivity activity;

    InvitationLoadMoreClickListener(SendInvitationActivity sendInvitationActivity) {
        this.activity = sendInvitationActivity;
    }

    @Override
    public void onClick(View view) {
        activity.unusedCount++;
        activity.loadInvitations();
    }
}
