/*
 * Keeps the page indicator in step with the pager by selecting the same page in the indicator
 * whenever a page is selected. Scroll callbacks are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.view.ViewPager;

class CutePetPageListener implements ViewPager.OnPageChangeListener {

    final CutePetActivity activity;

    CutePetPageListener(CutePetActivity cutepetactivity) {
        activity = cutepetactivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int i) {
        activity.pageIndicator.selectPage(i);
    }
}
