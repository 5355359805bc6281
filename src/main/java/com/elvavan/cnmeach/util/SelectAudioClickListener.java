/*
 * Reports the audio filter choice as empty message 4, then dismisses the popup.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

final class SelectAudioClickListener implements View.OnClickListener {

	final Handler handler;
	final PopupWindow popupWindow;

	SelectAudioClickListener(Handler handler1, PopupWindow pw) {
		handler = handler1;
		popupWindow = pw;
	}

	@Override
	public void onClick(View v) {
		handler.sendEmptyMessage(4);
		popupWindow.dismiss();
	}
}
