/*
 * Dismisses its dialog on click and takes no other action; the activity field is stored but unused
 * by onClick.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ResetClickListener2 implements View.OnClickListener {
	final CarRankActivity activity;

	ResetClickListener2(CarRankActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
    public void onClick(View v) {
		dialog.dismiss();
	}

	private final CustomDialog dialog;
}
