/*
 * Shows a ranking of UserDetail entries as a list of rows, three users per row. getCount rounds
 * the item count up to whole rows. getView maps row position p to items 3p, 3p+1 and 3p+2 and
 * hides slots past the end of the list. Each filled slot gets a nickname, gender icon, VIP icon
 * and badge, a stat line chosen by rankType, a square avatar and a click listener that opens a
 * profile through RankItemClickListener.
 */
package com.elvavan.cnmeach.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserDetail;

@SuppressWarnings("unchecked")
public class RankGridAdapter extends BaseImageAdapter {

	private String logTag = "RankGridAdapter";
	private LayoutInflater inflater;
	private ArrayList items;
	private int rankType;
	/**
	 * Side codes for setDrawableCompound: alignLeft puts the icon before the text, alignRight
	 * after it.
	 */
	private int alignLeft = 1;
	private int alignRight = 2;
	/**
	 * Private and never assigned elsewhere, so rank type 0 always takes the job-and-integral
	 * branch of bindStatValue.
	 */
	private boolean showGift = false;
	 /**
	  * Package-visible so RankItemClickListener can start activities through it.
	  */
	 BaseActivity activity;
	
	public RankGridAdapter(BaseActivity activity, int type, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.rankType = type;
		inflater = LayoutInflater.from(activity);
	}

	// three users per row
	@Override
	public int getCount() {
		// Rounds up: 7 items give 7 % 3 = 1, so 7 / 3 + 1 = 3 rows; 6 items give 2 rows; an empty
		// list gives 0.
		return (items.size() % 3 > 0 ? items.size() / 3 + 1 : items.size() / 3);
	}

	@Override
	public Object getItem(int position) {
		// Returns the row position itself, not a user; callers needing users must index items at
		// position * 3 onward.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder3 item = null;
		if (convertView == null) {
			item = new RankViewHolder3(this);
			convertView = inflater.inflate(R.layout.rank_view3, null);

			item.itemLayout1 = convertView.findViewById(R.id.item1);
			item.avatar1 = (NetworkedCacheableImageView) convertView
					.findViewById(R.id.num_img1);
			item.nickname1 = (TextView) convertView.findViewById(R.id.num_nick1);
			item.vipIcon1 = (ImageView) convertView.findViewById(R.id.num_vip1);
			item.regIcon1 = (ImageView) convertView.findViewById(R.id.num_reg1);
			item.signature1 = (TextView) convertView.findViewById(R.id.num_sign1);
			item.itemLayout2 = convertView.findViewById(R.id.item2);
			item.avatar2 = (NetworkedCacheableImageView) convertView
					.findViewById(R.id.num_img2);
			item.nickname2 = (TextView) convertView.findViewById(R.id.num_nick2);
			item.vipIcon2 = (ImageView) convertView.findViewById(R.id.num_vip2);
			item.regIcon2 = (ImageView) convertView.findViewById(R.id.num_reg2);
			item.signature2 = (TextView) convertView.findViewById(R.id.num_sign2);
			item.itemLayout3 = convertView.findViewById(R.id.item3);
			item.avatar3 = (NetworkedCacheableImageView) convertView
					.findViewById(R.id.num_img3);
			item.nickname3 = (TextView) convertView.findViewById(R.id.num_nick3);
			item.vipIcon3 = (ImageView) convertView.findViewById(R.id.num_vip3);
			item.regIcon3 = (ImageView) convertView.findViewById(R.id.num_reg3);
			item.signature3 = (TextView) convertView.findViewById(R.id.num_sign3);
			convertView.setTag(item);
		} else {
			item = (RankViewHolder3) convertView.getTag();
		}
		// With 7 items, row 2 fills slot one from index 6 and hides slots two and three, since
		// indices 7 and 8 do not exist.
		if (items.size() > position * 3) {
			item.itemLayout1.setVisibility(View.VISIBLE);
			bindNickname(item.nickname1, (UserDetail) items.get(position * 3));
            // The gender icon goes to the right of the nickname.
            setDrawableCompound(ResourceIcons.getAvatarIcon(((UserDetail) items.get(position * 3)).getGender()), item.nickname1, alignRight);
			// The VIP icon level comes from getFollowers and the badge type from getFans.
			UiHelper.setVipIcon(((UserDetail) items.get(position * 3)).getFollowers(), item.vipIcon1, false);
			setVipBadge(((UserDetail) items.get(position * 3)).getFans(),
					item.regIcon1);
			bindStatValue(item.signature1, (UserDetail) items.get(position * 3));
			bindAvatar(item.avatar1, (UserDetail) items.get(position * 3));
			setItemClick(item.avatar1, (UserDetail) items.get(position * 3));
		} else {
			item.itemLayout1.setVisibility(View.GONE);
		}
		if (items.size() > position * 3 + 1) {
			item.itemLayout2.setVisibility(View.VISIBLE);
			bindNickname(item.nickname2, (UserDetail) items.get(position * 3 + 1));
            setDrawableCompound(ResourceIcons.getAvatarIcon(((UserDetail) items.get(position * 3  + 1)).getGender()), item.nickname2, alignRight);
            UiHelper.setVipIcon(((UserDetail) items.get(position * 3 + 1)).getFollowers(), item.vipIcon2, false);
			setVipBadge(((UserDetail) items.get(position * 3 + 1)).getFans(),
					item.regIcon2);
			bindStatValue(item.signature2, (UserDetail) items.get(position * 3 + 1));
			bindAvatar(item.avatar2, (UserDetail) items.get(position * 3 + 1));
			setItemClick(item.avatar2, (UserDetail) items.get(position * 3 + 1));
		} else {
			item.itemLayout2.setVisibility(View.GONE);
		}
		if (items.size() > position * 3 + 2) {
			item.itemLayout3.setVisibility(View.VISIBLE);
			bindNickname(item.nickname3, (UserDetail) items.get(position * 3 + 2));
            setDrawableCompound(ResourceIcons.getAvatarIcon(((UserDetail) items.get(position * 3 + 2)).getGender()), item.nickname3, alignRight);
            UiHelper.setVipIcon(((UserDetail) items.get(position * 3 + 2)).getFollowers(), item.vipIcon3, false);
			setVipBadge(((UserDetail) items.get(position * 3 + 2)).getFans(),
					item.regIcon3);
			bindStatValue(item.signature3, (UserDetail) items.get(position * 3 + 2));
			bindAvatar(item.avatar3, (UserDetail) items.get(position * 3 + 2));
			setItemClick(item.avatar3, (UserDetail) items.get(position * 3 + 2));
		} else {
			item.itemLayout3.setVisibility(View.GONE);
		}

		return convertView;
	}

