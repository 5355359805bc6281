/*
 * Opens the target of a tapped banner, read from the AdInfo stored as the view's tag. A URL
 * containing "/chatbar/index/" joins that chatbar through the fragment. Otherwise a title of
 * exactly "1" opens the URL in WebViewActivity, and any other title hands it to the system with
 * ACTION_VIEW. An empty or null URL does nothing.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.WebViewActivity;

import net.dalrira.ApiResult;
import net.dalrira.AdInfo;

class BannerLinkClickListener implements View.OnClickListener {

	BannerLinkClickListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void onClick(View v) {
		// The view's tag must hold an AdInfo, or the cast fails.
		AdInfo adinfo = (AdInfo) v.getTag();
		String url = adinfo.getUrl();
		if (!TextUtils.isEmpty(url)) {
			// Takes the text after "/chatbar/index/" (15 characters) up to the last slash, or to
			// the end when no slash follows, so ".../chatbar/index/123/" gives "123".
			if (url.contains("/chatbar/index/")) {
				int start = url.indexOf("/chatbar/index/") + 15;
				int end = url.lastIndexOf("/");
				String barId = url
						.substring(start,
								end < start ? url.length() : end);
				fragment.joinChatbar(barId);
			} else {
				if ("1".equals(adinfo.getTitle())) {
					// WebViewActivity receives the URL in the error-message field of this result,
					// wrapped as the "config" extra.
					ApiResult result = new ApiResult();
					result.setExtras(null);
					result.setErrorMessage(url);
					Intent intent = new Intent();
					intent.setClass(fragment.activity,
							WebViewActivity.class);
					intent.putExtra("config", result);
					fragment.startIntent(intent);
				} else {
					Uri uri = Uri.parse(url);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					fragment.startActivity(it);
				}
			}
		}

	}

}
