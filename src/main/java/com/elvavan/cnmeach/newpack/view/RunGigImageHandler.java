/*
 * Handler that updates a RunGigImageView. A what of 0 shows the next entry of frames, and a what
 * of 1 shows the resource id held in loopCount.
 */
package com.elvavan.cnmeach.newpack.view;

import android.os.Handler;
import android.os.Message;

class RunGigImageHandler extends Handler {
	final RunGigImageView view;

	RunGigImageHandler(RunGigImageView view) {
		this.view = view;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// With three frames, successive messages show frames 0, 1, 2 and then 0 again.
		case 0:
			if (view.frameIndex >= view.frames.length)
				view.frameIndex = 0;
			view.setImageResource(view.frames[view.frameIndex]);
			view.frameIndex++;
			break;
		case 1:
			view.setImageResource(view.loopCount);
			break;
		}
	}
}
