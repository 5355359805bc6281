/*
 * Caches one rank row's views for RankListAdapter and sets the points label's left drawable.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankViewHolder {

	final RankListAdapter rankListAdapter;

	RankViewHolder(RankListAdapter adapter) {
		rankListAdapter = adapter;
	}

	public TextView rankView;
	public NetworkedCacheableImageView avatarView;
	public TextView levelView;
	public LinearLayout levelLayout;
	public TextView nickView;
	public TextView pointsView;

	/**
	 * Passes the activity as a Context to ViewVisibility.setDrawableLeft; RankListAdapter calls
	 * this only for sortType 0 and 1.
	 */
	public void showIcon(BaseActivity activity, int resId) {
		ViewVisibility.setDrawableLeft((Context) activity, pointsView, resId);
	}

}
