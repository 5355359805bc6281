/*
 * Shows organisation search results, UserProfile3 records set through setItems, as rows with a
 * logo, name, level, weekly activity and id. The constructor loads three rank bitmaps and two
 * background drawables. release empties and drops the list and then recycles them, after which
 * getCount reports zero. The image tag from ListAdapterBase is passed to every logo load.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserProfile3;

public class SearchOrgAdapter extends ListAdapterBase {
	private BaseActivity activity;
	private ArrayList items;
	private Bitmap rankOneBitmap;
	private Bitmap rankTwoBitmap;
	private Bitmap rankThreeBitmap;
	private BitmapDrawable orangeBackground;
	private BitmapDrawable greyBackground;

	public SearchOrgAdapter(BaseActivity activity) {
		this.activity = activity;
		loadBitmaps();
	}

	@Override
	public void release() {
		// Clearing empties the list for anyone else holding the same list object, not just for
		// this adapter.
		if (this.items != null) {
			this.items.clear();
			this.items = null;
		}
		recycleBitmaps();
	}

	@Override
	protected void loadBitmaps() {
		super.loadBitmaps();
		rankOneBitmap = BitmapLoader.loadBitmap(R.drawable.underworld_list_no1);
		rankTwoBitmap = BitmapLoader.loadBitmap(R.drawable.underworld_list_no2);
		rankThreeBitmap = BitmapLoader.loadBitmap(R.drawable.underworld_list_no3);

		orangeBackground = BitmapLoader.loadDrawable(activity, R.drawable.activity_orange);
		greyBackground = BitmapLoader.loadDrawable(activity, R.drawable.activity_grey);
	}

	@Override
	protected void recycleBitmaps() {
		ImageRecycler.recycleBitmap(rankOneBitmap);
		ImageRecycler.recycleBitmap(rankTwoBitmap);
		ImageRecycler.recycleBitmap(rankThreeBitmap);

		// Drawables go through recycleDrawableLater, while the bitmaps are recycled at once.
		ImageRecycler.recycleDrawableLater(orangeBackground);
		ImageRecycler.recycleDrawableLater(greyBackground);
	}

	/**
	 * Replaces the list and redraws; null is allowed and shows no rows.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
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
	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchOrgHolder holder = null;
		if (convertView == null) {
			convertView = App.layoutInflater.inflate(R.layout.search_org_item,
					null);

			holder = new SearchOrgHolder(this);

			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.levelText = (TextView) convertView
					.findViewById(R.id.tv_level);
			holder.weekGpText = (TextView) convertView
					.findViewById(R.id.tv_weekgp);
			holder.idText = (TextView) convertView.findViewById(R.id.tv_id);
			convertView.setTag(holder);

		} else {
			holder = (SearchOrgHolder) convertView.getTag();
		}
		UserProfile3 info = (UserProfile3) items.get(position);
		// The placeholder is set first so a recycled row does not show the previous logo while the
		// image named by getNickname loads.
		holder.avatarView.setImageResource(R.drawable.person_center_female);
		String imageName = App.getImageUrl(info.getNickname());
		holder.avatarView.loadImage(imageName, false, 10, getBaseUrl());
		// When getName is exactly "1000", the level shows Lv∞ and the name stands alone. Otherwise
		// the level is LV plus getAge, and for example email X, birthday 12 and hometown 30 give
		// the name X(12/30); getName must be non-null.
		if (info.getName().equals("1000")) {
			holder.levelText.setText("Lv∞");
			holder.nameText.setText(info.getEmail());
		} else {
			holder.levelText.setText("LV" + info.getAge());
			holder.nameText.setText(info.getEmail() + "(" + info.getBirthday()
					+ "/" + info.getHometown() + ")");
		}

		holder.weekGpText.setText(String.format(App.appContext.getResources().getString(R.string.string_organization_activep), info.getCity()));


		// getAddress holds a hex colour without the leading #, such as FF0000 for red. A value
		// parseColor cannot read makes it throw IllegalArgumentException, and an empty one falls
		// back to black.
		if (!StringUtils.isEmpty(info.getAddress())) {
			holder.nameText.setTextColor(Color.parseColor("#"
					+ info.getAddress()));
		} else {
			holder.nameText.setTextColor(Color.BLACK);
		}

		// The id line is the string_change_pws_id text followed by getName.
		StringBuilder sb = new StringBuilder(App.appContext.getString(R.string.string_change_pws_id));
		sb.append(info.getName());
		holder.idText.setText(sb.toString());

		return convertView;
	}

}
