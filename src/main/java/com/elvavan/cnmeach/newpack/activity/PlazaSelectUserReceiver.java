/*
 * Broadcast receiver for the user picker that calls refresh on every non-null intent and then
 * branches on its action. The favorite-list action hides the empty view and loads the next page.
 * The search action stops the refresh indicator, appends a non-empty batch and switches to list
 * mode 2.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import net.dalrira.EventActions;

class PlazaSelectUserReceiver extends BroadcastReceiver {

	final PlazaSelectUserActivity activity;

	PlazaSelectUserReceiver(PlazaSelectUserActivity a) {
		this.activity = a;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		if (arg1 == null) {
			return;
		}
		activity.refresh();

		String action = arg1.getAction();
		if (action.equals(EventActions.getMyFavoriteList)) {
			activity.emptyView.setVisibility(View.GONE);
			activity.loadNextPage();
		}else if (action.equals(EventActions.getSearchEvent)) {
			activity.refreshView.onRefreshComplete();
			ArrayList searchList = (ArrayList) arg1.getSerializableExtra("list");
			if (searchList != null && searchList.size() > 0) {
				activity.searchResults.addAll(searchList);
				// Example: after 20 results nextIndex is 20, and endIndex grows by 20 for each
				// non-empty batch.
				activity.nextIndex = activity.searchResults.size();
				activity.endIndex = activity.endIndex+20;
				activity.showResults(activity.searchResults);
			}
			// This runs even when the batch is missing or empty, so after any search broadcast
			// displayList holds exactly the contents of searchResults.
			activity.displayList.clear();
			activity.displayList.addAll(activity.searchResults);
			activity.setListMode(2);
		}
	}
}
