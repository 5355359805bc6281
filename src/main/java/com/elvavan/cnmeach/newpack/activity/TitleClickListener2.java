/*
 * Click listener that opens the role dialog on the create screen.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class TitleClickListener2 implements View.OnClickListener {
    final OrganizationCreateActivity activity;

    TitleClickListener2(OrganizationCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRoleDialog();
    }
}
