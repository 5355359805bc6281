/*
 * Caches one photo cell's image, badge and head-marker views for PhotoAdapter's getView.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class PhotoViewHolder {
	final PhotoAdapter adapter;

	PhotoViewHolder(PhotoAdapter adapter) {
		this.adapter = adapter;
	}

	public NetworkedCacheableImageView photoView;
	public TextView vipBadge;
	public ImageView headIcon;
}
