/*
 * Binds FriendRequest rows into my_intimate_friend_item views, caching an IntimateFriendViewHolder
 * in each row's tag so that recycled rows skip the findViewById lookups. getView first resets the
 * sex, badge and rank icons and loads the avatar, then picks one of four layouts: couple (second
 * avatar plus intimacy), placeholder (emptyText only), special (second avatar plus emptyText) or
 * the normal row with name, intimacy, checkbox or arrow, and badges. showCheckbox and
 * showCoupleLayout are fixed by the constructor. showPlaceholder, showSpecial and emptyText are
 * set later and apply from the next getView. Every avatar load is tagged with the string held
 * through setBaseUrl.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.FriendRequest;

public class IntimateFriendAdapter extends ListAdapterBase {
	private final String adapterName = "MyIntimateFriendAdapter";
	/**
	 * The constructor replaces this empty list with the caller's list as given, so release()
	 * clears the caller's list too.
	 */
	private ArrayList friends = new ArrayList();
	/**
	 * Used to inflate rows and to read the intimacy label; release() nulls it, so getView must not
	 * run after release().
	 */
	private Context context;

	/**
	 * Returned by getBaseUrl and passed as the last loadImage argument for both avatar views.
	 */
	private String sourceTag;
	/**
	 * In normal rows, true shows the checked icon driven by isAgreed(); false shows the arrow
	 * instead.
	 */
	private boolean showCheckbox = false;
	/**
	 * Checked before the placeholder and special flags, so when it is true those two flags are
	 * ignored.
	 */
	private boolean showCoupleLayout = false;

	/**
	 * Only consulted when showCoupleLayout is false, and it wins over showSpecial when both are
	 * set.
	 */
	private boolean showPlaceholder = false;
	private boolean showSpecial = false;

	/**
	 * The text put in intimateNumText in placeholder and special modes; it stays null until
	 * setEmptyText is called.
	 */
	private String emptyText;

	public IntimateFriendAdapter(Context context, ArrayList friends, boolean showCheckbox, boolean coupleLayout) {
		super();
		this.context = context;
		this.friends = friends;
		this.showCheckbox = showCheckbox;
		this.showCoupleLayout = coupleLayout;
	}

	@Override
	public void release() {
		// The list is cleared but kept, so getCount returns 0 after release.
		super.release();
		context = null;
		if (null != friends)
			friends.clear();
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntimateFriendViewHolder holder = null;
		// A new row is inflated only when there is none to recycle; otherwise the holder comes
		// back from the tag set at inflation.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.my_intimate_friend_item, null);
			holder = new IntimateFriendViewHolder(this);
			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.avatar);
			holder.avatarView2 = (NetworkedCacheableImageView) convertView.findViewById(R.id.avatar2);
			holder.usernameText = (TextView) convertView.findViewById(R.id.tv_username);
			holder.intimateValueText = (TextView) convertView.findViewById(R.id.tv_intimate_value);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vip_state);
			holder.authIcon = (ImageView) convertView.findViewById(R.id.iv_auth_state);
			holder.hallOfFameIcon = (ImageView) convertView.findViewById(R.id.iv_hall_of_fame_state);
			holder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow_icon);
			holder.checkedIcon = (ImageView) convertView.findViewById(R.id.checked_icon);
			holder.iconLayout2 = (FrameLayout) convertView.findViewById(R.id.icon_layout2);
			holder.intimateNumText = (TextView) convertView.findViewById(R.id.intimate_num);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);

			holder.globalGreetRank = (ImageView) convertView.findViewById(R.id.global_greet_rank);
			holder.globalGlamourRank = (ImageView) convertView.findViewById(R.id.global_glamour_rank);
			convertView.setTag(holder);
		} else {
			holder = (IntimateFriendViewHolder) convertView.getTag();
		}

		// Recycled rows keep the previous item's icons, so the defaults are restored first: the
		// girl icon, with the badges and ranks hidden. Only the normal-row branch shows them
		// again.
		holder.sexIcon.setImageResource(R.drawable.icon_girl_small);
		holder.authIcon.setVisibility(View.GONE);
		holder.hallOfFameIcon.setVisibility(View.GONE);
		holder.vipIcon.setVisibility(View.GONE);
		
		holder.globalGlamourRank.setVisibility(View.GONE);
		holder.globalGreetRank.setVisibility(View.GONE);
		
		FriendRequest friend = (FriendRequest) friends.get(position);
		String url = App.getImageUrl(friend.getAvatar());

		holder.avatarView.loadImage(url, false, 10.0F, getBaseUrl());

		// Couple mode hides the name and intimacy block and shows the second icon layout, whose
		// image path comes from getStatus().
		if (showCoupleLayout) {
			holder.contentLayout.setVisibility(View.GONE);
			holder.iconLayout2.setVisibility(View.VISIBLE);

			// The second avatar is loaded only when getStatus() is non-empty.
			if (!TextUtils.isEmpty(friend.getStatus())) {
				url = App.getImageUrl(friend.getStatus());
				holder.avatarView2.loadImage(url, false, 10.0F, getBaseUrl());
			}
			holder.intimateNumText.setVisibility(View.VISIBLE);
			// The label string is followed directly by the intimacy value; for example, an
			// intimacy of 25 gives the label followed by 25.
			holder.intimateNumText.setText(context.getString(R.string.string_with_me_intimacy) + friend.getIntimacy());
		} else {
			if (showPlaceholder) {
				holder.intimateNumText.setVisibility(View.VISIBLE);
				holder.intimateNumText.setText(emptyText);
				holder.contentLayout.setVisibility(View.GONE);
			} else if (showSpecial) {
				holder.contentLayout.setVisibility(View.GONE);
				holder.iconLayout2.setVisibility(View.VISIBLE);

				// Unlike couple mode, getStatus() is loaded here without an emptiness check.
				url = App.getImageUrl(friend.getStatus());
				holder.avatarView2.loadImage(url, false, 10.0F, getBaseUrl());

				holder.intimateNumText.setVisibility(View.VISIBLE);
				holder.intimateNumText.setText(emptyText);
				holder.contentLayout.setVisibility(View.GONE);
			} else {
				holder.contentLayout.setVisibility(View.VISIBLE);
				holder.iconLayout2.setVisibility(View.GONE);

				// Text and both icons are cleared before the current item is applied, so that in
				// the next step only one of checkbox or arrow becomes visible.
				holder.usernameText.setText("");
				holder.intimateValueText.setText("");
				holder.checkedIcon.setVisibility(View.GONE);
				holder.arrowIcon.setVisibility(View.GONE);

				holder.usernameText.setText(friend.getUsername());
				holder.intimateValueText.setText(context.getString(R.string.string_with_me_intimacy) + friend.getIntimacy());

				if (showCheckbox) {
					holder.checkedIcon.setVisibility(View.VISIBLE);
					if (friend.isAgreed()) {
						holder.checkedIcon.setImageResource(R.drawable.registration_invitation_on);
					} else {
						holder.checkedIcon.setImageResource(R.drawable.registration_invitation_off);
					}
				} else {
					holder.arrowIcon.setVisibility(View.VISIBLE);
				}
				// The badge helpers run only in normal rows; the other layouts keep the hidden
				// defaults set above.
				bindBadgeSexIcon(friend, holder.sexIcon);
				bindVipIcon(friend, holder.vipIcon);
				bindVerifiedIcon(friend, holder.authIcon);
				bindStarIcon(friend, holder.hallOfFameIcon);
				
				bindRankIcon(friend, holder.globalGlamourRank);
				bindVipRankIcon(friend, holder.globalGreetRank);
			}
		}
		return convertView;
	}
	
	/**
	 * A positive greet rank n selects honorMedalIcons[n-1] and takes precedence. Otherwise a
	 * glamour rank from 1 to 3 selects medalAreaIcons; for example, greet 0 and glamour 2 gives
	 * medalAreaIcons[1]. A result of 0 hides the view. A null msg leaves the view unchanged.
	 */
	private void bindRankIcon(FriendRequest msg, ImageView image) {
		if (null != msg) {
			int resId = 0;
			if (msg.getGreetRank() > 0) {
				resId = UiHelper.honorMedalIcons[msg.getGreetRank()-1];
			} else if (msg.getGlamourRank() > 0 && msg.getGlamourRank() <= 3) {
				resId = UiHelper.medalAreaIcons[msg.getGlamourRank()-1];
			}
			if (resId == 0) {
				image.setVisibility(View.GONE);
			} else {
				image.setVisibility(View.VISIBLE);
				image.setImageResource(resId);
			}
		}
	}
	
	/**
	 * An empty gender hides the view. Only "female" looks up star icons, with greet level n giving
	 * honorStarIcons[n-1] and glamour levels 1 to 3 giving starAreaIcons. In every other case
	 * visibility is left alone, so it stays hidden from the reset in getView.
	 */
	private void bindVipRankIcon(FriendRequest msg, ImageView image) {
		if (null != msg) {
			if (TextUtils.isEmpty(msg.getGender())) {
				image.setVisibility(View.GONE);
			} else if (msg.getGender().equals("female")) {
				int resId = 0;
				if (msg.getGreetStarLevel() > 0) {
					resId = UiHelper.honorStarIcons[msg.getGreetStarLevel()-1];
				} else if (msg.getGlamourStarLevel() > 0 && msg.getGlamourStarLevel() <= 3) {
					resId = UiHelper.starAreaIcons[msg.getGlamourStarLevel()-1];
				}
				if (resId != 0) {
					image.setVisibility(View.VISIBLE);
					image.setImageResource(resId);
				}
			}
		}
	}

	/** Shows the row (a view this adapter bound) as checked; the item's isAgreed() is not touched. */
	public void selectView(View row) {
		setRowChecked(row, true);
	}

	/** Shows the row as unchecked; the item's isAgreed() is not touched. */
	public void unselectView(View row) {
		setRowChecked(row, false);
	}

	/**
	 * Does nothing for a null row or one whose tag is not an IntimateFriendViewHolder.
	 */
	private void setRowChecked(View row, boolean checked) {
		if (row == null || !(row.getTag() instanceof IntimateFriendViewHolder)) {
			return;
		}
		IntimateFriendViewHolder holder = (IntimateFriendViewHolder) row.getTag();
		if (holder.checkedIcon != null) {
			holder.checkedIcon.setImageResource(checked ? R.drawable.registration_invitation_on
					: R.drawable.registration_invitation_off);
		}
	}

	/**
	 * Read by getView, so the change shows once rows are rebound.
	 */
	public void setShowPlaceholder(boolean showPlaceholder) {
		this.showPlaceholder = showPlaceholder;
	}

	public void setShowSpecial(boolean showSpecial) {
		this.showSpecial = showSpecial;
	}

	public void setEmptyText(String emptyText) {
		this.emptyText = emptyText;
	}

	/**
	 * A null level leaves the icon hidden. The level is read with Integer.parseInt, so a
	 * non-numeric level throws NumberFormatException, unlike the NumberParser calls in the other
	 * badge helpers.
	 */
	private void bindVipIcon(FriendRequest msg, ImageView image) {
		if (msg.getVipLevel() != null) {
			image.setVisibility(View.VISIBLE);
			int resId = 0;
			if (Integer.parseInt(msg.getVipLevel()) > 0) {
				// Levels 1 to 3 map to icons; a higher level leaves resId at 0 while the view
				// stays visible.
				switch (Integer.parseInt(msg.getVipLevel())) {
				case 1:
					resId = R.drawable.honor_vip1_a;
					break;
				case 2:
					resId = R.drawable.honor_vip2_a;
					break;
				case 3:
					resId = R.drawable.honor_vip3_a;
					break;
				}
				image.setImageResource(resId);
			} else {
				image.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The flag is parsed with a default of 0, so a non-numeric flag hides the icon; a null or
	 * empty flag leaves visibility unchanged.
	 */
	private void bindVerifiedIcon(FriendRequest msg, ImageView image) {
		if (msg.getAuthFlag() != null && !TextUtils.isEmpty(msg.getAuthFlag())) {
			int count = NumberParser.parseIntOrDefault(msg.getAuthFlag(), 0);
			if (count > 0) {
				image.setImageResource(R.drawable.icon_v);
				image.setVisibility(View.VISIBLE);
			} else
				image.setVisibility(View.GONE);
		}
	}

	/**
	 * Levels 2 to 5 get dedicated icons, and 1 or anything above 5 gets icon_star; for example,
	 * "7" shows icon_star, while "abc" parses to 0 and hides the view.
	 */
	private void bindStarIcon(FriendRequest msg, ImageView image) {
		if (msg.getStarLevel() != null) {
			int starLevel = NumberParser.parseIntOrDefault(msg.getStarLevel(), 0);
			if (starLevel > 0) {
				image.setVisibility(View.VISIBLE);
				int resId = 0;
				switch (NumberParser.parseIntOrDefault(msg.getStarLevel(), 0)) {
				case 2:
					resId = R.drawable.icon_zuanshi_star;
					break;
				case 3:
					resId = R.drawable.icon_zhizun_star;// 至尊星
					break;
				case 4:
					resId = R.drawable.icon_king_star;// 国王星
					break;
				case 5:
					resId = R.drawable.icon_queen_star;// 王后星
					break;
				default:
					resId = R.drawable.icon_star;
				}
				image.setImageResource(resId);
			} else {
				image.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * With a null gender the girl icon set by getView stays in place.
	 */
	private void bindBadgeSexIcon(FriendRequest msg, ImageView image) {
		if (msg.getGender() != null) {
			int iconId = ResourceIcons.getSmallAvatarIcon(msg.getGender());
			image.setImageResource(iconId);
		}
	}

	/**
	 * Unlike selectView, the icon is found by id rather than through the holder, so this works on
	 * any view that contains checked_icon.
	 */
	public void setCheckedOn(View convertView) {
		if (null != convertView)
			((ImageView) convertView.findViewById(R.id.checked_icon)).setImageResource(R.drawable.registration_invitation_on);
	}

	public void setCheckedOff(View convertView) {
		if (null != convertView)
			((ImageView) convertView.findViewById(R.id.checked_icon)).setImageResource(R.drawable.registration_invitation_off);
	}

	@Override
	public String getBaseUrl() {
		return sourceTag;
	}

	@Override
	public void setBaseUrl(String baseUrl) {
		this.sourceTag = baseUrl;
	}
}
