/*
 * This loads the next page of system notices in the background and adds it to the front of the
 * shown list. The load starts at the activity's running offset noticeMsgCount, advances it and
 * records the page in noticeMsgsAll. Afterwards the adapter is updated, the list is marked full on
 * an empty or short page, and the loading state is reset.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class OfflineMsgLoadTask extends
		BackgroundTask {

	final OfflineMsgActivity activity;

	OfflineMsgLoadTask(final OfflineMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadMessages((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showLoadedMessages((ArrayList) result);
    }

	protected ArrayList loadMessages(String... params) {
		ArrayList list = App.sessionStore.getSystemNotices(activity.noticeMsgCount);
		// With a 15-item page the offset goes from 20 to 35, so the next load continues where this
		// one stopped.
		activity.noticeMsgCount += list.size();

		activity.noticeMsgsAll.addAll(list);

		return list;
	}

	protected void showLoadedMessages(ArrayList list) {
		super.onPostExecute(list);

		if (list != null && list.size() > 0) {
			// The page is inserted at index 0, ahead of the notices already shown.
			activity.noticeMsgsShown.addAll(0, list);

			if (activity.noticeAdapter != null) {
				activity.noticeAdapter.notifyDataSetChanged();
			}
			
			// a short page means there is nothing more to load
			if (list.size() < 20) {
				activity.onNoticeListFull();
			}

		} else {
			activity.onNoticeListFull();
		}
		activity.checkNoticeCount();
        // This runs after every load, including an empty page.
        activity.loadingStarted = false;
        activity.noticeListView.onRefreshComplete();
	}
}
