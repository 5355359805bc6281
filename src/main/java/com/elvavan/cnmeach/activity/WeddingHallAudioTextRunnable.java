/*
 * Posted to the UI thread by onProgress. It writes the position captured at construction,
 * formatted, into timeView, but only for user-initiated playback.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;

class WeddingHallAudioTextRunnable implements Runnable {
	final WeddingHallAudioPlayerListener owner;
	final int position;

	WeddingHallAudioTextRunnable(WeddingHallAudioPlayerListener audioPlayerListener, int i) {
		this.owner = audioPlayerListener;
		this.position = i;
	}

	@Override
	public void run() {
		if (this.owner.activity.userInitiated)
			this.owner.activity.timeView.setText(TimeFormatUtils.formatVoiceShort(this.position));
	}
}
