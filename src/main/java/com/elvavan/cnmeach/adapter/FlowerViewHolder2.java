/*
 * Caches the four views of one flower row and is stored as the row's tag, so getView can skip
 * findViewById on recycled rows.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FlowerViewHolder2 {
	final FlowerSendAdapter adapter;
	public ImageView typeIcon;
	public TextView button;
	public TextView coin;
	public TextView count;
	FlowerViewHolder2(FlowerSendAdapter adapter) {

		this.adapter = adapter;
	}
}
