/*
 * Caches the row views HorseRankAdapter finds once per inflated row, so binding a recycled row
 * only has to set values.
 */
package com.caltenor.horse;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankViewHolder {
	public LinearLayout iconLayout;
	public NetworkedCacheableImageView userImage;
	/**
	 * rankImage and rankText are toggled per row so that only one rank marker shows.
	 */
	public ImageView rankImage;
	public TextView rankText;
	public TextView nickText;
	public TextView moneyText;
	final HorseRankAdapter adapter;

	RankViewHolder(HorseRankAdapter adapter) {
		this.adapter = adapter;
	}
}
