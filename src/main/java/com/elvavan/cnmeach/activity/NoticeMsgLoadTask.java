package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class NoticeMsgLoadTask extends BackgroundTask {
	final NoticeMsgActivity activity;

	NoticeMsgLoadTask(NoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadTips((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onTipsLoaded((ArrayList) result);
	}

	protected ArrayList loadTips(String... params) {
		// noticeCount is passed to the query and then advanced by the batch size. For example, 20
		// loaded plus 15 returned gives 35 for the next load.
		ArrayList rt = App.sessionStore.queryMessages("tips", this.activity.noticeCount);
		NoticeMsgActivity noticeMsgActivity = this.activity;
		noticeMsgActivity.noticeCount += rt.size();
		this.activity.loadedList.addAll(rt);
		return rt;
	}

	protected void onTipsLoaded(ArrayList rt) {
		super.onPostExecute(rt);
		if (rt != null && rt.size() > 0) {
			// Each batch is inserted at the front of noticeList, ahead of the rows already shown.
			this.activity.noticeList.addAll(0, rt);
			if (this.activity.noticeAdapter != null) {
				this.activity.noticeAdapter.notifyDataSetChanged();
			}
			if (rt.size() < 20) {
			}
		}
		// These run even for an empty or null batch, so the refresh indicator always stops.
		this.activity.onListLoaded();
		this.activity.pullListView.onRefreshComplete();
		return;
	}
}
