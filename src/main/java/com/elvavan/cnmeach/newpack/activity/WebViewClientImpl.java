package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvavan.cnmeach.newpack.util.InnerGotoManager;

/**
 * Loads ordinary links in place behind the loading dialog. In-app links (app://...) go to
 * InnerGotoManager; tel:, sms: and mailto: links and WTAI "make call" links go to the system.
 */
class WebViewClientImpl extends WebViewClient {
	final WebViewActivity activity;

	WebViewClientImpl(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("app://")) {
			InnerGotoManager.getInstance().handleUrl(activity, activity.mALIapJumpUtils.getHandler(), url, "web", false);
			return true;
		}
		if (url.startsWith(activity.WTAI_PREFIX)) {
			// Only "make call" is handled; DTMF and phonebook links are left to the web view.
			if (url.startsWith(activity.WTAI_MAKE_CALL)) {
				String number = url.substring(activity.WTAI_MAKE_CALL.length());
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + number)));
				return true;
			}
			return false;
		}
		if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		}
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.hideLoading();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.hideLoading();
	}
}
