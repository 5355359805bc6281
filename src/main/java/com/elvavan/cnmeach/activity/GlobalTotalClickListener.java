/*
 * Opens the global ranking screen from the rank screen's popup menu. It carries over the
 * activity's showArea flag, then closes the popup.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.GlobalRankActivity;

class GlobalTotalClickListener implements View.OnClickListener {

    final RankActivity activity;

    GlobalTotalClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, GlobalRankActivity.class);
        // Passes the current area mode on to GlobalRankActivity. The popup is dismissed after
        // launching.
        intent.putExtra("isShowArea", activity.showArea);
        activity.startActivityWithAnim(intent);

        // The null check lets the click work even when no popup has been created.
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
