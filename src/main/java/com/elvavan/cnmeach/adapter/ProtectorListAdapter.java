/*
 * Backs a list of UserInfo2 entries with rows showing avatar, nickname, protection title and kind,
 * days protected and badges. getView inflates protector_item only when no recycled row is offered
 * and caches its views in a ProtectorViewHolder. It then resets every field to a default and fills
 * it from the item. Each row's UserInfo2 is set as the tag of the avatar and content views, so the
 * two shared click listeners read the user from the clicked view and read context, jid,
 * protectorMode and handler from this adapter. release clears and drops the list, so it must be
 * the last call.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class ProtectorListAdapter extends BaseImageAdapter {
	/**
	 * The handler is not set by the constructor; NewFriendClickListener sends it message 0 when it
	 * updates an open NewFriendInfo screen in place.
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	Handler handler;
	/**
	 * Sent to ProtectInfoActivity as either the protector or the protected jid, depending on
	 * protectorMode; when null, row taps open nothing.
	 */
	String jid;

	/**
	 * Raw list of UserInfo2, cast on each read; the constructor keeps the caller's reference, so
	 * release clears the caller's list too.
	 */
	private ArrayList items;
	Context context;
	boolean protectorMode;
	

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
		// Row ids are just positions, so they carry no identity of the user.
		return position;
	}

	@Override
	public void release() {
		super.release();
		// Nulling the context after super.release leaves any later getView unable to load strings.
		context = null;
		if (items != null) {
			items.clear();
			items = null;
		}
	}

	public ProtectorListAdapter(Context c, ArrayList items, String jid,
			boolean pProtectorMode) {
		this.context = c;
		this.items = items;
		this.jid = jid;
		this.protectorMode = pProtectorMode;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ProtectorViewHolder holder = null;
		// A fresh row is inflated only when the list offers no recycled view; recycled rows reuse
		// the holder stored in their tag.
		if (convertView == null) {
			holder = new ProtectorViewHolder(this);

			row = App.layoutInflater.inflate(R.layout.protector_item, null);

			holder.titleImage = (ImageView) row.findViewById(R.id.title);
			holder.titleIcon = (ImageView) row.findViewById(R.id.title_icon);
			holder.titleLayout = (LinearLayout) row
					.findViewById(R.id.title_layout);
			holder.avatar = (NetworkedCacheableImageView) row
					.findViewById(R.id.avatar);
			holder.nicknameText = (TextView) row.findViewById(R.id.tv_username);
			holder.sexIcon = (ImageView) row.findViewById(R.id.iv_sex);
			holder.vipIcon = (ImageView) row.findViewById(R.id.iv_vip_state);
			holder.hallOfFameIcon = (ImageView) row
					.findViewById(R.id.iv_hall_of_fame_state);
			holder.authIcon = (ImageView) row.findViewById(R.id.iv_auth_state);
			holder.greetRankIcon = (ImageView) row
					.findViewById(R.id.global_greet_rank);
			holder.glamourRankIcon = (ImageView) row
					.findViewById(R.id.global_glamour_rank);

			holder.protectIcon = (ImageView) row.findViewById(R.id.protect_icon);
			holder.protectTitleText = (TextView) row
					.findViewById(R.id.protect_title);
			holder.protectDayText = (TextView) row.findViewById(R.id.protect_day);
			holder.contentLayout = (LinearLayout) row
					.findViewById(R.id.content_layout);
			holder.iconLayout = (FrameLayout) row.findViewById(R.id.icon_layout1);
			holder.goddessLevelIcon = (ImageView) row
					.findViewById(R.id.iv_goddesslevel);
			holder.goddessLevelText = (TextView) row
					.findViewById(R.id.tv_goddesslevel);

			row.setTag(holder);
		} else {
			holder = (ProtectorViewHolder) row.getTag();

		}
		
		// A recycled row still shows the previous item's values, so every optional view is hidden
		// or cleared before binding; without this a row could show another user's badges, title or
		// text.
		hideView(holder.titleLayout);
		hideView(holder.vipIcon);
		hideView(holder.hallOfFameIcon);
		hideView(holder.authIcon);
		hideView(holder.greetRankIcon);
		hideView(holder.glamourRankIcon);
		holder.sexIcon.setImageResource(R.drawable.icon_girl_small);
		holder.titleImage.setImageBitmap(null);
		holder.titleIcon.setImageBitmap(null);
		holder.protectIcon.setImageBitmap(null);
		holder.protectTitleText.setText("");
		holder.nicknameText.setText("");
		holder.protectDayText.setText("");
		holder.avatar.setImageResource(R.drawable.person_center_female);
		UserInfo2 user_prpertiesItem = (UserInfo2) items.get(position);
		String avatarurl = App.getImageUrl(user_prpertiesItem
				.getAvatar());
		holder.avatar.loadImage(avatarurl, false, 100,
				getBaseUrl());
		// title level
		if (user_prpertiesItem.getProtectInfo().getTitleLevel() != 0) {
			// Title levels 1, 2 and 3 set a matching icon and title image; any other nonzero level
			// shows the layout with the images cleared above.
			holder.titleLayout.setVisibility(View.VISIBLE);
			switch (user_prpertiesItem.getProtectInfo().getTitleLevel()) {
			case 1:
				holder.titleIcon.setImageResource(R.drawable.guard_list_icon_xin);
				holder.titleImage
						.setImageResource(R.drawable.guard_list_tittle_xing);
				break;
			case 2:
				holder.titleIcon
						.setImageResource(R.drawable.guard_list_icon_tianshi);
				holder.titleImage
						.setImageResource(R.drawable.guard_list_tittle_tianshi);
				break;
			case 3:
				holder.titleIcon.setImageResource(R.drawable.guard_list_icon_shen);
				holder.titleImage
						.setImageResource(R.drawable.guard_list_tittle_shen);
				break;
			}
		}
		// type
		if (user_prpertiesItem.getProtectType() != 0) {
			// Protection types 1 to 3 set the icon, label, label color and title layout
			// background; type 0 or any other value leaves the icon and label as cleared above.
			switch (user_prpertiesItem.getProtectType()) {
			case 1:
				holder.protectIcon.setImageResource(R.drawable.guard_list_icon_xin);
				holder.protectTitleText.setText(context
						.getString(R.string.string_protect_heart));
				holder.protectTitleText.setTextColor(Color.parseColor("#2fa1fe"));
				holder.titleLayout.setBackgroundResource(R.drawable.guard_list_bg_xing);
				break;
			case 2:
				holder.protectIcon
						.setImageResource(R.drawable.guard_list_icon_tianshi);
				holder.protectTitleText.setText(context
						.getString(R.string.string_protect_angel));
				holder.protectTitleText.setTextColor(Color.parseColor("#ff6a6a"));
				holder.titleLayout.setBackgroundResource(R.drawable.guard_list_bg_tianshi);
				break;
			case 3:
				holder.protectIcon.setImageResource(R.drawable.guard_list_icon_shen);
				holder.protectTitleText.setText(context
						.getString(R.string.string_protect_god));
				holder.protectTitleText.setTextColor(Color.parseColor("#ff5915"));
				holder.titleLayout.setBackgroundResource(R.drawable.guard_list_bg_shen);
				break;
			default:
				break;
			}
		}
		UiHelper.setMaxWidthByScreen(holder.nicknameText, 0);
		holder.nicknameText.setText(user_prpertiesItem.getNick());
		// The day count is passed as the format argument of the localized protect-time string.
		String str = String.format(context.getString(R.string.string_protect_time),
				user_prpertiesItem.getProtectInfo().getProtectDays());
		holder.protectDayText.setText(str);
		UiHelper.setVipIcon(user_prpertiesItem.getVipLevel(), holder.vipIcon, false);

		UiHelper.setVisibleIfPositive(user_prpertiesItem.getAuthState(), holder.authIcon);
		UiHelper.setCelebrityBadgeSmall(user_prpertiesItem.getFameState(), holder.hallOfFameIcon);

		int deity_level = user_prpertiesItem.goddessLevel;
		
		// A goddess level above zero replaces the sex icon with the deity badge; otherwise both
		// deity views are hidden and the gender icon is shown instead.
		if (deity_level > 0) {
			holder.sexIcon.setVisibility(View.GONE);
			
			UiHelper.setDeityBadge(context, holder.goddessLevelIcon, holder.goddessLevelText, user_prpertiesItem.getGender(), String.valueOf(user_prpertiesItem.goddessLevel));
		} else {
			hideView(holder.goddessLevelIcon);
			hideView(holder.goddessLevelText);
			UiHelper.setGenderIcon(user_prpertiesItem.getGender(), holder.sexIcon);
		}
		// These tags are how the shared listeners find the clicked user, so they must be set on
		// every bind, recycled rows included.
		holder.avatar.setTag(user_prpertiesItem);
		
		holder.contentLayout.setTag(user_prpertiesItem);
		// Both listeners are single instances shared by all rows rather than created per bind.
		holder.avatar.setOnClickListener(avatarClickListener);
		holder.contentLayout.setOnClickListener(contentClickListener);
		return row;
	}

	private void hideView(View v) {

		// findViewById returns null when an id is missing from the layout, so the guard lets
		// absent views be skipped.
		if (null != v) {
			v.setVisibility(View.GONE);
		}

	}

	/**
	 * These initializers run before the constructor body, so the listeners get the adapter while
	 * its fields are still unset; they read those fields only when a click happens.
	 */
	private View.OnClickListener contentClickListener = new ProtectorItemClickListener(
			this);

	private View.OnClickListener avatarClickListener = new NewFriendClickListener(
			this);

}
