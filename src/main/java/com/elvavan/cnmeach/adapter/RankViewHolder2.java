/*
 * Caches the avatar and the name, age and info texts of one row shown by ActivityListAdapter, so
 * recycled rows can skip findViewById.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankViewHolder2 {
	final ActivityListAdapter adapter;
	public NetworkedCacheableImageView avatar;
	public TextView nameText;
	public TextView ageText;
	public TextView infoText;
	RankViewHolder2(ActivityListAdapter adapter) {

		this.adapter = adapter;
	}
}
