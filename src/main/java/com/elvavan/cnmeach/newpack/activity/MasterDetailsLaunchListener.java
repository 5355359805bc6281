/*
 * Click listener that opens MasterAndApprenticeDetailsActivity with view_type 1, but only when the
 * session's relation value is 1 or 2.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;

class MasterDetailsLaunchListener implements View.OnClickListener {
    final MasterAndApprenticeActivity activity;

    MasterDetailsLaunchListener(MasterAndApprenticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (App.Session.getRelation()) {
            case 1:
            case 2:
                intent = new Intent(activity, MasterAndApprenticeDetailsActivity.class);
                intent.putExtra("view_type", 1);
                activity.startActivityWithAnim(intent);
                return;
            // Any other relation value, such as 0, leaves the click with no effect.
            default:
                return;
        }
    }
}
