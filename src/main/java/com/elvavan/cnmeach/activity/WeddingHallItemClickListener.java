package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.ArticleInfo2;

class WeddingHallItemClickListener implements View.OnClickListener {
	final WeddingHallActivity activity;

	WeddingHallItemClickListener(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View seleteView) {

		ArticleInfo2 item = (ArticleInfo2) seleteView.getTag(); // Get the selection item information.

		activity.resetSelection(); // Reset all selection on the list.

		// Disc playback is paused and handed over to list playback before the selection is
		// handled.
		if (activity.userInitiated && activity.voicePlayer != null) {
			activity.pausedByUser = true;
			activity.voicePlayer.pause();
		}

		activity.userInitiated = false;

		if (activity.selectedTag != null) { // One is selected already.
			if (item.getDescription().equals(activity.selectedTag.getDescription())) {
				// Same item clicked again: advance its play state.
				switch (activity.selectedTag.getCount()) {
				// Counts cycle as follows: 0 to 2 starts, 1 to 0 pauses, 2 to 3 pauses and 3 to 2
				// resumes. The last two return early without restarting playback.
				case 0: {
					item.setCount(2);
					break;
				}
				case 1: {
					if (activity.voicePlayer != null)
						activity.voicePlayer.pause();
					item.setCount(0);
					break;
				}
				case 2: {
					if (activity.voicePlayer != null)
						activity.voicePlayer.pause();
					item.setCount(3);
					activity.selectedTag = item;
					activity.listAdapter.notifyDataSetChanged();
					return;
				}
				case 3: {
					if (activity.voicePlayer != null)
						activity.voicePlayer.resume();
					item.setCount(2);
					activity.selectedTag = item;
					activity.listAdapter.notifyDataSetChanged();
					return;
				}
				default:
					break;
				}
			} else {
				// Another item was selected: pause it.
				if (activity.voicePlayer != null) {
					activity.pausedByUser = true;
					activity.voicePlayer.pause();
				}

				activity.selectedTag.setCount(0); // Reset state of selected item.
				item.setCount(2);
			}
		} else {
			// With nothing selected, the favourite flag toggles and the item starts playing.
			item.setFavorited(!item.isFavorited());
			item.setCount(2);
		}

		activity.startNow = false;

		// Only count 2 starts a new playback. timeText is cleared first so the previous duration
		// does not show.
		if (item.getCount() == 2) {
			WeddingHallActivity.timeText = "";
			activity.startNow = true;
		}

		activity.listAdapter.notifyDataSetChanged();
		activity.selectedTag = item;

		if (activity.startNow) {
			WeddingHallActivity.startVoice(activity, item.getLink());
			activity.voicePlayer.setSource(activity.audioSource);
			activity.voicePlayer.start();
		}
	}

}
