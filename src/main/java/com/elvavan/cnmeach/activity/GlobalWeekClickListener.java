/*
 * Switches the rank screen to the global weekly ranking: it sets the title, clears showArea,
 * reselects and refreshes the current tab, and closes the popup if one exists.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class GlobalWeekClickListener implements View.OnClickListener {

    final RankActivity activity;

    GlobalWeekClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.titleView.setText(activity.getString(R.string.string_global_week_rank));
        activity.showArea = false;

        // showArea is already false here, so any read of it in selectTab or refreshCurrentTab sees
        // the global choice.
        activity.selectTab(activity.currentTab);

        activity.refreshCurrentTab();

        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
