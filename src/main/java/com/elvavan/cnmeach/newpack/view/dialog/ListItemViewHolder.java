/*
 * Caches a row's icon and title views for the string adapters. StringArrayAdapter leaves iconView
 * null.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemViewHolder {
	ImageView iconView;
	TextView titleView;
	final CustomDialog owner;

	ListItemViewHolder(CustomDialog owner) {
		this.owner = owner;
	}
}
