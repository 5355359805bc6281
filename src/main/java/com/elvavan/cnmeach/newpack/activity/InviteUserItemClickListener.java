/*
 * Passes a row click in the invite list to InviteUserActivity.shareInvite with the clicked
 * position; since the adapter's getItem returns null, the position is the only link to the user.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

class InviteUserItemClickListener implements AdapterView.OnItemClickListener {
    final InviteUserActivity activity;

    InviteUserItemClickListener(InviteUserActivity inviteUserActivity) {
        this.activity = inviteUserActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.shareInvite(position);
    }
}
