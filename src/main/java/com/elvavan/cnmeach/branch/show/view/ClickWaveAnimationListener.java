package com.elvavan.cnmeach.branch.show.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps one recording wave of the ClickRecordView visible while its fade repeats; when the animation is
 * over the wave is left INVISIBLE, as stopWaveAnimation leaves it.
 */
class ClickWaveAnimationListener implements Animation.AnimationListener {
	final View wave;

	ClickWaveAnimationListener(View wave) {
		this.wave = wave;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		wave.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		wave.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
