/*
 * Holds the image, label and selection mark of one magic grid cell. It is stored as the cell's tag
 * so recycled cells skip findViewById.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class PlazaMagicViewHolder {
	final PlazaMagicAdapter adapter;
	public NetworkedCacheableImageView image;
	public TextView text;
	public ImageView stateIcon;
	PlazaMagicViewHolder(PlazaMagicAdapter adapter) {
		this.adapter = adapter;
	}
}
