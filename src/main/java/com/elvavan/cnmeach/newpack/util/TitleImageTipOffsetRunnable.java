/*
 * Positions the title image tip's highlight image at a given point and makes it visible. It uses
 * larger offsets than the plain image tip and subtracts the status bar height from y.
 * showTitleImageTip posts it, so it runs after the tip view is added.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.util.ScreenOffsetHelper;

final class TitleImageTipOffsetRunnable implements Runnable {
	final ImageView image;
	final int[] position;
	final BaseActivity activity;

	TitleImageTipOffsetRunnable(ImageView image, int[] position,
			BaseActivity activity) {
		this.image = image;
		this.position = position;
		this.activity = activity;
	}

	@Override
	public void run() {
		FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) image
				.getLayoutParams();
		// Example: position {200, 300} with a 50 px status bar gives leftMargin 130 and topMargin
		// 210.
		params.leftMargin = position[0] - 70;
		params.topMargin = position[1]
				- ScreenOffsetHelper.getInstance(activity).statusBarHeight
				- 40;
		params.gravity = Gravity.NO_GRAVITY;
		image.setLayoutParams(params);

		image.setVisibility(View.VISIBLE);
	}
}
