/*
 * Binds online users to rows showing nickname, avatar, badges, age, constellation, signature, sex
 * or deity badge and car logo. getView inflates or reuses an OnlineViewHolder, resets views a
 * recycled row might still show, then sets them from the UserInfo2's fields, several of which are
 * numeric strings. Tapping a row's inner layout goes through OnlineItemClick to openUserProfile,
 * which either opens another user's profile or, for the signed-in user, posts an EventBus request
 * and finishes the activity.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 * Rows for UserInfo2 entries. Every element of items must be a UserInfo2, because getView casts it
 * without checking.
 */
public class OnlineAdapter extends BaseImageAdapter {

	private String TAG = "OnlineListAdapter2";
	BaseActivity activity;
	private ArrayList items;
	private boolean hidden = false;
	private LayoutInflater inflater;

	public OnlineAdapter(ArrayList array, BaseActivity activity) {
		this.activity = activity;
		this.items = array;

		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the UserInfo2. Callers that need the user must index
		// items.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		OnlineViewHolder vh;
		if (view == null) {
			vh = new OnlineViewHolder(this);
			view = inflater.inflate(R.layout.online_item_layout, null);
			vh.layout = (RelativeLayout) view
					.findViewById(R.id.online_item_layout);
			vh.avatarView = (NetworkedCacheableImageView) view
					.findViewById(R.id.icon);
			vh.mingrenIcon = (ImageView) view.findViewById(R.id.iv_ismingren);
			vh.vipIcon = (ImageView) view.findViewById(R.id.iv_isv);
			vh.vipLevelIcon = (ImageView) view.findViewById(R.id.iv_vipLevel);
			vh.goddessIcon = (ImageView) view
					.findViewById(R.id.iv_goddesslevel);
			vh.sexIcon = (ImageView) view.findViewById(R.id.iv_sex);
			vh.carLogo = (ImageView) view.findViewById(R.id.iv_car_logo);
			vh.nickView = (TextView) view.findViewById(R.id.tv_nick);
			vh.goddessLevelView = (TextView) view
					.findViewById(R.id.tv_goddesslevel);
			vh.signatureView = (TextView) view.findViewById(R.id.tv_distance);
			vh.constellationView = (TextView) view
					.findViewById(R.id.tv_constellation);
			vh.ageView = (TextView) view.findViewById(R.id.tv_age);
			view.setTag(vh);
		} else {
			vh = (OnlineViewHolder) view.getTag();
		}

		// Clicks are handled by the listener on the inner layout set further down, not by the row
		// view itself.
		view.setOnClickListener(null);
		UserInfo2 o = (UserInfo2) items.get(position);

		bindNick(vh.nickView, o);

		// Non-empty picD, secret and token values must be decimal integers, since Integer.parseInt
		// throws NumberFormatException on anything else; only null or empty strings are skipped.
		if (!TextUtils.isEmpty(o.picD)) {
			UiHelper.setCelebrityBadgeSmall(Integer.parseInt(o.picD),
					vh.mingrenIcon);
		} else {
			vh.mingrenIcon.setVisibility(View.GONE);
		}

		// Hidden first, so a user with no secret value never shows an icon left over from a
		// recycled row.
		vh.vipIcon.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(o.getSecret())) {
			UiHelper.setVisibleIfPositive(Integer.parseInt(o.getSecret()),
					vh.vipIcon);
		}

		// Clears the reused bitmap so the previous user's avatar isn't kept; with no image id, the
		// default drawable is set as the background instead.
		vh.avatarView.setImageBitmap(null);
		String imageId = o.getGroup();
		if (!TextUtils.isEmpty(imageId)) {
			vh.avatarView.loadImage(App.getImageUrl(imageId), false, 100,
					getBaseUrl());
		} else {
			vh.avatarView.setBackgroundResource(R.drawable.yuanliangwo);
		}

		if (!TextUtils.isEmpty(o.getToken())) {
			final int vipLevel = Integer.parseInt(o.getToken());
			UiHelper.setVipIcon(vipLevel, vh.vipLevelIcon, false);
		} else {
			vh.vipLevelIcon.setVisibility(View.GONE);
		}

		bindSignature(vh.signatureView, o);

