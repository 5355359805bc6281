package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 个人主页推荐背景列表的点击.
 */
class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

	final PersonPageRecommendedBackgroudActivity activity;

	/**
	 * Instantiates a new background item click listener.
	 *
	 * @param activity
	 *            the activity
	 */
	BackgroundItemClickListener(PersonPageRecommendedBackgroudActivity activity) {
		this.activity = activity;
	}

	/**
	 * Clicks on background items are handled nowhere else in this listener.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
