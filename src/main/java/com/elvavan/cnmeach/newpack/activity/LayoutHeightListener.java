/*
 * On every global layout pass, stores half of the root view's measured height minus the title
 * layout's height in App.contentOffset.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.elvavan.cnmeach.App;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GiftCategoryActivity activity;
	final View view;
	
	LayoutHeightListener(GiftCategoryActivity giftActivity, View rootView) {
		activity=giftActivity;
		view=rootView;
	}
	
	@Override
	public void onGlobalLayout() {
		// For example, a 1000-pixel root with a 100-pixel title gives (1000 - 100) / 2 = 450;
		// integer division drops any half pixel.
		App.contentOffset = (this.view.getMeasuredHeight() - this.activity.titleLayout.getMeasuredHeight()) / 2;
	}
}
