/*
 * Opens the members screen for the current organization with its id and the viewer's role,
 * expecting a result under request code 2. It does nothing before an organization is loaded or
 * when the id is "1000".
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

class MembersClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    MembersClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentOrg == null) {
            return;
        }
        boolean isCrownOrg = activity.currentOrg.getId().equals("1000");
        if (!isCrownOrg) {
            Intent intent = new Intent(activity, OrganizationMembersActivity.class);
            intent.putExtra("id", activity.currentOrg.getId());
            intent.putExtra("myorg", activity.myRole);
            activity.startActivityForResultWithAnim(intent, 2);
        }
    }
}
