/*
 * Groups row views kept for TagListAdapter; the constructor sets only the adapter reference.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgImageButton;

class ItemHolder {
	LinearLayout luckLayout;
	AutoBgImageButton actionButton;
	TextView nickText, amountText;
	ImageView icon;
	final TagListAdapter owner;

	ItemHolder(TagListAdapter tagListAdapter) {
		owner = tagListAdapter;
	}
}
