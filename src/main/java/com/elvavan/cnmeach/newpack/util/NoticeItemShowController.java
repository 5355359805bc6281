/*
 * Tracks whether its activity is in the foreground. shown becomes true on resume and false on
 * pause. The activity from the latest onCreate or onResume is kept, and the other lifecycle
 * callbacks do nothing.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.ActivityListener;

public class NoticeItemShowController implements ActivityListener {
	private final String tag = "NoticeItemShowController";
	private BaseActivity activity;
	private boolean shown = false;

	@Override
	public void onCreate(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(BaseActivity activity) {

	}

	@Override
	public void onResume(final BaseActivity activity) {
		shown = true;
		this.activity = activity;
	}

	@Override
	public void onPause(BaseActivity activity) {
		shown = false;
	}

	@Override
	public void onStop(BaseActivity activity) {

	}

	@Override
	public void onFinish(BaseActivity activity) {

	}

	@Override
	public void onDestroy(BaseActivity activity) {

	}

}
