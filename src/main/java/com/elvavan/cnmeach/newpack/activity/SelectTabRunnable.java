/*
 * Runnable that selects a tab on the rank activity: it marks data ready, calls onTabSelected,
 * moves the pager, clicks the matching tab button, then shows loading.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.widget.RadioButton;

class SelectTabRunnable implements Runnable {
    final int position;
    final GlobalRankActivity activity;

    SelectTabRunnable(GlobalRankActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.markDataReady();
        activity.onTabSelected(position);
        activity.viewPager.setCurrentItem(position);
        ((RadioButton) activity.tabButtons.get(position)).performClick();
        activity.showLoading();
    }
}
