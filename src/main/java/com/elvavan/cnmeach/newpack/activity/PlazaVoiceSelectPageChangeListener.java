/*
 * Keeps the tabs in step with the pager. Selecting page 0 clicks the left tab and any other page
 * clicks the right tab, so the tabs' own click handling does the switching. Scroll callbacks are
 * ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PlazaVoiceSelectPageChangeListener implements OnPageChangeListener {
    final PlazaVoiceSelectUserAcitivty activity;

    PlazaVoiceSelectPageChangeListener(PlazaVoiceSelectUserAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.tabLeftLayout.performClick();
        } else {
            activity.tabRightLayout.performClick();
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
