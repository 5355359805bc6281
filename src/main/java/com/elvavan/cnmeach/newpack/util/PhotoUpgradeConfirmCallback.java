/*
 * Confirm action of the photo upgrade dialog. It closes VipUpgradeDialogHelper's current dialog
 * and then acts on the target code: 20, 40 and 60 buy prop keys 1, 2 and 3, and 80 opens page 11.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

final class PhotoUpgradeConfirmCallback implements SignalListener {
	final int code;
	final BaseActivity activity;

	PhotoUpgradeConfirmCallback(int code, BaseActivity activity) {
		this.code = code;
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		// This reads the static dialog field, so showPhotoUpgradeDialog must have set it first.
		VipUpgradeDialogHelper.dialog.dismiss();
		switch (code) {
		case 20:
			PropsBuyUtils.startBuyPropByKey(activity, "1");
			break;
		case 40:
			PropsBuyUtils.startBuyPropByKey(activity, "2");
			break;
		case 60:
			PropsBuyUtils.startBuyPropByKey(activity, "3");
			break;
		case 80:
			WebViewLauncher.getInstance().openPlayPage(activity, 11);
			break;
		}
	}

}
