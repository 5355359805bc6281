/*
 * Caches one love_msg_item row's views in its tag so that LoveMsgListAdapter.getView can rebind
 * recycled rows.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class LoveMsgViewHolder {
	TextView timeText;
	TextView contentText;
	NetworkedCacheableImageView avatarView;
	
	final LoveMsgListAdapter adapter;
	
	LoveMsgViewHolder(LoveMsgListAdapter adapter) {
		this.adapter = adapter;
	}
}
