package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.RequestParams;

/**
 * Rows of the wedding rank (marriage:rank items: husband and wife nick/avatar, rank, days), drawn
 * with the couple layout of the LiTang wedding pages. Tapping an avatar opens that spouse's
 * profile through WedRankClickListener (the avatar carries the jid as its tag).
 */
class WedRankAdapter extends DefaultListAdapter {
	final WedRankListActivity activity;
	private ArrayList items;
	private final View.OnClickListener avatarClickListener;

	WedRankAdapter(WedRankListActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.avatarClickListener = new WedRankClickListener(activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The number of rows held, which the list uses as the start of the next page.
	 */
	@Override
	public int getKind() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = App.layoutInflater.inflate(R.layout.wed_rank_viewpager_item, null);
		}
		RequestParams item = (RequestParams) items.get(position);
		((TextView) convertView.findViewById(R.id.wed_viewpager_hus_name_txt)).setText(item.husNick);
		((TextView) convertView.findViewById(R.id.wed_viewpager_wife_name_txt)).setText(item.wifeNick);
		((TextView) convertView.findViewById(R.id.wed_viewpager_date_txt)).setText(item.days);
		((TextView) convertView.findViewById(R.id.status)).setText(item.rank);
		NetworkedCacheableImageView husAvatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.hus_avatar);
		NetworkedCacheableImageView wifeAvatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.wife_avatar);
		husAvatar.loadImage(App.getImageUrl(item.husAvatar), false, 100.0F, "WedRankListActivity");
		wifeAvatar.loadImage(App.getImageUrl(item.wifeAvatar), false, 100.0F, "WedRankListActivity");
		husAvatar.setTag(item.husJid);
		wifeAvatar.setTag(item.wifeJid);
		husAvatar.setOnClickListener(avatarClickListener);
		wifeAvatar.setOnClickListener(avatarClickListener);
		return convertView;
	}
}
