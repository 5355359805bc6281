/*
 * Link span that setLinkedText puts over each HTML link in a tip. A tap first closes the tip and
 * then acts on the url's prefix. It opens the plaza send screen, a web page or the vauth screen,
 * or it starts a prop purchase.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.NewVauthActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.util.StringUtils;

class UrlClickableSpan extends ClickableSpan {
	UrlClickableSpan(BaseActivity activity, String url) {
		this.url = url;
		this.activity = activity;
	}

	/**
	 * Public so that dismiss can clear them.
	 */
	public String url;
	public BaseActivity activity;

	@Override
	public void onClick(View widget) {
		TipToastHelper.dismiss();
		if (!StringUtils.isEmpty(url)) {
			if (url.startsWith("ope_plaza")) {

				Intent intent = new Intent(this.activity,
						PlazaSendActivity.class);
				activity.startActivityWithAnim(intent);

			} else if (url.startsWith("ope_title")) {
				WebViewLauncher.getInstance().openUrlVariant(activity, "a5");
			} else if (url.startsWith("ope_vauth")) {
				Intent intent = new Intent(this.activity,
						NewVauthActivity.class);
				activity.startActivityWithAnim(intent);
			} else if (url.startsWith("ope_vip")) {
				// The key is the text after the first '=', so "ope_vip=3" gives "3". Without '=',
				// indexOf returns -1 and the whole url is used.
				String code = url.substring(url.indexOf("=") + 1);

				PropsBuyUtils.startBuyPropByKey(activity, code);
			}
		}
	}

}
