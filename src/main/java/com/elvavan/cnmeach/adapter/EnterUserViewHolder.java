/*
 * Caches the image and text views of one EnterUserAdapter cell so they can be reused.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class EnterUserViewHolder {
	public TextView nothingText;
	public NetworkedCacheableImageView image;
}
