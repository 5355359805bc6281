/*
 * Binds a list of OnlineUser rows for InterestedActivity. getView reuses rows through
 * InterestedViewHolder and lets the activity fill the avatar and nickname. It then sets age and
 * constellation and, for each badge, either shows or hides it: gender icon or goddess badge,
 * celebrity, VIP, VIP level and car logo. Every badge is decided on each bind because a recycled
 * row still carries the previous user's state.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.OnlineUser;

import java.util.ArrayList;

/**
 * 可能感兴趣的人的列表的adapter
 *
 */
class InterestedAdapter extends DefaultListAdapter
{
	/**
	 * The list passed in is kept, not copied, and must hold OnlineUser objects because getView
	 * casts each item.
	 */
	private ArrayList items;
	final InterestedActivity activity;

	public InterestedAdapter(InterestedActivity interestedActivity, ArrayList items2) 
	{ 
		this.activity = interestedActivity;
		this.items = items2;
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int id)
	{
		return items.get(id);
	}

	public long getItemId(int id)
	{
		return id;
	}

	@Override
	public int getKind()
	{
		// Returns the item count, the same value as getCount.
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		InterestedViewHolder holder;
		if (convertView == null)
		{
			holder = new InterestedViewHolder(this);
			// Inflated with a null parent, so the root layout params from the XML are not applied.
			convertView = App.layoutInflater.inflate(R.layout.interested_item_layout, null);
			holder.avatar = ((NetworkedCacheableImageView) convertView.findViewById(R.id.icon));
			holder.mingrenIcon = (ImageView) convertView.findViewById(R.id.iv_ismingren);
			holder.vipIcon = ((ImageView) convertView.findViewById(R.id.iv_isv));
			holder.vipLevelIcon = (ImageView) convertView.findViewById(R.id.iv_vipLevel);
			holder.nickView = ((TextView) convertView.findViewById(R.id.tv_nick));
			holder.sexIcon = ((ImageView) convertView.findViewById(R.id.iv_sex));
			holder.goddessLevelIcon = (ImageView) convertView.findViewById(R.id.iv_goddesslevel);
			holder.carLogoIcon = ((ImageView) convertView.findViewById(R.id.iv_car_logo));
			holder.goddessLevelText = (TextView) convertView.findViewById(R.id.tv_goddesslevel);
			holder.distanceView = ((TextView) convertView.findViewById(R.id.tv_distance));
			holder.constellationView = ((TextView) convertView.findViewById(R.id.tv_constellation));
			holder.ageView = ((TextView) convertView.findViewById(R.id.tv_age));
			holder.signView = ((TextView) convertView.findViewById(R.id.tv_sign));
			// The holder is stored in the tag so recycled rows skip the findViewById calls.
			convertView.setTag(holder);
		}
		else
		{
			holder = (InterestedViewHolder) convertView.getTag();
		}
		OnlineUser onlineUser = (OnlineUser) items.get(position);
		activity.bindAvatar(holder.avatar, onlineUser);
		activity.bindNameView(holder.nickView, onlineUser);
		// Distance is always blank.
		holder.distanceView.setText("");
		holder.constellationView.setText(onlineUser.getConstellation());
		holder.goddessLevelText.setText(onlineUser.getGoddessLevel());
		holder.ageView.setText(onlineUser.getAge() + activity.getString(R.string.age));
		
		// Replaces the level text set above, so the row starts blank; it is left to
		// UiHelper.setDeityBadge below to fill it.
		holder.goddessLevelText.setText("");

		// Resets both goddess views and the gender icon before choosing, so a recycled row does
		// not keep the previous user's badge.
		holder.goddessLevelIcon.setBackgroundResource(0);
		holder.goddessLevelText.setBackgroundResource(0);
		holder.goddessLevelIcon.setVisibility(View.GONE);
		holder.goddessLevelText.setVisibility(View.GONE);
		holder.sexIcon.setVisibility(View.GONE);
		// A level below 1, including the default 0 passed to parseIntOrDefault, shows the gender
		// icon; a level of 1 or more shows the goddess badge instead.
		if (NumberParser.parseIntOrDefault(onlineUser.getGoddessLevel(), 0) < 1)
		{
			holder.sexIcon.setVisibility(View.VISIBLE);
			// Clears the background first, then sets the small icon for the user's gender.
			holder.sexIcon.setBackgroundResource(0);
			holder.sexIcon.setBackgroundResource(ResourceIcons.getSmallAvatarIcon(onlineUser.getGender()));
		}
		else
		{
			holder.sexIcon.setVisibility(View.GONE);
			UiHelper.setDeityBadge(activity, holder.goddessLevelIcon, holder.goddessLevelText,
					onlineUser.getGender(), onlineUser.getGoddessLevel());
		}
		if (!TextUtils.isEmpty(onlineUser.getMingrenFlag()))
		{
			// An empty or null flag hides the icon; a non-empty flag goes through
			// Integer.parseInt, which throws NumberFormatException if the flag is not a number.
			int mingrenFlag = Integer.parseInt(onlineUser.getMingrenFlag());
			UiHelper.setCelebrityBadgeSmall(mingrenFlag, holder.mingrenIcon);
		}
		else
		{
			holder.mingrenIcon.setVisibility(View.GONE);
		}
		// A blank VIP flag counts as "0", so it reaches setVisibleIfPositive as 0.
		int vipFlag = Integer.parseInt(StringUtils.isBlank(onlineUser.getVipFlag()) ? "0"
				: onlineUser.getVipFlag());
		UiHelper.setVisibleIfPositive(vipFlag, holder.vipIcon);
		if (!TextUtils.isEmpty(onlineUser.getVipLevel()))
		{
			// As with the celebrity flag, a non-empty level is passed to Integer.parseInt and must
			// be numeric.
			int vipLevel = Integer.parseInt(onlineUser.getVipLevel());
			UiHelper.setVipIcon(vipLevel, holder.vipLevelIcon, false);
		}
		else
		{
			holder.vipLevelIcon.setVisibility(View.GONE);
		}
		// The car logo shows only when the user has saddle info, and its logo name picks the
		// image.
		if (onlineUser.getSaddleInfo() != null)
		{
			holder.carLogoIcon.setVisibility(View.VISIBLE);
			UiHelper.setCarLogoByName(holder.carLogoIcon, onlineUser.getSaddleInfo().getLogo());
		}
		else
		{
			holder.carLogoIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
}
