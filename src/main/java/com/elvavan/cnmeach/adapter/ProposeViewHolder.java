/*
 * Caches the six views of one propose row and is stored as the row's tag. getView resets the stone
 * views on every bind because holders are reused across users.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class ProposeViewHolder {
	final ProposeAdapter adapter;
	public NetworkedCacheableImageView avatar;
	public ImageView stoneIconBg;
	public ImageView stoneIcon;
	public TextView stoneStatus;
	public TextView intimateValue;
	public TextView proposeButton;
	ProposeViewHolder(ProposeAdapter adapter) {

		this.adapter = adapter;
	}
}
