/*
 * Holds the child views of one black-list row so BlackListAdapter looks them up once per inflated
 * view and reads them back from the row's tag.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class BlackListViewHolder{
	/**
	 * Back-reference to the adapter that created this holder.
	 */
	final BlackListAdapter adapter;
	public RelativeLayout parent;
	public ImageView headPicBg;
	public NetworkedCacheableImageView headPic;
	public TextView username;
	public TextView userId;
	public TextView userIdPrefix;
	
	BlackListViewHolder(BlackListAdapter blackListAdapter) {
		adapter=blackListAdapter;
	}
}
