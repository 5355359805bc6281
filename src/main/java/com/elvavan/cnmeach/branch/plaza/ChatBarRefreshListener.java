/*
 * Serves as the pull-to-refresh callback for the chatbar list. When logged in, it posts a message
 * with arg1 22 to requestHandler, the code ChatBarStatusHandler treats as a full refresh.
 * Otherwise it stops the loading indicator at once, and load-more does nothing.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

class ChatBarRefreshListener implements PullRefreshNewCallback {

	ChatBarRefreshListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void onRefresh(PullRefreshAndLoadMoreNewView view) {
		if (App.checkLogin()) {
			Message msg = fragment.requestHandler.obtainMessage();
			msg.arg1 = 22;
			fragment.requestHandler.sendMessage(msg);
		} else {
			fragment.chatbarDetailList.stopLoading();
		}
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreNewView view) {

	}

}
