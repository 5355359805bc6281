/*
 * Runnable posted to the UI thread that tells the owner's listener, if one is set, that sharing
 * has started.
 */
package com.elvavan.cnmeach.share;

class OnStartNotifier implements Runnable {
	final QzoneShare owner;

	OnStartNotifier(QzoneShare owner) {
		this.owner = owner;
	}

	public void run() {
		if (this.owner.listener != null) {
			this.owner.listener.onStart4();
		}
	}
}
