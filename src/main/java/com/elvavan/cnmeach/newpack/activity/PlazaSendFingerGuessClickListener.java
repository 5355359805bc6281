/*
 * Click handler that logs the SELECT_GAME_FINGERGUESSING event and then selects game "2"; the
 * dicing listener selects "1" instead.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

class PlazaSendFingerGuessClickListener implements android.view.View.OnClickListener {

	final PlazaSendActivity activity;

	PlazaSendFingerGuessClickListener(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View arg0) {
		EventTracker.onEvent(activity, "SELECT_GAME_FINGERGUESSING", null, null);
		activity.selectGame("2");
	}
}
