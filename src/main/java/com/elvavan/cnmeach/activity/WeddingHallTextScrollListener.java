/*
 * Handles the marquee's clear event. When isScrollDone reports false, any queued pendingText
 * replaces the shown text and the queue is emptied. The marquee restarts in either case.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.view.ClearListener;

class WeddingHallTextScrollListener implements ClearListener {
	final WeddingHallActivity activity;

	WeddingHallTextScrollListener(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClear() {
		if (!activity.marqueeView.isScrollDone()) {
			LogUtil.error("跑完了，从新开始");

			if (activity.pendingText.length() != 0) {
				LogUtil.error("添加进去x " + activity.pendingText);
				activity.marqueeView.setVisibility(View.GONE);
				activity.marqueeView.getText().toString();

				String _newText = activity.pendingText;
				// The view is hidden during the swap, and its text is emptied before the queued
				// text is set.
				activity.marqueeView.setText("");
				activity.marqueeView.setText(_newText);
				// Emptied after use, so the same queued text is shown only once.
				activity.pendingText = "";
				activity.marqueeView.setVisibility(View.VISIBLE);
				activity.marqueeView.invalidate();
			}
			activity.marqueeView.restart();
		}
	}
}
