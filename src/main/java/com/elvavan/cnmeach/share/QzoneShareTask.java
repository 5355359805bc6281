/*
 * Runnable that calls the SDK's shareToQzone with a prepared bundle off the UI thread, reporting
 * through QzoneUiListener.
 */
package com.elvavan.cnmeach.share;

import android.app.Activity;
import android.os.Bundle;

class QzoneShareTask implements Runnable {

	final QzoneShare owner;

	final Activity activity;

	final Bundle bundle;

	QzoneShareTask(QzoneShare qzoneShare, Activity activity, Bundle bundle) {
		owner = qzoneShare;
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		// Reads the static client, so it uses whichever client the latest share call created.
		QzoneShare.tencent.getTencent().shareToQzone(activity, bundle, new QzoneUiListener(this));
	}
}
