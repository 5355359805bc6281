/*
 * Caches the views of one rank_view3 row, which holds three user slots. Suffix 1, 2 or 3 marks the
 * slot filled from items 3p, 3p+1 and 3p+2 of row p. RankGridAdapter keeps it as the row's tag, so
 * a recycled row skips the findViewById calls.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankViewHolder3 {
	public View itemLayout1, itemLayout2, itemLayout3;
	public NetworkedCacheableImageView avatar1, avatar2, avatar3;
	public TextView nickname1, nickname2, nickname3;
	public ImageView vipIcon1, vipIcon2, vipIcon3;
	public ImageView regIcon1, regIcon2, regIcon3;
	public TextView signature1, signature2, signature3;
	final RankGridAdapter adapter;

	RankViewHolder3(RankGridAdapter adapter) {
		this.adapter = adapter;
	}
}
