/*
 * Handles clicks on the rank title bar: the back view finishes the activity, the title layout
 * opens the rank popup, and any other view does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class RankTitleClickListener implements View.OnClickListener {
	final RankActivity activity;

	RankTitleClickListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.view_back:
			activity.finish();
			break;
		case R.id.layout_title:
			activity.showRankPopup();
			break;
		default:
			break;
		}
	}
}
