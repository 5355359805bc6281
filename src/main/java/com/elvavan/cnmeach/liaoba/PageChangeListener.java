/*
 * Keeps the tab buttons in step with the ViewPager. Selecting page 0 clicks the first tab button
 * and any other page clicks the second, so the buttons' own click handlers do the actual
 * switching.
 */
package com.elvavan.cnmeach.liaoba;

import android.support.v4.view.ViewPager;

/**
 * viewPage 页面切换监听
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final ChatbarShareSelectUserActivity activity;

    PageChangeListener(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int arg0) {

    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    public void onPageSelected(int arg0) {
        if (arg0 == 0) {
            activity.firstTabButton.performClick();
        } else {
            activity.secondTabButton.performClick();
        }
    }
};
