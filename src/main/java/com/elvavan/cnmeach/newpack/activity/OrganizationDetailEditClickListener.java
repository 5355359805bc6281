/*
 * Click handler that opens OrganizationInputActivity from the detail screen, tagging the intent
 * with an editType extra of 117.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

class OrganizationDetailEditClickListener implements View.OnClickListener {
    final OrganizationDetailActivity activity;

    OrganizationDetailEditClickListener(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OrganizationInputActivity.class);
        // OrganizationDetailEditTapListener sends the same value, so both handlers open the same
        // kind of edit.
        intent.putExtra("editType", 117);
        activity.startActivityWithAnim(intent);
    }
}
