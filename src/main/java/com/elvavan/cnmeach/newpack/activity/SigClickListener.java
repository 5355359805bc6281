/*
 * A tap opens OrganizationInputActivity with the int extra "editType" set to 117, through
 * startActivityWithAnim. No state of the organization screen is read or changed.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

class SigClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    SigClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OrganizationInputActivity.class);
        intent.putExtra("editType", 117);
        activity.startActivityWithAnim(intent);
    }
}
