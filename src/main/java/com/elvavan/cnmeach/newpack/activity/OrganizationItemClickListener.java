/*
 * Opens the detail screen for the organization stored as the clicked view's tag, in view mode
 * (isCreate false), with request code 0.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import net.dalrira.Organization;

class OrganizationItemClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    OrganizationItemClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Organization; a null tag fails when getId is called.
        Organization organization = (Organization) v.getTag();
        Intent intent = new Intent(activity, OrganizationDetailActivity.class);
        intent.putExtra("id", organization.getId());
        intent.putExtra("isCreate", false);
        activity.startActivityForResultWithAnim(intent, 0);
    }
}
