/*
 * Handles the member screen's button. It sets the isLoadingMore flag first and then asks the
 * activity to load members, passing false.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class PlazaOrgMemberConfirmListener implements View.OnClickListener {
    final PlazasendSelectUserForOrgMembersActivity activity;

    PlazaOrgMemberConfirmListener(
            PlazasendSelectUserForOrgMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isLoadingMore = true;
        activity.loadMembers(false);
    }
}
