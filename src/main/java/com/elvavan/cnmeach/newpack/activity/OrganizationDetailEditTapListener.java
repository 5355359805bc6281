/*
 * Click handler with the same behaviour as OrganizationDetailEditClickListener: it opens
 * OrganizationInputActivity with editType 117 through startActivityWithAnim.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

class OrganizationDetailEditTapListener implements View.OnClickListener {
    final OrganizationDetailActivity activity;

    OrganizationDetailEditTapListener(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OrganizationInputActivity.class);
        intent.putExtra("editType", 117);
        activity.startActivityWithAnim(intent);
    }
}
