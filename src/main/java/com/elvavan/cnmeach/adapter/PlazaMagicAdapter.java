/*
 * Shows one page of magic items in a grid. loadPage copies a slice of a full list into the
 * adapter, and getView binds each ShopItem2's icon and name and marks the one matching
 * PlazaSendActivity.selectedMagic. The selection is read from that static field on every bind, so
 * the grid must be redrawn after it changes.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ShopItem2;

public class PlazaMagicAdapter extends BaseImageAdapter{
	private ArrayList items = new ArrayList();
	public int pageSize = 6;

	/**
	 * Both arguments are ignored; items starts as an empty list from its field initializer.
	 */
	public PlazaMagicAdapter(Context context,AvatarBitmapProcessor processor){
	}
	
	/**
	 * Appends items base to base+pageSize-1 of fullSet without clearing earlier ones, so it should
	 * be called once per adapter. Example: page 2, pageSize 6 and a 14-item list give base 12 and
	 * copy items 12 and 13. A page past the end copies nothing.
	 */
	public void loadPage(ArrayList fullSet,int page,int pageSize){
		this.pageSize = pageSize;
		int base = page * this.pageSize;
		int max = base + pageSize;
		for(int i = base; (i < fullSet.size() && i < max); i++){
			items.add(fullSet.get(i));
		}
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
		ShopItem2 magic = (ShopItem2)getItem(position);
		PlazaMagicViewHolder holder;
		if(convertView == null){
			convertView = App.layoutInflater.inflate(R.layout.plaza_magic_girdview_item, null);
			holder = new PlazaMagicViewHolder(this);
			holder.image = (NetworkedCacheableImageView) convertView.findViewById(R.id.plaza_magic_image);
			holder.text = (TextView) convertView.findViewById(R.id.plaza_magic_text);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.plaza_magic_state_icon);
			convertView.setTag(holder);
		}
		else{
			holder = (PlazaMagicViewHolder) convertView.getTag();
		}
		// The placeholder is set before loading so a recycled cell never shows the previous item's
		// icon. Items with no icon keep the placeholder.
		holder.image.setImageResource(R.drawable.broadcast_magic_icon);
		if(!StringUtils.isEmpty(magic.getIcon())){
			String iconUrl = App.getImageUrl(magic.getIcon());
			holder.image.loadImage(iconUrl, false, 0, this.getBaseUrl());
		}
		holder.text.setText(magic.getName());
		// The mark is hidden first and shown only when the ids match, so recycled cells drop an
		// old mark.
		holder.stateIcon.setVisibility(View.GONE);
		if(PlazaSendActivity.selectedMagic != null){
			if(magic.getId().equals(PlazaSendActivity.selectedMagic.getId())){
				holder.stateIcon.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
	
}
