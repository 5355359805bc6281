/*
 * Clickable link in mission text, drawn in orange. A tap is passed to InnerGotoManager only when
 * the url starts with "app". Any other url, or an empty one, does nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.newpack.util.InnerGotoManager;
import com.elvavan.cnmeach.util.StringUtils;

class MissionUrlSpan extends ClickableSpan {
    final NewMissionDetailActivity activity;

    private String url;

    MissionUrlSpan(NewMissionDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#fda330"));
    }

    @Override
    public void onClick(View widget) {
        if (!StringUtils.isEmpty(url) && url.startsWith("app")) {
            // The activity's gotoHandler is passed on together with the "app" scheme, and the last
            // argument is false.
            InnerGotoManager.getInstance().handleUrl(activity,
                    activity.gotoHandler, url, "app", false);
        }
    }
}
