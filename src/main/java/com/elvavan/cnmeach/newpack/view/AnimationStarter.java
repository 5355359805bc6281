/*
 * Starts the two spinner animations held by a WaitingDialog, spinner2 first and then spinner1,
 * skipping either spinner that is null.
 */
package com.elvavan.cnmeach.newpack.view;

class AnimationStarter implements Runnable {
	final WaitingDialog holder;

	AnimationStarter(WaitingDialog holder) {
		this.holder = holder;
	}

	public void run() {
		if (this.holder.spinner2 != null) {
			this.holder.spinner2.startAnimation(this.holder.anim2);
		}
		if (this.holder.spinner1 != null)
			this.holder.spinner1.startAnimation(this.holder.anim1);
	}
}
