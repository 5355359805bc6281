/*
 * Hides the owner's audio button frame when a tweet in adapter positions startIndex to endIndex -
 * 1 has an audio URL equal to PlazaFragment.currentAudioId, and shows it otherwise.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;

import java.util.Vector;

class ViewRefreshTask implements Runnable {
	final PlazaFragment owner;
	final int startIndex;
	final int endIndex;
	ViewRefreshTask(PlazaFragment owner, int startIndex, int endIndex){
		this.owner = owner;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}
	@Override
	public void run() {
		// A null adapter or item list leaves the frame's visibility as it was.
		if (owner.tweetAdapter != null && owner.tweetAdapter.getItems() != null) {
			Vector<Tweet> vector = new Vector<Tweet>();
			vector.addAll(owner.tweetAdapter.getItems());
			// endIndex must not exceed the item count, or Vector.get throws. Example: range 3 to 7
			// with a match at 5 hides the frame and returns before positions 6 and 7.
			for (int i = startIndex; i < endIndex; i ++) {
				Tweet tweet = vector.get(i);
				
				// An empty currentAudioId matches nothing, so the frame is shown.
				if (tweet != null && !TextUtils.isEmpty(PlazaFragment.currentAudioId) && PlazaFragment.currentAudioId.equals(tweet.getAudioUrl())) {
					ViewVisibility.gone(owner.audioButtonFrame);	
					return;
				}
			}
			ViewVisibility.visible(owner.audioButtonFrame);
		}
	}
}
