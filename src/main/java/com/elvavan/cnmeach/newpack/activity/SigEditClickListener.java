/*
 * A tap starts OrganizationInputActivity through startActivityWithAnim with "editType" 117, the
 * same intent as SigClickListener. Nothing on the organization screen is read or changed.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

class SigEditClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    SigEditClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OrganizationInputActivity.class);
        intent.putExtra("editType", 117);
        activity.startActivityWithAnim(intent);
    }
}
