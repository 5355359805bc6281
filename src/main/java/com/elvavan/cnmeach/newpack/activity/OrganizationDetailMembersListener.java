/*
 * Click handler that opens OrganizationMembersActivity for the loaded organization, passing its id
 * and the viewer's userRole, and asks for a result.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

class OrganizationDetailMembersListener implements View.OnClickListener {
    final OrganizationDetailActivity activity;

    OrganizationDetailMembersListener(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void onClick(View view) {
        // Clicks before mOrganization is set are ignored.
        if (activity.mOrganization != null) {
            Intent intent = new Intent(activity, OrganizationMembersActivity.class);
            intent.putExtra("id", activity.mOrganization.getId());
            intent.putExtra("myorg", activity.userRole);
            // Request code 2 is what the activity's onActivityResult receives when the members
            // screen returns.
            activity.startActivityForResultWithAnim(intent, 2);
        }
    }
}
