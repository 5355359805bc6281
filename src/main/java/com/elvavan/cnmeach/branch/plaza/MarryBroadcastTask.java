/*
 * Sends a broadcast through the owner's activity with the marryId given at construction as the
 * "marryId" extra, run as the background step of a BackgroundTask; the result is always null.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.NotifyActions;

class MarryBroadcastTask extends BackgroundTask {
	final PlazaFragment owner;
	final String marryId;
	MarryBroadcastTask(PlazaFragment owner, String marryId){
		this.owner = owner;
		this.marryId = marryId;
	}
	@Override
	protected Object doInBackground(Object... params) {

		// The params are cast to String[] and passed on, but sendMarryBroadcast reads only the
		// marryId field.
		return sendMarryBroadcast((String[]) params);
	}

	protected String sendMarryBroadcast(String... params) {
		Intent intent = new Intent(NotifyActions.actionRequestGetInvication);
		intent.putExtra("marryId",marryId);
		owner.activity.sendBroadcast(intent);
		return null;
	}

}
