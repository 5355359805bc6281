/*
 * Binds recommended organisations, held as RecommendOrgInfo objects in the items list, to rows
 * showing logo, name, boss nickname, member count and level. Rows are reused through
 * OrgRecommendHolder tags. Each bind installs a fresh join listener tied to the row's current
 * organisation, which reports back through the OrgJoinListener given at construction. The darkText
 * flag switches the name and member count to a dark colour, and the image tag is handed to every
 * logo load.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.RecommendOrgInfo;

public class OrgRecommendAdapter extends BaseAdapter {

	private ArrayList items;
	private String imageTag;
	/**
	 * Package-private so OrgJoinClickListener can read it when a join button is tapped; it may be
	 * null.
	 */
	OrgJoinListener joinListener;
	private boolean darkText;

	public OrgRecommendAdapter(ArrayList items, String imageTag,
			OrgJoinListener listener, boolean darkText) {
		this.items = items;
		this.imageTag = imageTag;
		this.joinListener = listener;
		this.darkText = darkText;
	}

	/**
	 * items must not be null, as its size is read directly.
	 */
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
		OrgRecommendHolder holder = null;
		if (convertView == null) {
			holder = new OrgRecommendHolder(this);
			convertView = App.layoutInflater.inflate(
					R.layout.tuijian_org_list_item, null);
			holder.joinButton = (Button) convertView
					.findViewById(R.id.tuijian_org_join_org_btn);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tuijian_org_name);
			holder.memberCountText = (TextView) convertView
					.findViewById(R.id.tuijian_org_num);
			holder.levelNumText = (TextView) convertView
					.findViewById(R.id.tuijian_org_level_num_new);
			holder.bossNameText = (TextView) convertView
					.findViewById(R.id.tuijian_org_boss_name);
			holder.avatarView = (NetworkedCacheableImageView) convertView
					.findViewById(R.id.tuijian_org_avatar);
			holder.levelLayout = (LinearLayout) convertView
					.findViewById(R.id.tuijian_org_level_layout);
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.tuijian_org_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (OrgRecommendHolder) convertView.getTag();
		}

		RecommendOrgInfo info = (RecommendOrgInfo) items.get(position);

		holder.nameText.setText("");
		holder.nameText.setText(info.getOrgName());

		// Only applied when darkText is true; otherwise the colour from the layout stays.
		if (darkText) {
			holder.nameText.setTextColor(Color.parseColor("#303030"));
		}

		holder.avatarView.loadImage(App.getImageUrl(info.getOrgLogo()), false, 10,
				imageTag);

		holder.bossNameText.setText("");
		holder.bossNameText.setText(String.format(
				App.appContext.getString(R.string.string_org_boss_name),
				info.getBzNick()));
		holder.bossNameText.setTextColor(Color.parseColor("#787878"));

		holder.memberCountText.setText("");
		// Shown as current over maximum in brackets; for example, 12 members of 50 gives (12/50).
		holder.memberCountText.setText("(" + info.getOrgCurNum() + "/"
				+ info.getOrgMaxNum() + ")");

		if (darkText) {
			holder.memberCountText.setTextColor(Color.parseColor("#303030"));
		}

		holder.levelNumText.setText("");
		holder.levelNumText.setText(String.format(
				App.appContext.getString(R.string.string_level),
				info.getOrgLevel()));

		// Level badges are drawn into levelLayout using whatever activity ActivityTracker reports
		// as current, not a context held by this adapter.
		UiHelper.showUnderworldLevel(
				ActivityTracker.getInstance().getCurrentActivity(),
				holder.levelLayout, info.getOrgLevel());
		// A focusable button inside a list row keeps the row from receiving item clicks, so focus
		// is turned off here.
		holder.joinButton.setFocusable(false);
		// A new listener per bind captures this position's info, so a recycled row's button never
		// joins the organisation it showed before.
		holder.joinButton.setOnClickListener(new OrgJoinClickListener(this,
				info));
		return convertView;
	}

}
