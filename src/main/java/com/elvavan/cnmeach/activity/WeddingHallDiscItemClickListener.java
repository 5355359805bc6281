/*
 * Handles taps on the wedding hall's disc control. After resetting list selection, a selected list
 * item in count 1 to 3 is paused and cleared. With nothing selected, an existing player is
 * stopped, resumed or left to restart, depending on its state. Unless a player branch returns
 * early, playback is marked user-initiated and the voice at the view's ArticleInfo2 link starts.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;
import net.dalrira.ArticleInfo2;

class WeddingHallDiscItemClickListener implements View.OnClickListener {
	final WeddingHallActivity activity;

	WeddingHallDiscItemClickListener(WeddingHallActivity weddingHallActivity) {
		this.activity = weddingHallActivity;
	}

	@Override
	public void onClick(View seleteView) {

		ArticleInfo2 tempInfo = (ArticleInfo2) seleteView.getTag();

		activity.resetSelection();

		if (activity.selectedTag != null) { // One is selected already.

			// Counts 1 to 3 mark a list item as active. Count 0 or any other value leaves the item
			// alone but still falls through to a fresh start.
			switch (activity.selectedTag.getCount()) {
			case 1:
			case 2:
			case 3: {
				if (activity.voicePlayer != null) {
					activity.pausedByUser = true;
					activity.voicePlayer.pause();
				}
				activity.selectedTag.setFavorited(false);
				activity.selectedTag.setCount(0);
				activity.listAdapter.notifyDataSetChanged();
				activity.selectedTag = null;
				break;
			}
			case 0:
			default:
				// Do nothing.
				break;
			}
		} else {
			// Nothing selected in the list: act on the disc player's state.
			if (activity.voicePlayer != null) {
				// A playing player stops and shows the play icon. A paused one resumes after
				// pausedByUser is cleared, and a loaded one resumes. Any other state falls through
				// to a fresh start.
				if (activity.voicePlayer.isPlaying()) {
					activity.voicePlayer.stop();
					WeddingHallActivity.setPlayIcon(activity, R.drawable.plaza_icon_playing);
					return;
				} else if (activity.voicePlayer.isPaused()) {
					activity.pausedByUser = false;
					activity.voicePlayer.resume();
					return;
				} else if (activity.voicePlayer.isLoaded()) {
					activity.voicePlayer.resume();
					return;
				}
			}
		}

		// The view's tag must be an ArticleInfo2, and startVoice must leave voicePlayer non-null
		// before the next two calls.
		activity.userInitiated = true;
		WeddingHallActivity.startVoice(activity, tempInfo.getLink());
		activity.voicePlayer.setSource(activity.audioSource);
		activity.voicePlayer.start();
	}
}
