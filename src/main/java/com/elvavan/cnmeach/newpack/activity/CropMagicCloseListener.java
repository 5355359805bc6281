/*
 * Click handler that closes the share activity, except when its type is gift of rain or a plaza
 * lottery result. For those two types a click does nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class CropMagicCloseListener implements View.OnClickListener {
	final NewShareCropMagicViewActivity	activity;

	CropMagicCloseListener(NewShareCropMagicViewActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.type != PlazaMessageType.TYPE_GIFT_OF_RAIN
				&& activity.type != PlazaMessageType.TYPE_PLAZA_SHOW_LOTTERY_RESULT) {
			activity.finish();
		}
	}
}
