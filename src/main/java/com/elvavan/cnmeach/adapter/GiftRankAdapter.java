/*
 * List adapter for a ranking of UserInfo2 users. Each row shows the rank, avatar, nickname, gender
 * icon, star, VIP and auth badges, and the gold and silver values. getView resets the optional
 * icons, picks the rank display from the position, then the set helpers decide each badge from the
 * user's fields. Ranks 1 to 3 use the billboard_icon_01 to _03 images, and later ranks show their
 * number as text.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class GiftRankAdapter extends BaseImageAdapter {

	private ArrayList items;

	public GiftRankAdapter(ArrayList items) {
		super();
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GiftRankViewHolder holder;

		if (convertView == null) {
			holder = new GiftRankViewHolder(this);
			convertView = App.layoutInflater.inflate(R.layout.gift_rank_item,null);
			holder.rankImage = (ImageView) convertView.findViewById(R.id.rank_img);
			holder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
			holder.userImage = (NetworkedCacheableImageView) convertView.findViewById(R.id.rank_user_img);
			holder.userName = (TextView) convertView.findViewById(R.id.rank_user_name);
			holder.hallOfFameIcon = (ImageView) convertView.findViewById(R.id.honor_halloffame);
			holder.greetRankIcon = (ImageView) convertView.findViewById(R.id.global_greet_rank);
			holder.glamourRankIcon = (ImageView) convertView.findViewById(R.id.global_glmour_rank);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.honor_vip);
			holder.authIcon = (ImageView) convertView.findViewById(R.id.honor_v_auth);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
			holder.goldValue = (TextView) convertView.findViewById(R.id.gold_value);
			holder.silverValue = (TextView) convertView.findViewById(R.id.silver_value);
			convertView.setTag(holder);
		}else{
			holder = (GiftRankViewHolder) convertView.getTag();
		}
		// These defaults keep a recycled row from showing the previous user's icons, and the
		// helpers below turn on what this user needs; the greet and glamour rank icons are never
		// shown again in this class.
		holder.sexIcon.setImageResource(R.drawable.icon_girl);
		holder.authIcon.setVisibility(View.GONE);
		holder.hallOfFameIcon.setVisibility(View.GONE);
		holder.vipIcon.setVisibility(View.GONE);
		holder.glamourRankIcon.setVisibility(View.GONE);
		holder.greetRankIcon.setVisibility(View.GONE);
		UserInfo2 user2 = (UserInfo2) items.get(position);
		// Rank is one-based: position 0 is rank 1 and maps to billboard_icon_01, while position 3
		// is rank 4, falls to the default case and shows "4" as text.
		int idx = 1 + position;
		holder.rankImage.setImageResource(R.drawable.billboard_icon_01);
		switch (idx) {
		case 1:
			showView(holder.rankImage);
			hideView(holder.rankText);
			holder.rankImage.setImageResource(R.drawable.billboard_icon_01);
			break;
		case 2:
			showView(holder.rankImage);
			hideView(holder.rankText);
			holder.rankImage.setImageResource(R.drawable.billboard_icon_02);
			break;
		case 3:
			showView(holder.rankImage);
			hideView(holder.rankText);
			holder.rankImage.setImageResource(R.drawable.billboard_icon_03);
			break;
		default:
			// INVISIBLE rather than GONE keeps the image's space in the layout.
			holder.rankImage.setVisibility(View.INVISIBLE);
			showView(holder.rankText);
			break;
		}
		holder.rankText.setText("");
		// The number is set for every rank but is visible only for rank 4 and above.
		holder.rankText.setText(String.valueOf(1 + position));
		// The avatar_female drawable is set before loadImage is asked for the user's avatar URL.
		holder.userImage.setImageResource(R.drawable.avatar_female);
		holder.userImage.loadImage(App.getImageUrl(user2.getAvatarUrl()), false, 0.f, getBaseUrl());
		holder.userName.setText(user2.getNickname());
		setBadgeIcon(user2,holder.sexIcon);
		setStarLevel(user2,holder.hallOfFameIcon);
		setHonorVip(user2,holder.vipIcon);
		setVipIcon(user2,holder.authIcon);
		holder.goldValue.setText(user2.getGoldValue());
		holder.silverValue.setText(user2.getSilverValue());
		return convertView;
	}

	/**
	 * Shows the icon_v badge only when the user's auth level is above 0.
	 */
	private void setVipIcon(UserInfo2 user2, ImageView vipIcon) {
		if(user2.getAuthLevel()>0){
			vipIcon.setImageResource(R.drawable.icon_v);
			vipIcon.setVisibility(View.VISIBLE);
		}else{
			vipIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * VIP levels 1 to 3 map to honor_vip1_a through honor_vip3_a, a higher level leaves the view
	 * visible with resource id 0, and 0 or below hides it.
	 */
	private void setHonorVip(UserInfo2 user2, ImageView honorVip) {
		honorVip.setVisibility(View.VISIBLE);
		if(user2.getVipLevel()>0){
			switch (user2.getVipLevel()) {
			case 1:
				honorVip.setImageResource(R.drawable.honor_vip1_a);
				break;
			case 2:
				honorVip.setImageResource(R.drawable.honor_vip2_a);
				break;
			case 3:
				honorVip.setImageResource(R.drawable.honor_vip3_a);
				break;
			default:
				honorVip.setImageResource(0);
				break;
			}
		}else{
			honorVip.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Star levels 2 to 5 get their own icons, level 1 and anything above 5 get icon_star, and 0 or
	 * below hides the view.
	 */
	private void setStarLevel(UserInfo2 user2, ImageView hallOfFameIcon) {
		int starLevel = user2.getStarLevel();
		if(starLevel > 0){
			hallOfFameIcon.setVisibility(View.VISIBLE);
			switch (starLevel) {
			case 2:
				hallOfFameIcon.setImageResource(R.drawable.icon_zuanshi_star);
				break;
			case 3:
				hallOfFameIcon.setImageResource(R.drawable.icon_zhizun_star);
				break;
			case 4:
				hallOfFameIcon.setImageResource(R.drawable.icon_king_star);
				break;
			case 5:
				hallOfFameIcon.setImageResource(R.drawable.icon_queen_star);
				break;
			default:
				hallOfFameIcon.setImageResource(R.drawable.icon_star);
				break;
			}
		}else{
			hallOfFameIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * With a null gender nothing changes, so the icon_girl image set in getView stays.
	 */
	private void setBadgeIcon(UserInfo2 user2, ImageView badgeIcon) {
		if (user2.getGender() != null){
			badgeIcon.setVisibility(View.VISIBLE);
			badgeIcon.setImageResource(ResourceIcons.getAvatarIcon( user2.getGender()));
		}
	}

	/**
	 * showView and hideView ignore a null view, so a layout lacking one of these ids does not
	 * crash the bind.
	 */
	private void showView(View view){
		if(null == view)
			return;
		view.setVisibility(View.VISIBLE);
	}
	private void hideView(View view){
		if(null == view)
			return;
		view.setVisibility(View.GONE);
	}
}
