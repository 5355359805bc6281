/*
 * Click handler for the area total rank: with a known area name it titles the screen with that
 * name plus a suffix, enters area mode, and resets and reloads the selected tab; without one it
 * opens the rank location for "total". The popup is dismissed in both cases.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;

class TotalRankClickListener implements View.OnClickListener {
    final GlobalRankActivity activity;

    TotalRankClickListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtils.isBlank(activity.areaName)) {
            activity.titleView.setText(activity.areaName + "\u603b\u699c");
            activity.showAreaMode = true;
            activity.resetTabData(activity.selectedTab);
            activity.loadSelectedTab();
        } else {
            activity.openRankLocation("total");
        }
        if (activity.selectPopup != null) {
            activity.selectPopup.dismiss();
        }
    }
}
