/*
 * Holds the views of one chat bar row so ChatBarListAdapter can rebind a recycled row without
 * calling findViewById again; the adapter fills every view field right after construction.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class ChatBarViewHolder{
	NetworkedCacheableImageView icon;
	ImageView famousIcon;
	ImageView vauthIcon;
	TextView heatText;
	TextView nameText;
	TextView tagText1;
	TextView tagText2; //话题的类别标签
	TextView labelText; //话题的性别
	final ChatBarListAdapter adapter;

	ChatBarViewHolder(ChatBarListAdapter adapter) {
		this.adapter = adapter;
	}
}
