/*
 * Binds OrganizationRankInfo entries to ranking rows: a rank number, a name coloured by level, an
 * avatar, "Lv" level text, a row of level icons and a points value whose source depends on
 * sortType. getView reuses a RankViewHolder per row and calls the private bind helpers in turn,
 * and buildLevelIcons rebuilds the icon row from scratch each time. sortType is read on every
 * getView, so a change through setSortType affects only rows bound afterwards.
 */
package com.elvavan.cnmeach.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.OrganizationRankInfo;

public class RankListAdapter extends DefaultListAdapter {
	private BaseActivity activity;
	private ArrayList users;
	/**
	 * 0 shows getMemberCount and 1 shows getExpLimit; any other value leaves the points text and
	 * icon as the recycled row had them.
	 */
	private int sortType = 0;
	/**
	 * Sixteen levels make one full-block icon; levelsPerStar is 16 / 4 = 4 levels per middle icon.
	 */
	private final int levelsPerBlock = 16;
	private final int levelsPerStar = levelsPerBlock / 4;

	public RankListAdapter(BaseActivity activity, ArrayList users) {
		this.activity = activity;
		this.users = users;
	}
	
	/**
	 * Leaves activity and users null, so getCount, getView and getKind need the other constructor.
	 */
	public RankListAdapter() {

	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int i) {
		return users.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		RankViewHolder holder;
		if (view == null) {
			holder = new RankViewHolder(this);
			view = View.inflate(activity, R.layout.rank_list_item2, null);
			holder.rankView = (TextView) view.findViewById(R.id.number);
			holder.avatarView = (NetworkedCacheableImageView) view
					.findViewById(R.id.avatar);
			holder.levelView = (TextView) view.findViewById(R.id.level_num);
			holder.nickView = (TextView) view.findViewById(R.id.tv_nick);
			holder.pointsView = (TextView) view.findViewById(R.id.tv_points);
			holder.levelLayout = (LinearLayout) view
					.findViewById(R.id.level_layout);

			view.setTag(holder);
		} else {
			holder = (RankViewHolder) view.getTag();
		}

		holder.avatarView.setBackgroundResource(0);
		OrganizationRankInfo info = (OrganizationRankInfo) users.get(i);

		// i + 4 is summed before concatenation with "", so index 0 shows "4" and index 1 shows
		// "5".
		holder.rankView.setText(i + 4 + "");

		bindName(holder.nickView, info);
		
		bindAvatar(holder.avatarView, info);
		
		ViewVisibility.setText(holder.levelView, "Lv" + info.getWeekGp());
		buildLevelIcons(holder.levelLayout, info.getWeekGp());
		
		switch (sortType) {
		case 0:
			holder.showIcon(activity, R.drawable.list_icon_yellow_prestige);
			ViewVisibility.setText(holder.pointsView, info.getMemberCount() + "");
			break;
		case 1:
			holder.showIcon(activity, R.drawable.list_icon_yellow_prestige);
			ViewVisibility.setText(holder.pointsView, info.getExpLimit() + "");
			break;
		default:
			break;
		}

		return view;
	}
	
	private void bindName(TextView nameView, OrganizationRankInfo info) {
		nameView.setText(info.getLogo());
		// A level (getWeekGp) above 1 gives red text; 1 or less gives black.
		if (info.getWeekGp() > 1) {
			nameView.setTextColor(0xffFF0000);
		} else {
			nameView.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Loads the image whose id is info.getName(), resolved through App.getImageUrl, with the label
	 * inherited from DefaultListAdapter.
	 */
	private void bindAvatar(NetworkedCacheableImageView avatarView, OrganizationRankInfo info) {
		avatarView.loadImage(App.getImageUrl(info.getName()), false,
				100, getLabel());
	}

	/**
	 * Returns the same value as getCount.
	 */
	@Override
	public int getKind() {
		return users.size();
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	// One icon per full block of 16 levels, one per 4 remaining levels, then one per single level left.
	private void buildLevelIcons(LinearLayout layout, int num) {
		int fullCount;
		// Clears icons from the previous binding first, since rows are recycled.
		layout.removeAllViews();
		
		// Level 0 gets a single level_0 icon and returns early.
		if (num == 0) {
			ImageView iconImage = new ImageView(activity);
			iconImage.setPadding(5, 0, 5, 0);
			iconImage.setImageResource(R.drawable.underworld_level_0);
			android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
					App.dpToPx(activity,15), App.dpToPx(activity,15)); // value
																		// is
																		// in
																		// pixels
			layout.addView(iconImage, params);
			return;
		}
		
		// For example, num 23 gives 23 / 16 = 1 level_1 icon; the rest of 7 gives 7 / 4 = 1
		// level_3 icon, then 7 % 4 = 3 level_4 icons. A negative num adds no icons at all.
		if ((fullCount = (num / levelsPerBlock)) > 0) {
			for (int i = 0; i < fullCount; i++) {
				ImageView fullImage = new ImageView(activity);
				fullImage.setPadding(5, 0, 5, 0);
				fullImage.setImageResource(R.drawable.underworld_level_1);
				android.widget.LinearLayout.LayoutParams fullparams = new android.widget.LinearLayout.LayoutParams(
						App.dpToPx(activity,15), App.dpToPx(activity,15));
				layout.addView(fullImage, fullparams);
			}
		}

		int restCount = num % levelsPerBlock;
		if (restCount > 0) {
			int threeCount = restCount / levelsPerStar;
			if (threeCount > 0) {
				for (int i = 0; i < threeCount; i++) {
					ImageView threeImage = new ImageView(activity);
					threeImage.setPadding(5, 0, 5, 0);
					threeImage.setImageResource(R.drawable.underworld_level_3);
					android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
							App.dpToPx(activity,15), App.dpToPx(activity,15));
					layout.addView(threeImage, params);
				}
			}
			int restLefCout = restCount % levelsPerStar;
			if (restLefCout > 0) {
				for (int i = 0; i < restLefCout; i++) {
					ImageView oneImage = new ImageView(activity);
					oneImage.setPadding(5, 0, 5, 0);
					oneImage.setImageResource(R.drawable.underworld_level_4);
					android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
							App.dpToPx(activity,15), App.dpToPx(activity,15)); // value
																		// is
																		// in
																		// pixels
					layout.addView(oneImage, params);
				}
			}
		}

	}

}
