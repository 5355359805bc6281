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
		// loadedCount is passed to the query and then advanced by the batch size. For example, 20
		// loaded plus 15 returned gives 35 for the next load.
		ArrayList rt = App.sessionStore.queryMessages("tips", this.activity.loadedCount);
		NoticeMsgActivity noticeMsgActivity = this.activity;
		noticeMsgActivity.loadedCount += rt.size();
		this.activity.allTips.addAll(rt);
		return rt;
	}

	protected void onTipsLoaded(ArrayList rt) {
		super.onPostExecute(rt);
		if (rt != null && rt.size() > 0) {
			// Each batch is inserted at the front of messageList, ahead of the rows already shown.
			this.activity.messageList.addAll(0, rt);
			if (this.activity.adapter != null) {
				this.activity.adapter.notifyDataSetChanged();
			}
			if (rt.size() < 20) {
			}
		}
		// These run even for an empty or null batch, so the refresh indicator always stops.
		this.activity.onTipsLoaded();
		this.activity.listView.onRefreshComplete();
		return;
	}
}
