/*
 * Calls openRankLocation with "week" on RankActivity, then dismisses the popup window if one
 * exists; a null popup is skipped.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class MyAreaClickListener implements View.OnClickListener {

    final RankActivity activity;

    MyAreaClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.openRankLocation("week");
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
