/*
 * Holds the rank, avatar, name, badge and value views of one GiftRankAdapter row; getView fills it
 * when inflating and reads it back from the tag.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class GiftRankViewHolder {

	ImageView rankImage;

	TextView rankText;

	NetworkedCacheableImageView userImage;

	TextView userName;

	ImageView hallOfFameIcon;

	ImageView greetRankIcon;

	ImageView glamourRankIcon;

	ImageView vipIcon;

	ImageView authIcon;

	ImageView sexIcon;

	TextView goldValue;

	TextView silverValue;

	final GiftRankAdapter adapter;

	GiftRankViewHolder(GiftRankAdapter adapter) {
		this.adapter = adapter;
	}
}
