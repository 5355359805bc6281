/*
 * Receives the result of a network request made for ActiveCenterActivity. On success the item list
 * goes to the UI thread through UpdateListRunnable, and on success or error handler11 gets an
 * empty message 0.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;
import net.dalrira.ItemListResult;
import net.calnovan.ResultCallback;

import java.util.ArrayList;

class ActiveCenterCallback implements ResultCallback {
	final ActiveCenterActivity activity;

	ActiveCenterCallback(ActiveCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBundleReceived(Bundle args) {
	}

	@Override
	public void onSuccess(final HttpResultWrap result) {
		final ArrayList items = ((ItemListResult) result)
				.getItems();
		this.activity.runOnUiThread(new UpdateListRunnable(this, items));

		this.activity.handler11.sendEmptyMessage(0);
	}

	@Override
	public void onError(Exception e) {
		this.activity.handler11.sendEmptyMessage(0);
	}
}
