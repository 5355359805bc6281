/*
 * Closes the menu popup if it exists and is showing, then starts RecentVisitOrgActivity from the
 * fragment's activity through startActivityWithAnim, so the popup is gone before the new screen
 * opens.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.RecentVisitOrgActivity;

class RecentVisitClickListener implements View.OnClickListener {
    final PlazaFragment outer;

    RecentVisitClickListener(PlazaFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View view) {
        if (outer.menuPopup != null && outer.menuPopup.isShowing()) {
            outer.menuPopup.dismiss();
        }
        Intent intent = new Intent(outer.activity, RecentVisitOrgActivity.class);
        outer.activity.startActivityWithAnim(intent);
    }
}
