/*
 * Holds the views of one wedding-rank page, which WedRankPageAdapter looks up once and keeps as
 * the page's tag. These are the date, both nicknames, the status, both avatars, and each partner's
 * verified and fame images.
 */
package com.elvavan.cnmeach.branch.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class WedRankViewHolder {
	public TextView dateText;
	public TextView husbandNameText;
	public TextView wifeNameText;
	public TextView statusText;
	public NetworkedCacheableImageView husbandAvatar;
	public NetworkedCacheableImageView wifeAvatar;
	public ImageView husbandCertImage;
	public ImageView wifeCertImage;
	public ImageView husbandFameImage;
	public ImageView wifeFameImage;
	final LiTangActivity activity;

	WedRankViewHolder(LiTangActivity activity) {
		this.activity = activity;
	}
}
