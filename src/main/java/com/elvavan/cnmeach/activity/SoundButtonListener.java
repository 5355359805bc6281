/*
 * Keeps the sound button's background in step with the player. Starting playback shows the
 * sound-on image, while pause, error and completion all show the sound-off image. Progress updates
 * are ignored, so the button changes only on these state events.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;
import com.elvavan.duimianduixiang.R;

class SoundButtonListener implements PlayerCallback {
	private final WeddingHallActivity activity;

	SoundButtonListener(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void onProgress(int progress) {

	}

	@Override
	public void onPlayStart() {
		activity.soundButton.setBackgroundResource(R.drawable.ceremony_botton_sound_on);
	}

	@Override
	public void onPlayPause() {
		activity.soundButton.setBackgroundResource(R.drawable.ceremony_botton_sound_off);
	}

	@Override
	public void onPlayError() {
		activity.soundButton.setBackgroundResource(R.drawable.ceremony_botton_sound_off);
	}

	@Override
	public void onPlayCompletion() {
		activity.soundButton.setBackgroundResource(R.drawable.ceremony_botton_sound_off);
	}
}
