package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ManagerRefreshCallback implements SignalListener {

	final OrganizationManagerActivity activity;
	
	ManagerRefreshCallback(OrganizationManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		if (activity.progressHelper != null) {
			activity.progressHelper.cancel();
		}
		activity.progressHelper = new ManagerLoadTask(activity);
		activity.progressHelper.execute(new String[] { "" });
		activity.requestQuit();
	}

}
