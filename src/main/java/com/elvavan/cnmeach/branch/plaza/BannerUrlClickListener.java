/*
 * Does the same dispatch as BannerLinkClickListener, without the chatbar-link case. A banner
 * titled "1" opens its URL in WebViewActivity, any other title opens it with an ACTION_VIEW
 * intent, and an empty URL is ignored.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.WebViewActivity;

import net.dalrira.ApiResult;
import net.dalrira.AdInfo;

class BannerUrlClickListener implements View.OnClickListener {

	BannerUrlClickListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void onClick(View v) {
		AdInfo adinfo = (AdInfo) v.getTag();
		String url = adinfo.getUrl();
		if (!TextUtils.isEmpty(url)) {
			if ("1".equals(adinfo.getTitle())) {
				ApiResult result = new ApiResult();
				result.setExtras(null);
				// The URL travels in the error-message field of an ApiResult, which is passed as
				// the "config" extra.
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
