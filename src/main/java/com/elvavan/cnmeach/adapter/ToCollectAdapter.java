/*
 * Binds a list of UserInfo to rows in a collection list and answers section lookups for a fast
 * index. getView inflates a row or reuses one, keeping its views in a SyncHelper tag. It resets
 * the name colour and fills the avatar, the name and its VIP colour, the UiHelper badges, the
 * highlight background, the age, either the goddess-level badge or the gender icon, the summary
 * and the order marker. A user id found in App.highlightUserIds is removed the first time its row
 * is bound, so the highlight shows only once. setItems and setData replace the list and redraw.
 */
package com.elvavan.cnmeach.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo;

public class ToCollectAdapter extends BaseImageAdapter implements SectionIndexer {

	private final String adapterName = "toCollectAdapter";
	private ArrayList items = new ArrayList();
	private Activity activity = null;
	
	/**
	 * The list is kept by reference, and every position lookup reads from it.
	 */
	public ToCollectAdapter(ArrayList items, Activity activity) {
		super();
		this.items = items;
		this.activity = activity;
	}
	
	public void setItems(ArrayList items) {
		this.items = items;
		this.notifyDataSetChanged();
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
		View container = convertView;
		final SyncHelper holder;
		// A null entry skips the binding below, so a recycled row keeps the previous user's
		// content except for the reset name colour.
		UserInfo item = (UserInfo) items.get(position);
		if (container == null) {
			container = App.layoutInflater.inflate(R.layout.to_collect_item,
					null);
			holder = new SyncHelper(this);
			holder.section = (LinearLayout) container
					.findViewById(R.id.section);
			holder.icon = (NetworkedCacheableImageView) container
					.findViewById(R.id.headPic);
			holder.progress = (ProgressBar) container
					.findViewById(R.id.progressbar);
			holder.username = (TextView) container.findViewById(R.id.username);
			holder.userAge = (TextView) container.findViewById(R.id.userAge);
			holder.summary = (TextView) container.findViewById(R.id.summary);
			holder.genderIcon = (ImageView) container
					.findViewById(R.id.genderIcon);
			holder.vipIcon = (ImageView) container
					.findViewById(R.id.image_vip_state);
			holder.hallOfFameIcon = (ImageView) container
					.findViewById(R.id.image_hall_of_fame_state);
			holder.vauthIcon = (ImageView) container
					.findViewById(R.id.iv_vauth);
			holder.focusEachIcon = (ImageView) container.findViewById(R.id.image_focus_each);
			holder.orderText = (TextView) container.findViewById(R.id.txt_is_order);
			holder.titleText = (TextView) container.findViewById(R.id.tv_showTitle);
			holder.backgroundView = container.findViewById(R.id.backid);
			holder.goddessLevelIcon = (ImageView) container
					.findViewById(R.id.iv_goddesslevel);
			holder.goddessLevelText = (TextView) container
					.findViewById(R.id.tv_goddesslevel);
			container.setTag(holder);
		} else {
			holder = (SyncHelper) container.getTag();
		}

		holder.username.setTextColor(Color.parseColor("#322d25"));
		if (item != null) {
			String headUrl = "";
			if (StringUtils.isEmpty(headUrl)) {
				headUrl = App.getImageUrl(item
						.getAvatar());
			}
			holder.icon.setId(Math.abs(item.hashCode()) + 11223);
			// The placeholder goes up before loading starts, so a recycled row does not show the
			// previous user's avatar.
			holder.icon.setImageResource(R.drawable.yuanliangwo);
			
			if (!StringUtils.isBlank(headUrl)) {
					holder.icon.loadImage(headUrl, false, 100f, getBaseUrl());
			}
			
			// Users at VIP level 2 or above get a red name; all others get the fixed dark colour.
			if (item.getVipLevel() >= 2) {
				holder.username.setTextColor(Color.RED);
			}else {
				holder.username.setTextColor(Color.parseColor("#352c20"));
			}
			holder.username.setText(item.getNickname());

			UiHelper.setVipIcon(item.getVipLevel(), holder.vipIcon, false);
			UiHelper.setCelebrityBadgeSmall(item.getCelebrityLevel(), holder.hallOfFameIcon);
			UiHelper.setVisibleIfPositive(item.getVauth(),
					holder.vauthIcon);
			UiHelper.highlightIfFlagString(item.getNameHighlightFlag(),
					holder.username);

			// The default background is restored on each bind; a highlighted user then gets a
			// plain colour instead.
			holder.backgroundView
					.setBackgroundResource(R.drawable.dating_record_item);
			if (App.highlightUserIds.contains(item.getUserId())) {
				App.highlightUserIds.remove(item.getUserId());
				holder.backgroundView.setBackgroundResource(0);
				holder.backgroundView.setBackgroundColor(Color
						.parseColor("#fff8eb"));
			}

			holder.userAge.setText(item.getAge());
			final String goddessLevel = item.goddessLevel;
			// A goddess level that is missing or does not parse counts as 0, which hides the badge
			// and shows the gender icon.
			if (NumberParser.parseIntOrDefault(goddessLevel, 0) > 0) {
				UiHelper.setDeityBadge(activity, holder.goddessLevelIcon,
						holder.goddessLevelText, item.getGender(),
						item.goddessLevel);
			}else {
				holder.goddessLevelIcon.setVisibility(View.GONE);
				holder.goddessLevelText.setVisibility(View.GONE);
				UiHelper.setGenderIcon(item.getGender(),
						holder.genderIcon);
			}

			activity.getString(R.string.string_collection_me1);

			String summary = item.getSummary();

			holder.summary.setText(summary);
			// The all-digits check means Long.parseLong is reached only for numeric, non-empty
			// text.
			if (item.getLastShowTime() != null && item.getLastShowTime().length() > 0
					&& item.getLastShowTime().matches("\\d*")) {
				DateUtils2.formatTimeAgo(
						Long.parseLong(item.getLastShowTime()), activity);
			}
			item.getSortKey();
			item.getTitle();
			
			String orderFlag = item.getOrderFlag();
			
			String eachFlag = "false";
			
			if (!StringUtils.isBlank(eachFlag) && eachFlag.equals("true")) {
				holder.focusEachIcon.setVisibility(View.VISIBLE);
			}else{
				holder.focusEachIcon.setVisibility(View.INVISIBLE);
			}
			
			// The order marker shows only when the flag is exactly "to"; INVISIBLE keeps its space
			// in the layout.
			if (!StringUtils.isBlank(orderFlag) && orderFlag.equals("to")) {
				holder.orderText.setVisibility(View.VISIBLE);
			}else{
				holder.orderText.setVisibility(View.INVISIBLE);
			}
		}

		return container;
	}

	
	@Override
	public int getPositionForSection(int section) {
		// section is compared as a character code against the first character of the untrimmed,
		// upper-cased sort key. A key of "bob" matches section 'B' (66), and a key that starts
		// with a space never matches a letter. A match shows that letter in a toast and returns
		// its index; no match returns -1.
		for (int i = 0; i < items.size(); i++) {
			final String sortStr = ((UserInfo) items.get(i)).getSortKey();
			if (!sortStr.trim().equals("")) {
				if (sortStr.length() > 0) {
					char firstChar = sortStr.toUpperCase().charAt(0);
					if (firstChar == section) {
						ToastUtil.getInstance().showCenterToast(String.valueOf(firstChar));
						return i;
					}
				}
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}


	/** Same as setItems(ArrayList). */
	public void setData(ArrayList items) {
		setItems(items);
	}
}
