/*
 * Holds the views of one list row that shows two ranked users side by side. The unsuffixed fields
 * and leftFrame belong to the left entry. The fields ending in 2 and rightFrame belong to the
 * right entry.
 */
package com.elvavan.cnmeach.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankItemPairHolder{
	public NetworkedCacheableImageView avatar;
	public TextView nickname;
	public TextView signature;
	public TextView distance;
	public ImageView vipIcon;
	public ImageView genderIcon;
	public FrameLayout leftFrame;

	public NetworkedCacheableImageView avatar2;
	public TextView nickname2;
	public TextView signature2;
	public TextView distance2;
	public ImageView vipIcon2;
	public ImageView genderIcon2;
	public FrameLayout rightFrame;
	final RankActivity activity;

	RankItemPairHolder(RankActivity activity) {
		this.activity = activity;
	}
}
