/*
 * Page-change listener. On selection it sets the pager and indicator to the new page and records
 * whether the first page is showing.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.view.ViewPager;

import com.elvavan.cnmeach.App;

public class CutePetPageSelectListener implements ViewPager.OnPageChangeListener {

    final CutePetActivity activity;

    public CutePetPageSelectListener(CutePetActivity cutepetactivity) {
        activity = cutepetactivity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        activity.viewPager.setCurrentItem(i);
        activity.pageIndicator.selectPage(i);

        // The global static flag is true only for index 0 and is reset to false for every other
        // page.
        if (i == 0)
            App.isFirstPetPageSelected = true;
        else
            App.isFirstPetPageSelected = false;
    }
}
