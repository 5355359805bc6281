/*
 * Moves an image tip's highlight image to a given point and then makes it visible. showImageTip
 * posts it through a Handler, so it runs after the tip view has been added to the activity. The
 * status bar height is subtracted from the y value, so the point is treated as screen coordinates.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.util.ScreenOffsetHelper;

final class ImageTipOffsetRunnable implements Runnable {
	final ImageView image;
	final int[] position;
	final BaseActivity activity;

	ImageTipOffsetRunnable(ImageView image, int[] position,
			BaseActivity activity) {
		this.image = image;
		this.position = position;
		this.activity = activity;
	}

	@Override
	public void run() {
		FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) image
				.getLayoutParams();
		// Example: position {200, 300} with a 50 px status bar gives leftMargin 184 and topMargin
		// 234.
		params.leftMargin = position[0] - 16;
		params.topMargin = position[1]
				- ScreenOffsetHelper.getInstance(activity).statusBarHeight
				- 16;
		params.gravity = Gravity.NO_GRAVITY;
		image.setLayoutParams(params);

		image.setVisibility(View.VISIBLE);
	}
}
