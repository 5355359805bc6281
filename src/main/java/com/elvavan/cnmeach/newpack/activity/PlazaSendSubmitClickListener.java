/*
 * Click handler that only queues an empty message with what 0 on the activity's inputHandler,
 * which does all further handling.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class PlazaSendSubmitClickListener implements android.view.View.OnClickListener {

	final PlazaSendActivity activity;

		PlazaSendSubmitClickListener(PlazaSendActivity a) {
		this.activity = a;
		}

	@Override
	public void onClick(View arg0) {
		activity.inputHandler.sendEmptyMessage(0);
	}

}
