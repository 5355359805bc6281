/*
 * Opens the ring box held in the shared auxView. It swaps in the open-box drawable, then hands the
 * big ring, five stars, big-ring layout, hand, small rings and next button, paired with their
 * fade-in, rise and ring-end animations, to AnimationEffects.playFullSequence.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.widget.ImageButton;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

final class MarryRingOpenRunnable implements Runnable {

	@Override
	public void run() {
		// Returns early if paused is already set or there is no auxView to work on.
		if (AnimationEffects.paused || AnimationEffects.auxView == null) {
			return;
		}
		// Setting paused before the work makes any later run return at the check above, so the box
		// opens once until paused is reset.
		AnimationEffects.paused = true;
		AnimationEffects.auxView.findViewById(R.id.image_ring_box).setBackgroundDrawable(
				App.appContext.getResources().getDrawable(R.drawable.flash_marry_box_open));
		AnimationEffects.playFullSequence(AnimationEffects.auxView.findViewById(R.id.image_ring_big), AnimationEffects.createFadeInSlow(),
				AnimationEffects.auxView.findViewById(R.id.imgae_star1),
				AnimationEffects.auxView.findViewById(R.id.imgae_star2),
				AnimationEffects.auxView.findViewById(R.id.imgae_star3),
				AnimationEffects.auxView.findViewById(R.id.imgae_star4),
				AnimationEffects.auxView.findViewById(R.id.imgae_star5), AnimationEffects.createFadeInRandom(),
				AnimationEffects.auxView.findViewById(R.id.layout_ring_big),
				AnimationEffects.auxView.findViewById(R.id.image_hand),
				AnimationEffects.createFadeInDelayed(),
				AnimationEffects.auxView.findViewById(R.id.image_ring_small_all),
				AnimationEffects.createRiseAnimation(true),
				AnimationEffects.auxView.findViewById(R.id.image_ring_small_no_all),
				AnimationEffects.createRiseAnimation(false), (ImageButton) AnimationEffects.auxView
						.findViewById(R.id.button_next),
				AnimationEffects.createRingEndAnimation(true));
	}

}
