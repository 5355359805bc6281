/*
 * Shows chat-bar users as a row of avatars. getView inflates a cell or reuses a recycled one
 * through the EnterUserViewHolder in its tag. It then loads each user's small avatar URL, which it
 * resolves through App.getImageUrl.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class EnterUserAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The constructor replaces this empty list with the caller's list, so a null argument makes
	 * getCount throw.
	 */
	private ArrayList users = new ArrayList();

	public EnterUserAdapter(Context context, ArrayList list) {
		this.context = context;
		users = list;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EnterUserViewHolder holder = null;

		// Only a newly inflated view looks up its children; a recycled one gets them back from its
		// tag.
		if (convertView == null) {
			holder = new EnterUserViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_bar_enter_user, null);
			holder.image = (NetworkedCacheableImageView) convertView.findViewById(R.id.iv_image);
			holder.nothingText = (TextView) convertView.findViewById(R.id.iv_nothing);
			
			convertView.setTag(holder);
		} else {
			holder = (EnterUserViewHolder) convertView.getTag();
		}
		
		// Entries must be non-null UserInfo2 (the chat bar's members).
		UserInfo2 mUserInfo = (UserInfo2) users.get(position);
		
		holder.image.loadImage(App.getImageUrl(mUserInfo.getSmallAvatar()), false, 100f,
				"");
		
		return convertView;
	}
}
