/*
 * Applies broadcasts to the organization search activity. A successful result batch replaces or
 * extends its result list, sets the get-more footer from the batch size and advances the paging
 * window. A page-open event hides the keyboard.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserProfile3;

import java.util.ArrayList;

class FindOrgResultReceiver extends BroadcastReceiver {

	final FindOrgByAccountActivity activity;
	
	FindOrgResultReceiver(final FindOrgByAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(NotifyActions.notifySearchOrgResult)) {
			// A missing code counts as 0, which is success. Any other code leaves the screen
			// untouched, including the loading indicator.
			if (intent.getIntExtra("code", 0) == 0) {
				ArrayList<UserProfile3> list = (ArrayList<UserProfile3>) intent.getSerializableExtra("searchOrgResultInfoList");

				activity.hideLoading();
				if (list.size() > 0) {
					activity.moreLayout.setVisibility(View.VISIBLE);
					activity.hideViewById(R.id.no_find_bg);
					// Fewer than 20 organizations ends paging, so get-more is removed. A full 20
					// re-enables it.
					if (list.size() < 20) {
						activity.noMoreText.setVisibility(View.GONE);
						activity.getMoreButton.setVisibility(View.GONE);
						activity.getMoreButton.setOnClickListener(null);
					} else {
						activity.noMoreText.setVisibility(View.GONE);
						activity.getMoreButton.setVisibility(View.VISIBLE);
						activity.getMoreButton.setOnClickListener(activity.clickListener);
					}
					// Only a fresh search drops the earlier rows.
					if (!activity.loadingMore) {
						activity.resultList.clear();
					}
					activity.resultList.addAll(list);
					// With 40 rows loaded, the next request window is 41 to 61.
					activity.startAge = activity.resultList.size() + 1;
					activity.endAge = activity.startAge + 20;
					activity.resultListView.setVisibility(View.VISIBLE);
					activity.findViewById(R.id.chat_search_result_view).setVisibility(View.VISIBLE);

					if (!activity.loadingMore) {
						activity.resultListView.setSelection(0);
					}
				} else {
					// If get-more returns nothing, the current rows stay and the no-more text
					// shows. If a new search returns nothing, the list is cleared and the
					// not-found background shows.
					if (activity.loadingMore) {
						activity.resultListView.setVisibility(View.VISIBLE);
						activity.findViewById(R.id.chat_search_result_view).setVisibility(View.VISIBLE);
						activity.moreLayout.setVisibility(View.VISIBLE);
						activity.noMoreText.setVisibility(View.VISIBLE);
						activity.getMoreButton.setVisibility(View.GONE);
						activity.getMoreButton.setOnClickListener(null);
					} else {
						activity.resultList.clear();
						activity.findViewById(R.id.chat_search_result_view).setVisibility(View.GONE);
						activity.showById(R.id.no_find_bg);
					}
				}

				// A failed keyboard hide is only logged, so the list still refreshes below.
				try {
					App.inputMethodManager.hideSoftInputFromWindow(activity.keywordInput.getWindowToken(), 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.adapter.notifyDataSetChanged();
			}
		} else if (action.equals(NotifyActions.actionPageOpened)) {
			try {
				// The call throws when nothing has focus, and the catch swallows that.
				App.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
