package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.util.CleanCallback;

/**
 * Clean callback that does nothing when cleaning finishes; as a signal listener it does nothing
 * when signalled. The activity it holds is never read.
 */
class EmptyCallback implements CleanCallback, SignalListener {
    final SystemSetting setting;
	private final WeddingHallActivity activity;

    EmptyCallback(SystemSetting setting) {
        this.setting = setting;
        this.activity = null;
    }

	EmptyCallback(WeddingHallActivity weddingHallActivity) {
		this.setting = null;
		activity = weddingHallActivity;
	}

    @Override
    public void onCleanFinished() {
    }

	@Override
	public void onSignal() {
		// nothing
	}
}
