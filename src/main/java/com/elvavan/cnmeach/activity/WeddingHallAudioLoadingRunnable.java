/*
 * Refreshes the wedding hall's audio loading indicator. It first stops the current animation and
 * hides the loading view. If isLoading is set, it restarts the loading animation and hides the
 * play icon; otherwise it shows the stop icon.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class WeddingHallAudioLoadingRunnable implements Runnable {
	final WeddingHallActivity activity;

	WeddingHallAudioLoadingRunnable(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingAnim.stop();
		activity.loadingView.setVisibility(View.GONE);
		if (activity.isLoading) {
			// Restart the loading animation and hide the play icon.
			activity.loadingView.setBackgroundResource(R.anim.plaza_audio_loading);
			activity.loadingView.setVisibility(View.VISIBLE);
			// The AnimationDrawable must be fetched again after setBackgroundResource, because the
			// old reference belongs to the previous background. The cast requires the resource to
			// be an animation drawable.
			activity.loadingAnim = (AnimationDrawable) activity.loadingView.getBackground();
			activity.loadingAnim.start();
			activity.playIcon.setVisibility(View.GONE);
		} else {
			WeddingHallActivity.setPlayIcon(activity, R.drawable.plaza_icon_stop);
		}
	}
}
