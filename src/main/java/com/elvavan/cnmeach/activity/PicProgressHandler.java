package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class PicProgressHandler extends Handler {
	final ViewLargerPic viewer;

	PicProgressHandler(ViewLargerPic picViewer) {
		this.viewer = picViewer;
	}

	@Override
	public void handleMessage(Message msg) {
		// arg1 is a percentage. The bar and text are hidden at exactly 100 and shown
		// otherwise, and both are still set to arg1.
		switch (msg.arg1) {
		case 100:
			viewer.goneView(viewer.progressBar);
			viewer.goneView(viewer.progressText);
			break;
		default:
			viewer.showView(viewer.progressBar);
			viewer.showView(viewer.progressText);
		}
		viewer.progressBar.setProgress(msg.arg1);
		viewer.progressText.setText(msg.arg1 + "%");
	};
}
