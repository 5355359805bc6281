/*
 * Routes clicks on the organization search screen: a new search resets paging to 0–20, get-more
 * reuses the window left by the last results, and back closes the screen.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class FindOrgClickListener implements View.OnClickListener {

	final FindOrgByAccountActivity activity;

	FindOrgClickListener(final FindOrgByAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.chat_main_search_key_btn:
			// Clearing loadingMore makes the receiver replace, not append, the result rows.
			activity.loadingMore = false;
			activity.startAge = 0;
			activity.endAge = 20;
			activity.onSearchClicked();
			break;

		case R.id.view_back:
			activity.finish();
			break;

		case R.id.get_more_btn:
			activity.loadingMore = true;
			activity.onSearchClicked();
			break;
		}
	}

}
