/*
 * Loads the next batch of visit notices in the background and shows it when done. loadVisitors
 * reads from the session store at the host's count offset, advances count, and appends the batch
 * to visitList. showVisitors then places the batch at the front of displayList, refreshes the
 * adapter if one exists, rechecks the visit count and ends the pull-to-refresh.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.Message2;

import java.util.ArrayList;

class VisitLoadTask extends BackgroundTask {

	final VisitNoticeActivity activity;

	VisitLoadTask(VisitNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadVisitors((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showVisitors((ArrayList<Message2>) result);
	}

	protected ArrayList<Message2> loadVisitors(String... params) {
		// count advances by the count loaded, e.g. from 0 to 20 after 20 rows, so the next
		// call continues where this one ended.
		ArrayList<Message2> visitors = App.sessionStore.getNotices("visit", activity.count);
		activity.count += visitors.size();
		activity.visitList.addAll(visitors);
		return visitors;
	}

	protected void showVisitors(ArrayList<Message2> result) {
		super.onPostExecute(result);
		if (result != null && result.size() > 0) {
			// Inserting at index 0 puts each new batch above the rows already shown.
			activity.displayList.addAll(0, result);
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			if (result.size() < 20) {
			}
		}
		// These two calls run even for an empty or null result, so the refresh indicator always
		// stops.
		activity.checkVisitCount();
		activity.pullListView.onRefreshComplete();
	}
}
