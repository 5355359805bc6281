/*
 * When run, hides the shared bannerView and sets AnimationEffects.animHandler to null.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;

final class HideViewRunnable implements Runnable {
	
	@Override
	public void run() {
		AnimationEffects.bannerView.setVisibility(View.GONE);
		AnimationEffects.animHandler = null;
	}
}
