/*
 * Builds gallery item views from a list of image URL strings. It offers size and getView but
 * extends no adapter class, so its caller calls them directly. Each view keeps a GalleryViewHolder
 * in its tag and loads the App.getImageUrl form of its item.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.List;

public class GalleryAdapter {

	private LayoutInflater inflater;
	private List items;

	public GalleryAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int size() {
		return items.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder;
		if (convertView == null) {
			holder = new GalleryViewHolder(this);
			// Passing the parent with false applies the parent's layout params without attaching
			// the view.
			convertView = inflater.inflate(R.layout.activity_index_gallery_item,parent, false);
			holder.image = (NetworkedCacheableImageView) convertView.findViewById(R.id.id_index_gallery_item_image);
			convertView.setTag(holder);
		} else {
			holder = (GalleryViewHolder) convertView.getTag();
		}
		String imgUrl = (String) items.get(position);
		imgUrl = App.getImageUrl(imgUrl);
		holder.image.loadImage(imgUrl, false, 1, "");
		return convertView;
	}
	
	

}
