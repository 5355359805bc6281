/*
 * Upgrade dialog button: it closes the dialog, then requests the car level, or shows a centered
 * failure toast when the car id is empty.
 */
package com.elvavan.cnmeach.branch.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class UpgradeClickListener implements View.OnClickListener {
	final CarRankActivity activity;

	UpgradeClickListener(CarRankActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
    public void onClick(View v) {
		dialog.dismiss();
		// getCarLevel() + "" is never an empty string, so only an empty car id leads to the toast.
		if (TextUtils.isEmpty(activity.userCar.getCarId())
				|| TextUtils.isEmpty(activity.userCar.getCarLevel() + "")) {
			ToastUtil.getInstance().showCenterToast(
					activity.getString(R.string.string_car_upgrage_fail));
			return;
		}
		activity.requestCarLevel();
	}

	private final CustomDialog dialog;
}
