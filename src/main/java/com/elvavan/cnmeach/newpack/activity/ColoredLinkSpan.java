/*
 * Clickable text span drawn in a fixed orange color. A tap opens organization creation through a
 * static call on the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ColoredLinkSpan extends ClickableSpan {
    final OrganizationActivity activity;

    private String label;

    ColoredLinkSpan(OrganizationActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link style is applied first, and the color set next replaces its link color.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#fda939"));
    }

    @Override
    public void onClick(View widget) {
        OrganizationActivity.openCreateOrg();
    }
}
