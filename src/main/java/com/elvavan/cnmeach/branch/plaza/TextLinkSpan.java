/*
 * Clickable text span drawn in a fixed link color that starts organization creation when tapped.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.OrganizationActivity;

class TextLinkSpan extends ClickableSpan {
final PlazaFragment fragment;

private String text;

TextLinkSpan(PlazaFragment fragment, String text) {
	super();
	this.fragment = fragment;
	this.text = text;
}

@Override
public void updateDrawState(TextPaint paint) {
	super.updateDrawState(paint);
	// The super call applies the default link styling first, and only the color is then replaced.
	paint.setColor(Color.parseColor("#0386b4"));
}

@Override
public void onClick(View widget) {
	// The click ignores both the tapped widget and the stored text.
	OrganizationActivity.openCreateOrg();
}
}
