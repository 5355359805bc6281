/*
 * Groups the views of one ranking row: a network-cached avatar, nickname, signature and distance
 * texts, VIP and gender icons, and the ranking activity.
 */
package com.elvavan.cnmeach.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankItemHolder{
	public NetworkedCacheableImageView avatar;
	public TextView nickname;
	public TextView signature;
	public TextView distance;
	public ImageView vipIcon;
	public ImageView genderIcon;
	final RankActivity activity;

	RankItemHolder(RankActivity activity) {
		this.activity = activity;
	}
}
