package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web tab of the activity center. A finished page marks the tab as loaded (hiding its progress
 * bar). WTAI links (wtai://wp/...) are phone links: "make call" dials the number through the
 * phone app; the other WTAI functions are left to the page. Every other link loads in the view.
 */
class ActiveCenterWebViewClient extends WebViewClient {
	final ActiveCenterActivity activity;

	ActiveCenterWebViewClient(ActiveCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null && url.startsWith(activity.wtaiPrefix)) {
			if (url.startsWith(activity.wtaiMakeCall)) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("tel:" + url.substring(activity.wtaiMakeCall.length())));
				activity.startActivity(intent);
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.markWebLoaded();
	}
}
