/*
 * Click handler for the week rank that dismisses the popup, then opens the rank location for
 * "week" only when no area name is known; with an area name it does nothing further.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;

class WeekRankClickListener implements View.OnClickListener {
    final GlobalRankActivity activity;

    WeekRankClickListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectPopup != null) {
            activity.selectPopup.dismiss();
        }
        if (StringUtils.isBlank(activity.areaName)) {
            activity.openRankLocation("week");
        }
    }
}
