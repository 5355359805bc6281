package com.elvavan.cnmeach.branch.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Action button of the jindou upgrade dialog; works like UpgradeClickListener of the gold one:
 * closes the dialog, then asks for the next car level when the car is known.
 */
class JindouUpgradeCancelListener implements View.OnClickListener {
	final CarRankActivity activity;
	private final CustomDialog dialog;

	JindouUpgradeCancelListener(CarRankActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (TextUtils.isEmpty(activity.userCar.getCarId())
				|| TextUtils.isEmpty(activity.userCar.getCarLevel() + "")) {
			ToastUtil.getInstance().showCenterToast(
					activity.getString(R.string.string_car_upgrage_fail));
			return;
		}
		activity.requestCarLevel();
	}
}
