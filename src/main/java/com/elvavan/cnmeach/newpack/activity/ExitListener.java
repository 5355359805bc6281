/*
 * Reacts to a popup signal on the organization manager screen by restarting its progress helper,
 * then asking the screen to quit.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ExitListener implements SignalListener {

	final OrganizationManagerActivity activity;
	
	ExitListener(OrganizationManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		// Any helper still held is cancelled before the field is replaced, so the activity never
		// holds two.
		if (activity.progressHelper != null) {
			activity.progressHelper.cancel();
		}
		activity.progressHelper = new ProgressHelper(activity);
		activity.progressHelper.execute(new String[] { "" });
		activity.requestQuit();
	}

}
