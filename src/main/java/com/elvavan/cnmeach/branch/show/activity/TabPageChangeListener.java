/*
 * Keeps the tab buttons in step with swipes on the ViewPager: page 0 or 1 performs a click on
 * tabFirst or tabSecond, so the tabs' own click handling runs.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.support.v4.view.ViewPager;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final LooveeShowTimeActivity activity;


    public TabPageChangeListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Pages after 1 are ignored, and the scroll callbacks do nothing.
        if (position == 0) {
            activity.tabFirst.performClick();
        } else if (position == 1) {
            activity.tabSecond.performClick();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
