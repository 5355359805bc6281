/*
 * Holder of view references tied to a LiTangActivity. Numbered slots 1 to 5 each have an avatar,
 * gender image, name text, certificate image, fame image and slot layout, next to progress, level,
 * experience, date, content and list views. The constructor sets only the activity, so every view
 * field stays null until it is assigned from outside.
 */
package com.elvavan.cnmeach.branch.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class LiTangViewHolder {
	final LiTangActivity activity;

	LiTangViewHolder(final LiTangActivity activity) {
		this.activity = activity;
	}
	public ImageView certImage4;
	public ImageView certImage5;
	public ImageView fameImage1;
	public ImageView fameImage2;
	public ImageView fameImage3;
	public ImageView fameImage4;
	public ImageView fameImage5;
	public ProgressBar progressBar;

	public TextView nameText3;
	public TextView nameText4;
	public TextView nameText5;
	public TextView levelText;
	public LinearLayout slotLayout5;
	public LinearLayout experienceLayout;
	public LinearLayout moreSlotsLayout;
	public ListView listView;


	public ImageView genderImage1;
	public ImageView genderImage2;
	public ImageView genderImage3;
	public ImageView genderImage4;
	/**
	 * Avatars use NetworkedCacheableImageView, unlike the plain ImageView gender, certificate and
	 * fame images.
	 */
	public NetworkedCacheableImageView avatar1;
	public NetworkedCacheableImageView avatar2;
	public NetworkedCacheableImageView avatar3;
	public NetworkedCacheableImageView avatar4;
	public LinearLayout slotLayout1;
	public LinearLayout slotLayout2;
	public LinearLayout slotLayout3;
	public TextView experienceText;
	public TextView dateText;
	public TextView contentText;

	public ImageView genderImage5;
	public TextView nameText1;
	public TextView nameText2;
	public NetworkedCacheableImageView avatar5;
	public LinearLayout slotLayout4;

	public ImageView certImage1;
	public ImageView certImage2;
	public ImageView certImage3;




}
