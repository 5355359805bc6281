/*
 * Dismisses the activity's notice on any touch of the attached view and returns false, so the
 * touch is not consumed and the view still handles it.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
	final GiftCategoryActivity activity;
	
	TouchDismissListener(GiftCategoryActivity giftActivity) {
		activity=giftActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.dismissNotice();
		return false;
	}
}
