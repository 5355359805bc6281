package com.elvavan.cnmeach.newpack.activity;

/**
 * Runs after the zoom controls' timeout on destroy: only then is the web view destroyed, so the
 * zoom controls it still shows cannot outlive it.
 */
class ZoomHideTask implements Runnable {
	final WebViewActivity activity;

	ZoomHideTask(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.webView.destroy();
	}
}