	private void bindNickname(TextView textView, UserDetail detail) {
		textView.setText(detail.getNickname());
		// Nicknames are opaque red when getFollowers is above 1 and opaque white otherwise.
		if (detail.getFollowers() > 1) {
			textView.setTextColor(0xffff0000);
		} else {
			textView.setTextColor(0xffffffff);
		}
	}

	private void bindStatValue(TextView textView, UserDetail detail) {
		// Type 0 shows the job with the integral icon, type 1 the signature with the gold icon,
		// type 2 the remark and type 3 the hobby, both with the heart icon. Any other type sets
		// neither text nor icon. The leading space separates the text from its left icon.
		if (rankType == 0) {
			if (!showGift) {
				textView.setText(" " + detail.getJob());
				setDrawableCompound(R.drawable.settings_hot_icon_integral_new,
						textView, alignLeft);
			} else {
				textView.setText(" " + detail.getSchool());
				setDrawableCompound(R.drawable.settings_hot_icon_gift_new,
						textView, alignLeft);
			}
		} else if (rankType == 1) {
			setDrawableCompound(R.drawable.settings_hot_icon_gold, textView,
					alignLeft);
			textView.setText(" " + detail.getSignature());
		} else if (rankType == 3) {
			setDrawableCompound(R.drawable.heart1, textView, alignLeft);
			textView.setText(" " + detail.getHobby());
		} else if (rankType == 2) {

			setDrawableCompound(R.drawable.heart1, textView, alignLeft);
			textView.setText(" " + detail.getRemark());

		}
	}

	private void bindAvatar(NetworkedCacheableImageView iv, UserDetail detail) {
		// The avatar is forced square at a third of the screen width, so a 1080-pixel screen gives
		// 360 by 360.
		int dimention = App.screenWidth / 3;
		ViewGroup.LayoutParams params = iv.getLayoutParams();
		params.height = dimention;
		params.width = dimention;

		iv.setLayoutParams(params);
		// The placeholder is shown first, and it stays when the birthday value, used here as the
		// image address, is blank.
		iv.setImageResource(R.drawable.settings_hot_image3);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		if (!StringUtils.isBlank(detail.getBirthday()))
			iv.loadImage(detail.getBirthday(), false, 0.0f, getBaseUrl());
	}

	boolean isCurrentUser(String jid) {
		// A null jid returns false before the session jid is compared, so the equals call never
		// receives null.
		if (jid == null)
			return false;

		if (App.Session.getJid().equals(jid))
			return true;

		return false;
	}

	private void setItemClick(View view, final UserDetail detail) {
		// A new listener is made on each bind so it captures the user now shown in that slot, even
		// in a recycled row.
		view.setOnClickListener(new RankItemClickListener(this, detail));
	}

	private void setDrawableCompound(int resourceId, TextView textView,
			int orientationType) {
		Drawable drawable = activity.getResources()
				.getDrawable(resourceId);
		// setCompoundDrawables draws nothing useful without bounds, so the icon is sized to 12 dp
		// square first.
		drawable.setBounds(0, 0, App.dpToPx(activity,
				12), App.dpToPx(activity, 12));
		// Any orientation value other than the two codes attaches no drawable.
		if (orientationType == alignLeft) {
			textView.setCompoundDrawables(drawable, null, null, null);
		} else if (orientationType == alignRight) {
			textView.setCompoundDrawables(null, null, drawable, null);
		}
	}

	private void setVipBadge(int type, ImageView iv) {
		// Only type 1 shows the icon_v background; every other value hides the view.
		if (type == 1) {
			iv.setBackgroundResource(R.drawable.icon_v);
			iv.setVisibility(View.VISIBLE);
		} else {
			iv.setVisibility(View.GONE);
		}
	}

}
