/*
 * Keeps the top ad pager and its indicator on the selected page. It records in the shared
 * App.firstAdPageSelected flag whether the first page is the one showing.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.support.v4.view.ViewPager;

import com.elvavan.cnmeach.App;

public class TopAdPageChangeListener implements ViewPager.OnPageChangeListener {
    final DiscoverFragment fragment;

    public TopAdPageChangeListener(DiscoverFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int arg0) {
        fragment.topAdPager.setCurrentItem(arg0);
        fragment.topAdIndicator.setSelectedIndex(arg0);
        // Only page 0 sets the flag to true; any other page, e.g. 1, sets it to false.
        if (arg0 == 0) {
            App.firstAdPageSelected = true;
        } else {
            App.firstAdPageSelected = false;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
