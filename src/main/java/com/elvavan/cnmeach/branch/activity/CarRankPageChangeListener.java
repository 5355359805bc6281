/*
 * Keeps CarRankActivity's tabs in step with its ViewPager. When a page is selected, the matching
 * tab is clicked in code so the tab's own click handling runs.
 */
package com.elvavan.cnmeach.branch.activity;

import android.support.v4.view.ViewPager;

public class CarRankPageChangeListener implements ViewPager.OnPageChangeListener {
  final CarRankActivity activity;

  public CarRankPageChangeListener(CarRankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int pos) {
  }

  @Override
  public void onPageScrolled(int pos, float f, int arg2) {

  }

  @Override
  public void onPageSelected(int pos) {
    // Page 0 maps to duimianF1Tab and page 1 to speedListTab; any other index does nothing.
    switch (pos) {
      case 0:
        this.activity.duimianF1Tab.performClick();
        break;
      case 1:
        this.activity.speedListTab.performClick();
        break;
    }
  }

}
