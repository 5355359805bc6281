/*
 * Cycles the three music indicator images of a FloatWindowView, advancing the shared animIndex 0,
 * 1, 2, 0 and reposting itself on the view's handler every 200 ms until the view removes it.
 */
package com.elvavan.cnmeach.branch.show.floatwindow;

class FloatIconAnimator implements Runnable {

	public void run() {
		owner.plusView1.setImageResource(owner.musicIconsA[owner.animIndex]);
		owner.plusView2.setImageResource(owner.musicIconsB[owner.animIndex]);
		owner.plusView3.setImageResource(owner.musicIconsC[owner.animIndex]);
		owner.animIndex++;
		if (owner.animIndex > 2) {
			owner.animIndex = 0;
		}
		owner.handler.postDelayed(this, 200L);
	}

	final FloatWindowView owner;

	FloatIconAnimator(FloatWindowView floatwindowview) {
		owner = floatwindowview;
	}
}
