/*
 * Clickable link span for tweet text that draws in a fixed color. When clicked with a non-empty
 * url, it hands the url to InnerGotoManager together with the current activity and the item's
 * handler.
 */
package com.elvavan.cnmeach.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.InnerGotoManager;
import com.elvavan.cnmeach.util.StringUtils;

class SweetItemLinkSpan extends ClickableSpan {
    public String url;
    final PlazaSweetListItem item;

    SweetItemLinkSpan(PlazaSweetListItem item, String url) {
        this.item = item;
        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super applies ClickableSpan's underline and link color; the color is then overwritten.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#009fe8"));
    }

    @Override
    public void onClick(View view) {
        // An empty url makes the click do nothing.
        if (!StringUtils.isEmpty(url)) {
            BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
            InnerGotoManager.getInstance().handleUrl(activity, item.handler, url, "app", false);
        }
    }
}
