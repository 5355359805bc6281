/*
 * Holds the three child views of one key-attention row so getView looks them up only when a row is
 * inflated.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class ViewHolder{
	final KeyAttentionAdapter adapter;

	public NetworkedCacheableImageView avatar;
	public ImageView greyIcon;
	public TextView actionText;

     ViewHolder(KeyAttentionAdapter adapter){
		this.adapter = adapter;
	}
}
