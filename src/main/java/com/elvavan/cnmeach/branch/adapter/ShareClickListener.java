/*
 * Passes the clicked view's tag, which must be a String, to InnerGotoManager with the adapter's
 * activity and goto handler, source "app" and false.
 */
package com.elvavan.cnmeach.branch.adapter;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.InnerGotoManager;

class ShareClickListener implements View.OnClickListener {
	final NewNoticeAdapter adapter;

	ShareClickListener(NewNoticeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public void onClick(View v) {
		InnerGotoManager.getInstance().handleUrl(adapter.activity, adapter.gotoHandler,
				(String) v.getTag(), "app", false);
	}
}
