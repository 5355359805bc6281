package com.elvavan.cnmeach.newpack.activity;

/**
 * Posted once the web view is found: gives it the focus, so fields in the page can take the
 * keyboard.
 */
class WebViewInitTask implements Runnable {
	final WebViewActivity activity;

	WebViewInitTask(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.webView.requestFocus();
	}
}
