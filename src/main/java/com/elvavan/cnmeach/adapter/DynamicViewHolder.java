/*
 * Holds the icon, name and description views of one DynamicListAdapter row, so getView looks them
 * up only once.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class DynamicViewHolder{
	public NetworkedCacheableImageView icon;
	public TextView name;
	public TextView desc;

	final DynamicListAdapter adapter;

	DynamicViewHolder(DynamicListAdapter adapter) {
		this.adapter = adapter;
	}
}