		if (!TextUtils.isEmpty(o.picA)) {
			vh.ageView.setText(o.picA
					+ activity.getResources().getString(R.string.age));
		} else {
			vh.ageView.setText("");
		}
		
		vh.constellationView.setText(o.picB);
		// Goddess and sex views are reset here so that only the branch chosen below shows
		// anything.
		vh.goddessLevelView.setText("");
		vh.goddessIcon.setBackgroundResource(0);
		vh.goddessLevelView.setBackgroundResource(0);
		vh.goddessIcon.setVisibility(View.GONE);
		vh.goddessLevelView.setVisibility(View.GONE);
		vh.sexIcon.setVisibility(View.GONE);
		
		// picC is parsed with default 0. A value below 1 shows the small avatar icon chosen by
		// getSchool; 1 or more hides it and lets setDeityBadge fill the goddess icon and level
		// text, for example picC "3".
		int intC = NumberParser.parseIntOrDefault(o.picC, 0);
		if (intC < 1) {
			vh.sexIcon.setVisibility(View.VISIBLE);
			vh.sexIcon.setBackgroundResource(0);
			vh.sexIcon.setBackgroundResource(ResourceIcons
					.getSmallAvatarIcon(o.getSchool()));
		} else {
			vh.sexIcon.setVisibility(View.GONE);
			UiHelper.setDeityBadge(activity, vh.goddessIcon,
					vh.goddessLevelView, o.getSchool(), o.picC);
		}

		// A new listener is made on each bind, so a recycled layout opens the user bound now, not
		// the earlier one.
		vh.layout.setOnClickListener(new OnlineItemClick(this, o));

		if (o.getFlowerStat() != null) {
			// flowerStat holds the name of the user's car.
			vh.carLogo.setVisibility(View.VISIBLE);
			UiHelper.setCarLogoByName(vh.carLogo, o.getFlowerStat());
		} else {
			vh.carLogo.setVisibility(View.GONE);
		}

		return view;
	}
	
	/**
	 * For another user, opens NewFriendInfo with a UserInfo2 that carries only the user id. For
	 * the session's own id, posts a GOTO_MY_FRAGMENT request (BaseActivity switches to the "my"
	 * page) and finishes this activity. getHost must not be null.
	 */
	void openUserProfile(BaseActivity activity, UserInfo2 user) {
		Intent intent = new Intent();
		if(!user.getHost().equals(App.Session.getUserId())){
			UserInfo2 ui = new UserInfo2();
			ui.setUserId(user.getHost());
			intent.setClass(activity, NewFriendInfo.class);
			intent.putExtra("user", ui);
			activity.startActivityWithAnim(intent);
		}else{
				RequestInfo requestInfo = new RequestInfo();
				requestInfo.setHandler(EventType.GOTO_MY_FRAGMENT);
				de.greenrobot.event.EventBus eventBus = de.greenrobot.event.EventBus.getDefault();
				eventBus.post(requestInfo);
				activity.finish();
		}
	}
	
	/**
	 * Names longer than 6 characters keep their first 5 plus "...": "abcdefg" becomes "abcde...",
	 * while a 6-character name stays whole. getSource must not be null. A token of 2 or more gives
	 * red text, and lower levels dark brown; with no token the colour is left unchanged.
	 */
	private void bindNick(TextView nickView, UserInfo2 chatUser) {
		String nick = chatUser.getSource();
		if (nick.length() > 6) {
			nick = nick.substring(0, 5) + "...";
		}
		nickView.setText(nick);
		if (!TextUtils.isEmpty(chatUser.getToken())) {
			final int vipLevel = Integer.parseInt(chatUser.getToken());
			if (vipLevel >= 2) {
				nickView.setTextColor(0xffff0000);
			} else {
				nickView.setTextColor(Color.parseColor("#352c20"));
			}
		}
	}
	
	/**
	 * Shows the job name when the job and its name both exist; otherwise the text is cleared so a
	 * recycled row shows nothing.
	 */
	private void bindSignature(TextView signatureView, UserInfo2 chatUser) {
		if (chatUser.getJob() != null && !TextUtils.isEmpty(chatUser.getJob().getName())) {
			signatureView.setText(chatUser.getJob().getName());
		} else {
			signatureView.setText("");
		}
	}
}
