/*
 * Starts the given frame animation when run, and does nothing if it is null;
 * OrganizationItemAdapter posts it with a 500 ms delay.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.drawable.AnimationDrawable;

class ItemVoiceStarter implements Runnable {
	final OrganizationItemAdapter owner;
	final AnimationDrawable animation;
	ItemVoiceStarter(OrganizationItemAdapter owner, AnimationDrawable animation) {
		this.owner = owner;
		this.animation=animation;
	}

	@Override
	public void run() {
		if (animation!=null) {
			animation.start();
		}
	}
	
}
