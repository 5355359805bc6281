/*
 * Click handler that logs the SELECT_GAME_DICING event and then selects game "1" on the send
 * activity; the finger-guess listener uses "2".
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

class PlazaSendDicingClickListener implements android.view.View.OnClickListener {

	final PlazaSendActivity activity;

	PlazaSendDicingClickListener(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View arg0) {
		EventTracker.onEvent(activity, "SELECT_GAME_DICING", null, null);
		activity.selectGame("1");
	}
}
