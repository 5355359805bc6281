/*
 * Switches RankActivity to the weekly list for the known area, or asks for a location in week mode
 * when no area name is set, then closes the popup.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;

class AreaWeekClickListener implements View.OnClickListener {

    final RankActivity activity;

    AreaWeekClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!StringUtils.isBlank(activity.areaName)) {
            // The title becomes the area name followed by the fixed weekly suffix.
            activity.titleView.setText(activity.areaName + "周榜");
            // The flag is set before the tab is reselected and refreshed, both on currentTab.
            activity.showArea = true;

            activity.selectTab(activity.currentTab);

            activity.refreshCurrentTab();

        } else {
            activity.openRankLocation("week");
        }

        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
