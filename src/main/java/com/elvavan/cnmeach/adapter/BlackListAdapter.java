/*
 * Binds a list of UserInfo2 records into rows of the black-list layout, reusing inflated rows
 * through a BlackListViewHolder stored as each row's tag. For every row it picks one of two colour
 * themes from the isVip flag. It loads the user's first picture over the network when an address
 * exists, and shows the nick and a trimmed jid.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalrira.ContactInfo3;
import net.dalrira.UserInfo2;

public class BlackListAdapter extends DefaultListAdapter {

	/**
	 * Replaced by the list given to the constructor; the adapter keeps that reference rather than
	 * a copy, so getCount and getItem read the caller's list.
	 */
	private ArrayList items = new ArrayList();
	private HashMap cache = new HashMap();
	private LayoutInflater inflater;
	private boolean isVip = false;

	public BlackListAdapter(ArrayList items, Context context) {
		super();
		this.items = items;
		this.inflater = LayoutInflater.from(context);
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
		// Items are cast to UserInfo2, so the list must hold only that type or a
		// ClassCastException follows.
		UserInfo2 user = (UserInfo2) this.getItem(position);
		BlackListViewHolder holder;
		// Child views are inflated and looked up only for a new row; recycled rows get their
		// holder back from the tag set below, which avoids repeated findViewById calls.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_black_list_item, null);
			holder = new BlackListViewHolder(this);
			holder.parent = (RelativeLayout) convertView.findViewById(R.id.parents);
			holder.headPicBg = (ImageView) convertView.findViewById(R.id.headPicBg);
			holder.headPic = (NetworkedCacheableImageView) convertView.findViewById(R.id.headPic);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			holder.userId = (TextView) convertView.findViewById(R.id.userid);
			holder.userIdPrefix = (TextView) convertView.findViewById(R.id.userid_prefix);
			convertView.setTag(holder);
		} else {
			holder = (BlackListViewHolder) convertView.getTag();
		}
		// Both branches set the same five properties, so a recycled row never keeps colours from
		// the other theme.
		if (isVip) {
			holder.parent.setBackgroundResource(0);
			holder.headPicBg.setImageResource(R.drawable.icon_back_white_large_for_vip);
			holder.username.setTextColor(Color.parseColor("#8d3d16"));
			holder.userId.setTextColor(Color.parseColor("#b8946e"));
			holder.userIdPrefix.setTextColor(Color.parseColor("#b8946e"));
		} else {
			holder.parent.setBackgroundResource(R.drawable.dating_record_item);
			holder.headPicBg.setImageResource(R.drawable.icon_back_white);
			holder.username.setTextColor(Color.parseColor("#515151"));
			holder.userId.setTextColor(Color.parseColor("#515151"));
			holder.userIdPrefix.setTextColor(Color.parseColor("#515151"));
		}

		// Stays empty unless the first entry of the picture list is a ContactInfo3 with a
		// non-empty address; an empty or missing list leaves the default avatar.
		String profile = "";
		if (user.getPictureList() != null && user.getPictureList().size() > 0
				&& ((ContactInfo3) user.getPictureList().get(0)).getAddress() != null
				&& ((ContactInfo3) user.getPictureList().get(0)).getAddress().length() > 0)
			profile = ((ContactInfo3) user.getPictureList().get(0)).getAddress();
			
		// Gives the image view an id derived from the user's hash code, so the same user gets the
		// same id each time the row is bound.
		holder.headPic.setId(Math.abs(user.hashCode()) + 454552521);
		// The placeholder is set before any load so a recycled row does not show the previous
		// user's picture while the new one arrives.
		holder.headPic.setImageResource(R.drawable.yuanliangwo);
		// The address is turned into a full URL by App.getImageUrl before loading.
		if (!StringUtils.isBlank(profile))
			holder.headPic.loadImage(App.getImageUrl(profile), false, 100f,
					getLabel());
		else {
			holder.headPic
					.setImageResource(R.drawable.yuanliangwo);
		}
		holder.username.setText(user.getNick());
		// Shows the jid after passing it through StringUtils.cutAtSign.
		holder.userId.setText(StringUtils.cutAtSign(user.getJid()));
		return convertView;
	}

	@Override
	public int getKind() {
		return items.size();
	}
}
