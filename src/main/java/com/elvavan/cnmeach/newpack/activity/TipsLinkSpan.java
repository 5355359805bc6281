/*
 * Clickable text span that finishes the tips activity and then routes by the url's prefix:
 * ope_plaza opens PlazaSendActivity, ope_title opens a play page by number, ope_vauth opens
 * NewVauthActivity and ope_vip starts a purchase with key "1". An empty or unmatched url only
 * closes the screen.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.StringUtils;

class TipsLinkSpan extends ClickableSpan {

    final PlazaTipsActivity activity;
    private String url;
    private BaseActivity baseActivity;

    TipsLinkSpan(PlazaTipsActivity plazaTipsActivity, BaseActivity b, String u) {
        this.activity = plazaTipsActivity;
        this.url = u;
        this.baseActivity = b;
    }

    @Override
    public void onClick(View widget) {
        this.activity.finish();
        if (!StringUtils.isEmpty(this.url)) {
            if (this.url.startsWith("ope_plaza")) {
                this.baseActivity.startActivityWithAnim(new Intent(this.baseActivity, PlazaSendActivity.class));
            } else if (this.url.startsWith("ope_title")) {
                // The id is everything after the first '='. Example: "ope_title=12" gives 12;
                // without '=' indexOf returns -1 and the whole url reaches parseInt, which throws
                // NumberFormatException.
                String id = this.url.substring(this.url.indexOf("=") + 1);
                WebViewLauncher.getInstance().openPlayPage(this.baseActivity, Integer.parseInt(id));
            } else if (this.url.startsWith("ope_vauth")) {
                this.baseActivity.startActivityWithAnim(new Intent(this.baseActivity, NewVauthActivity.class));
            } else if (this.url.startsWith("ope_vip")) {
                PropsBuyUtils.startBuyPropByKey(this.baseActivity, "1");
            }
        }
    }
}
