/*
 * Handles the total-ranking choice in RankActivity's popup. When an area name is known it opens
 * GlobalRankActivity for that area; otherwise it asks for a location in total mode.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.GlobalRankActivity;
import com.elvavan.cnmeach.util.StringUtils;

class AreaTotalClickListener implements View.OnClickListener {

    final RankActivity activity;

    AreaTotalClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!StringUtils.isBlank(activity.areaName)) {
            Intent intent = new Intent();
            intent.setClass(activity, GlobalRankActivity.class);
            intent.putExtra("area", activity.areaName);
            // Forwards the activity's current showArea flag as isShowArea.
            intent.putExtra("isShowArea", activity.showArea);
            activity.startActivityWithAnim(intent);
        } else {
            activity.openRankLocation("total");
        }

        // The popup is closed after either branch, guarded against null.
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }

    }
}
