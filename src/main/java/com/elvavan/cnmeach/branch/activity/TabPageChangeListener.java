/*
 * Keeps the tab headers in step with the pager by clicking the matching tab layout, so the tabs'
 * own click handlers do the switching.
 */
package com.elvavan.cnmeach.branch.activity;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final SendGiftChooiceUserActivity activity;

    TabPageChangeListener(SendGiftChooiceUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 maps to the left tab, and every other position, such as 1 or 2, maps to the right
        // tab.
        if (position == 0) {
            this.activity.tabLeftLayout.performClick();
        } else {
            this.activity.tabRightLayout.performClick();
        }
    }
}
