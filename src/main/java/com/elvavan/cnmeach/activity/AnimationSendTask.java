/*
 * Sends a love-hug request as a broadcast from an AsyncTask background thread. The Intent carries
 * the partner jid read from the activity, the type fixed at construction and the animation name
 * "heart".
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class AnimationSendTask extends AsyncTask<String, Integer, String> {
	final CheckMyMarryHomeActivity activity;
	final String type;

	AnimationSendTask(CheckMyMarryHomeActivity checkMyMarryHomeActivity, String type) {
		this.activity = checkMyMarryHomeActivity;
		this.type = type;
	}

	/**
	 * The broadcast is built and sent by sendAnimation, which always returns null, so the task's
	 * result is always null.
	 */
	@Override
	protected String doInBackground(String... params) {
		return this.sendAnimation(params);
	}

	protected String sendAnimation(String... params) {
		Intent intent = new Intent(NotifyActions.actionRequestLoveHug);
		// userJid is read when the task runs, so the marry-info result must already have set
		// it.
		intent.putExtra("jid", this.activity.userJid);
		intent.putExtra("type", this.type);
		intent.putExtra("anim", "heart");
		this.activity.sendBroadcast(intent);
		return null;
	}
}
