/*
 * Click handler that takes the rank screen out of area mode: it sets the title text, clears
 * showAreaMode, resets the selected tab's data and loads it again, then dismisses the popup if
 * present.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class GlobalRankClickListener implements View.OnClickListener {
    final GlobalRankActivity activity;

    GlobalRankClickListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.titleView.setText("\u5168\u7403\u603b\u699c");
        activity.showAreaMode = false;
        activity.resetTabData(activity.selectedTab);
        activity.loadSelectedTab();
        if (activity.selectPopup != null) {
            activity.selectPopup.dismiss();
        }
    }
}
