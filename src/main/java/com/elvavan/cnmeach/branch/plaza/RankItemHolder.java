/*
 * Holds view references only, with no logic of its own. Fields start null and are filled and read
 * from outside. Slots 1, 2 and 3 carry the same fifteen fields, so a view added to one slot needs
 * its twins in the other two. The holder also keeps a link back to the fragment it belongs to.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * Views of the top-three header of a RankFragment list (rank_view4): slot 1, 2 and 3 each have
 * their own set, suffixed with the slot number. Organization headers use levelLayout instead of
 * the person icons.
 */
class RankItemHolder {
	/**
	 * Slot 1's views. The avatar is the one field typed as NetworkedCacheableImageView; the rest
	 * are plain TextView, ImageView or LinearLayout.
	 */
	public NetworkedCacheableImageView avatarView1;
	public TextView nickText1;
	public TextView pointsText1;
	public ImageView genderIcon1;
	public ImageView vipIcon1;
	public TextView giftsText1;
	public ImageView vauthIcon1;
	public TextView goddessLevelText1;
	public ImageView goddessLevelIcon1;
	public TextView ageText1;
	public ImageView famousLevelIcon1;
	public ImageView flagBgIcon1;
	public ImageView flagNumIcon1;
	public ImageView carLogoIcon1;
	public LinearLayout levelLayout1;

	/**
	 * Slot 2's views, matching slot 1 field for field.
	 */
	public NetworkedCacheableImageView avatarView2;
	public TextView nickText2;
	public TextView pointsText2;
	public ImageView genderIcon2;
	public ImageView vipIcon2;
	public TextView giftsText2;
	public ImageView vauthIcon2;
	public TextView goddessLevelText2;
	public ImageView goddessLevelIcon2;
	public TextView ageText2;
	public ImageView famousLevelIcon2;
	public ImageView flagBgIcon2;
	public ImageView flagNumIcon2;
	public ImageView carLogoIcon2;
	public LinearLayout levelLayout2;

	/**
	 * Slot 3's views, matching slot 1 field for field.
	 */
	public NetworkedCacheableImageView avatarView3;
	public TextView nickText3;
	public TextView pointsText3;
	public ImageView genderIcon3;
	public ImageView vipIcon3;
	public TextView giftsText3;
	public ImageView vauthIcon3;
	public TextView goddessLevelText3;
	public ImageView goddessLevelIcon3;
	public TextView ageText3;
	public ImageView famousLevelIcon3;
	public ImageView flagBgIcon3;
	public ImageView flagNumIcon3;
	public ImageView carLogoIcon3;
	public LinearLayout levelLayout3;

	/**
	 * Set once by the constructor and final, so a holder stays tied to one fragment for its whole
	 * life.
	 */
	final RankFragment fragment;

	/**
	 * Package-private, so only code in this package can make a holder.
	 */
	RankItemHolder(RankFragment fragment) {
		this.fragment = fragment;
	}
}
