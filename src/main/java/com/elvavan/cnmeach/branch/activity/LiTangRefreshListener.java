/*
 * Signal callback that reloads LiTangActivity's wed data through refreshWedData each time it
 * fires.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class LiTangRefreshListener implements SignalListener {
	final LiTangActivity activity;

	LiTangRefreshListener(final LiTangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		activity.refreshWedData();
	}
}
