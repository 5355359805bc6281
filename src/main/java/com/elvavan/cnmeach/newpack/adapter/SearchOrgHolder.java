/*
 * Caches the level, name, activity, id and logo views of one search result row, kept as the row's
 * tag by SearchOrgAdapter.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class SearchOrgHolder {
	final SearchOrgAdapter adapter;

	public TextView levelText;
	public TextView nameText;
	public TextView weekGpText;
	public TextView idText;
	public NetworkedCacheableImageView avatarView;

	SearchOrgHolder(SearchOrgAdapter adapter) {
		this.adapter = adapter;
	}
}
