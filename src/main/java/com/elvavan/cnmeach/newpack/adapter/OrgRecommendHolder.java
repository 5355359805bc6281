/*
 * Caches the views of one recommended-organisation row; OrgRecommendAdapter.getView stores it as
 * the row's tag and reads it back when the row is recycled.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class OrgRecommendHolder {
	final OrgRecommendAdapter adapter;
	
	Button joinButton;
	TextView nameText;
	TextView memberCountText;
	TextView levelNumText;
	TextView bossNameText;
	NetworkedCacheableImageView avatarView;
	LinearLayout levelLayout;
	RelativeLayout itemLayout;
	
	OrgRecommendHolder(OrgRecommendAdapter adapter) {
		this.adapter = adapter;
	}
}
