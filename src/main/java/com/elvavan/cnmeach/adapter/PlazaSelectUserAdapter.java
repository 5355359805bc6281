/*
 * Lists users to pick from, each with an avatar and nick. A tap on a row hands that user to the
 * handler given at construction, through UserClickListener. setUsers replaces the user list as a
 * whole and also refreshes the list.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class PlazaSelectUserAdapter extends BaseImageAdapter{
	
	private Context context = null;
	private LayoutInflater inflater;
	private ArrayList users = new ArrayList();
	Handler handler;
	
	public PlazaSelectUserAdapter(Context context,Handler handler){
		this.context = context;
		this.handler = handler;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Keeps the caller's list itself. A null list is allowed and shows no rows.
	 */
	public void setUsers(ArrayList users){
		this.users = users;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return (users != null) ? users.size() : 0;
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
		UserViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.plazaselectuser_item, null);
			holder = new UserViewHolder(this);
			holder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.avater);
			holder.nick = (TextView) convertView.findViewById(R.id.nick);
			convertView.setTag(holder);
		}
		else {
			holder = (UserViewHolder) convertView.getTag();	
		}
		UserInfo2 user = (UserInfo2) users.get(position);
		// The placeholder avatar is set first so a recycled row doesn't keep the last user's
		// picture. Blank urls keep the placeholder.
		holder.avatar.setImageResource(R.drawable.person_center_female);
		String url = App.getImageUrl(user.getAvatar());
		if (!StringUtils.isBlank(url)) {
			holder.avatar.loadImage(url, false, 10.f, this.getBaseUrl());
		}
		holder.nick.setText(user.getNick());
		// A new listener per bind captures this row's user, so a recycled row reports the user it
		// currently shows.
		convertView.setOnClickListener(new UserClickListener(this,user));
		return convertView;
	}

}
