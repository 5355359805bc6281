/*
 * Caches the avatar and nick views of one user row and is stored as the row's tag for reuse.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class UserViewHolder {
	final PlazaSelectUserAdapter adapter;
	public NetworkedCacheableImageView avatar;
	public TextView nick;
	UserViewHolder(PlazaSelectUserAdapter adapter) {

		this.adapter = adapter;
	}
}
