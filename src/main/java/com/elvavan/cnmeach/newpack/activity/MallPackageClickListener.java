/*
 * Click handler for a button in a CustomDialog shown by the mall screen. It dismisses that dialog
 * first and then opens MyPackageActivity through the activity's animated start.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class MallPackageClickListener implements View.OnClickListener {
	final AllMallMainActivity	activity;
	final CustomDialog			helper;

	MallPackageClickListener(AllMallMainActivity activity, CustomDialog helper) {

		this.activity = activity;
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {

		helper.dismiss();
		Intent intent = new Intent(activity, MyPackageActivity.class);
		activity.startActivityWithAnim(intent);
	}
}
