/*
 * Caches one flower row's button, cost, count and icon views so recycled rows skip findViewById.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FlowerViewHolder {
	final FlowerListAdapter adapter;

	FlowerViewHolder(FlowerListAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView sendButton;
	public TextView coinView;
	public TextView countView;
	public ImageView typeIcon;
}
