package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.elvavan.cnmeach.util.StringUtils;

/**
 * The page's title fills an empty title bar; full-screen content (video) replaces the page until
 * it is hidden again; a file input opens the picker, whose result comes back as request 1.
 */
class WebChromeClientImpl extends WebChromeClient {
	final WebViewActivity activity;

	WebChromeClientImpl(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (StringUtils.isBlank(activity.getCenterMsgView().getText().toString())) {
			activity.setCenterText(title);
		}
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress >= 100) {
			activity.hideLoading();
		}
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// A second full-screen view is refused while one is showing.
		if (activity.customView2 != null) {
			callback.onCustomViewHidden();
			return;
		}
		activity.customView2 = view;
		activity.customViewCallback = callback;
		activity.parentView.setVisibility(View.GONE);
		((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onHideCustomView() {
		if (activity.customView2 == null) {
			return;
		}
		((ViewGroup) activity.getWindow().getDecorView()).removeView(activity.customView2);
		activity.customView2 = null;
		activity.parentView.setVisibility(View.VISIBLE);
		if (activity.customViewCallback != null) {
			activity.customViewCallback.onCustomViewHidden();
			activity.customViewCallback = null;
		}
	}

	// Called by the web view for <input type="file"> (no @Override: it is not in the public API).
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		activity.fileChooserCallback = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(StringUtils.isEmpty(acceptType) ? "*/*" : acceptType);
		activity.startActivityForResult(Intent.createChooser(intent, null), 1);
	}

	// Called by the web view for <input type="file"> on current versions; the single picked file is passed on.
	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		String[] types = fileChooserParams.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri value) {
				filePathCallback.onReceiveValue(value == null ? null : new Uri[] { value });
			}
		}, types != null && types.length > 0 ? types[0] : null, null);
		return true;
	}
}
