/*
 * Dismisses the CustomDialog passed in at construction whenever the attached view is clicked, and
 * does nothing else to the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogCancelClickListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	final CustomDialog dialog;
	
	DialogCancelClickListener(GiftCategoryActivity giftActivity, CustomDialog customDialog) {
		activity=giftActivity;
		dialog=customDialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
