/*
 * Keeps the tab buttons in step with swipes by clicking the matching button when a page is
 * selected.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.view.ViewPager;

public class OfflinePageChangeListener implements ViewPager.OnPageChangeListener {
    final OfflineMsgActivity activity;

    public OfflinePageChangeListener(OfflineMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        // Page 0 maps to the offline-message button and page 1 to the notice button; any other
        // index is ignored.
        if (arg0 == 0) {
            activity.offlineMsgBtn.performClick();
        } else if (arg0 == 1) {
            activity.noticeBtn.performClick();
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
