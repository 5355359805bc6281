/*
 * Routes clicks by view id. The back view finishes MyPointsListActivity, the clear button opens
 * its clear dialog, and any other id is ignored.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class PointsListButtonListener implements View.OnClickListener {
	final MyPointsListActivity activity;

	PointsListButtonListener(MyPointsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_back: {
				activity.finish();
				break;
			}

			case R.id.btn_clear: {
				activity.showClearDialog();
				break;
			}

			default: {
				break;
			}
		}
	}
}
