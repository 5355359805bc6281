/*
 * Builds upgrade prompts from numeric level codes. Each method picks message and button strings
 * with switches, creates a CustomDialog, stores it in the static dialog field and shows it. The
 * confirm callback attached to the dialog closes it by reading that same field. Because of this, a
 * confirm always closes the most recently shown dialog.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

public class VipUpgradeDialogHelper {

	private static BaseActivity activity;

	/**
	 * Package-visible so the confirm callbacks can dismiss it; it is replaced on every show.
	 */
	static CustomDialog dialog;

	/**
	 * Code 120 shows a one-button notice with no confirm callback. Codes 20, 40, 60 and 80 show a
	 * confirm dialog with a cancel button. Any other code also gets a confirm dialog, but with
	 * empty message and button text.
	 */
	public static void showUpgradeDialog(BaseActivity activity, int code) {
		VipUpgradeDialogHelper.activity = activity;

		String msg = "";
		String button = "";

		boolean singleButtonMode = false;

		switch (code) {
		case 20:
			msg = activity.getString(R.string.add_photo_upgrade_to_vip1);
			button = activity.getString(R.string.button_upgrade_to_vip1);
			break;
		case 40:
			msg = activity.getString(R.string.add_photo_upgrade_to_vip2);
			button = activity.getString(R.string.button_photo_upgrade_to_vip2);
			break;
		case 60:
			msg = activity.getString(R.string.add_photo_upgrade_to_vip3);
			button = activity.getString(R.string.button_photo_upgrade_to_vip3);
			break;
		case 80:
			msg = activity.getString(R.string.add_photo_upgrade_to_mingren);
			button = activity
					.getString(R.string.button_photo_upgrade_to_mingren);
			break;

		case 120:
			singleButtonMode = true;
			msg = activity.getString(R.string.add_photo_top);
			button = activity.getString(R.string.dialog_know);
			break;
		}

		if (singleButtonMode) {
			dialog = CustomDialog.createNoticeDialog(activity, false);
			dialog.setButtonText(button);
		} else {
			dialog = CustomDialog.createConfirmDialog(activity, false);

			dialog.setPositiveButtonText(button);
			dialog.setNegativeButtonText(activity.getString(R.string.dialog_cancel));

			dialog.setOnConfirmListener(new VipUpgradeConfirmCallback(code, activity));
		}

		dialog.setTitleText(activity.getString(R.string.string_reminder));
		dialog.setMessageText(msg);
		dialog.show();

	}

	/**
	 * The message and the confirm action depend only on photoTargetCode. When photoUserCode is 20,
	 * the method returns before any dialog is created.
	 */
	public static void showPhotoUpgradeDialog(BaseActivity activity,
			int photoUserCode, int photoTargetCode) {
		VipUpgradeDialogHelper.activity = activity;

		String button = "";

		// Apart from the early return, this switch only sets button, and the next switch
		// overwrites it for target codes 20 to 80. Example: user 40 with target 60 shows the vip3
		// message and vip3 button. Target 100 keeps the vip1 button from user 40 with an empty
		// message.
		switch (photoUserCode) {
		case 20:
			activity.getString(R.string.add_photo_upgrade_to_vip1);
			button = activity.getString(R.string.button_upgrade_to_vip1);
			return;

		case 40:
			activity.getString(R.string.view_photo_upgrade_to_vip1_prefix);
			button = activity.getString(R.string.button_upgrade_to_vip1);
			break;
		case 60:
			activity.getString(R.string.view_photo_upgrade_to_vip2_prefix);
			button = activity.getString(R.string.button_photo_upgrade_to_vip2);
			break;
		case 80:
			activity.getString(R.string.view_photo_upgrade_to_vip3_prefix);
			button = activity.getString(R.string.button_photo_upgrade_to_vip3);
			break;
		case 120:
			activity.getString(R.string.view_photo_upgrade_to_mingren_prefix);
			button = activity
					.getString(R.string.button_photo_upgrade_to_mingren);
			break;
		}

		String msg = "";

		switch (photoTargetCode) {
		case 20:
			msg += activity.getString(R.string.view_photo_upgrade_to_vip1);
			button = activity.getString(R.string.button_upgrade_to_vip1);
			break;
		case 40:
			msg += activity.getString(R.string.view_photo_upgrade_to_vip2);
			button = activity.getString(R.string.button_photo_upgrade_to_vip2);
			break;
		case 60:
			msg += activity.getString(R.string.view_photo_upgrade_to_vip3);
			button = activity.getString(R.string.button_photo_upgrade_to_vip3);
			break;
		case 80:
			msg += activity.getString(R.string.view_photo_upgrade_to_mingren);
			button = activity
					.getString(R.string.button_photo_upgrade_to_mingren);
			break;
		}

		dialog = CustomDialog.createConfirmDialog(activity, false);

		dialog.setPositiveButtonText(button);
		dialog.setNegativeButtonText(activity.getString(R.string.dialog_cancel));

		// The callback receives the target code, so target 60 leads to buying prop key 3.
		dialog.setOnConfirmListener(new PhotoUpgradeConfirmCallback(photoTargetCode, activity));

		dialog.setTitleText(activity.getString(R.string.string_reminder));
		dialog.setMessageText(msg);
		dialog.show();

	}
}
