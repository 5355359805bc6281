/*
 * Keeps the plaza in step with the selected ViewPager page. It moves the page indicator, has the
 * owner remove the banner for that position and sets App.onFirstPlazaPage true only on page 0.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.support.v4.view.ViewPager;

import com.elvavan.cnmeach.App;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final PlazaFragment owner;
	PageChangeListener(PlazaFragment owner){
		this.owner = owner;
	}
	@Override
	public void onPageScrollStateChanged(int pos) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pos) {
		owner.pageIndicator.setCurrentPage(pos);
		owner.removeBanner(pos);
		if (pos == 0) {
			App.onFirstPlazaPage = true;
		} else {
			App.onFirstPlazaPage = false;
		}
	}
}
