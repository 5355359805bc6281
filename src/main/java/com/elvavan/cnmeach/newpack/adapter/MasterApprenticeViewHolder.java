/*
 * Caches one master_and_apprentice_info_item row's views in its tag for
 * MasterApprenticeAdapter.getView.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class MasterApprenticeViewHolder {

	final MasterApprenticeAdapter adapter;

	MasterApprenticeViewHolder(MasterApprenticeAdapter adapter) {
		this.adapter = adapter;
	}

	public NetworkedCacheableImageView avatarView;

	public ImageView vipIcon;
	public ImageView hallOfFameIcon;
	public ImageView authIcon;
	public ImageView genderIcon;

	public TextView nicknameText;
	public TextView ageText;
	public TextView levelText;
	public TextView masterTitleText;
	public ProgressBar levelProgress;
	
	/**
	 * Shows the level pair "LVa/LV b" built from vibrate and capacity.
	 */
	public TextView apprenticeLevelText;//徒弟的等级

	/**
	 * Rank badge whose background is one of the rank drawables, visible only on the first three
	 * rows outside detail mode.
	 */
	public ImageView topRankIcon;

}
