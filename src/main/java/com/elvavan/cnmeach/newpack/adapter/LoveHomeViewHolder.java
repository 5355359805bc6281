/*
 * Caches one love_home_item row's views in its tag so that LoveHomeListAdapter.getView can rebind
 * a recycled row.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class LoveHomeViewHolder {
	TextView timeText;
	TextView contentText;
	NetworkedCacheableImageView avatarView;
	NetworkedCacheableImageView illustrationView;

	final LoveHomeListAdapter adapter;

	LoveHomeViewHolder(LoveHomeListAdapter adapter) {
		this.adapter = adapter;
	}
}
