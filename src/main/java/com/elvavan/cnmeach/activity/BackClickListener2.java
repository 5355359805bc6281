/*
 * Click handler for the profession editor. It closes the screen only when the tapped view is
 * view_back and ignores every other id.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class BackClickListener2 implements View.OnClickListener {
	final EditProfession activity;

	BackClickListener2(EditProfession activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.view_back:
			activity.finish();
			break;
		default:
			break;
		}
	}

}
