/*
 * Applies search-screen broadcasts to the account search activity. A result batch replaces or
 * extends the result list, sets the get-more footer from the batch size and moves the paging
 * window. An icon download redraws the list when a shown user owns that icon. A page-open event
 * hides the keyboard.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

class FindByAccountResultReceiver extends BroadcastReceiver {
	private final FindByAccountActivity activity;

	FindByAccountResultReceiver(FindByAccountActivity findByAccountActivity) {
		activity = findByAccountActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(NotifyActions.getSearchEvent)) {
			ArrayList<UserInfo2> list = (ArrayList<UserInfo2>) intent
					.getSerializableExtra("list");
			activity.hideLoading();
			if (list.size() > 0) {
				activity.moreLayout.setVisibility(View.VISIBLE);
				activity.hideViewById(R.id.no_find_bg);
				// A batch under 20 rows is treated as the last page, so get-more is hidden and
				// unwired. A full batch of 20 shows it again and wires it to the activity's
				// listener.
				if (list.size() < 20) {
					activity.noMoreText.setVisibility(View.GONE);
					activity.getMoreButton.setVisibility(View.GONE);
					activity.getMoreButton.setOnClickListener(null);
				} else {
					activity.noMoreText.setVisibility(View.GONE);
					activity.getMoreButton.setVisibility(View.VISIBLE);
					activity.getMoreButton.setOnClickListener(activity.clickListener);
				}
				// A fresh search replaces the earlier rows, and a get-more appends to them.
				if (!activity.loadingMore) {
					activity.resultList.clear();
				}
				activity.resultList.addAll(list);
				// The next window starts after the loaded rows. With 20 rows loaded, startAge
				// becomes 21 and endAge becomes 41.
				activity.startAge = activity.resultList.size() + 1;
				activity.endAge = activity.startAge + 20;
				activity.resultListView.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.chat_search_result_view).setVisibility(View.VISIBLE);
				// Only a fresh search scrolls to the top, so loading more keeps the user's place.
				if (!activity.loadingMore) {
					activity.resultListView.setSelection(0);
				}
			} else {
				// An empty get-more keeps the shown rows and shows the no-more text. An empty
				// fresh search clears the list and shows the not-found background.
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
			
			// Any failure here is only logged, so the adapter refresh below still runs.
			try {
				App.inputMethodManager.hideSoftInputFromWindow(activity.keywordInput.getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after every branch above so the list view reflects resultList.
			activity.adapter.notifyDataSetChanged();

		} else if (action.equals(NotifyActions.downloadIconSuccess)) {
			// One notify redraws the whole list, so the loop stops at the first user whose icon id
			// matches.
			String viewid = intent.getStringExtra("viewid");
			for (int i = 0; i < activity.resultList.size(); i++) {
				UserInfo2 info = (UserInfo2) activity.resultList.get(i);
				if (viewid != null && info != null) {
					if (viewid.equals(info.getIconId())) {
						if (activity.adapter != null) {
							activity.adapter.notifyDataSetChanged();
						}
						break;
					}
				}
			}
		} else if (action.equals(NotifyActions.actionPageOpened)) {
			// If no view has focus, getCurrentFocus gives null. The call then fails and the catch
			// logs it.
			try {
				App.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
