/*
 * Feeds the gallery from the list it is given, reusing a recycled image view when one is passed
 * and starting a cached network load for every position it draws.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ShopItem;

import java.util.ArrayList;

/**
 * The gallery of received custom gifts: one picture per gift, loaded under the detail screen's
 * image tag.
 */
class GiftGalleryAdapter extends BaseAdapter {
	final ShowCustomGiftDetailActivity activity;
	/**
	 * Kept as the same list object the screen passed in, so the count and items follow that list's
	 * current contents.
	 */
	final ArrayList<ShopItem> gifts;

	GiftGalleryAdapter(ShowCustomGiftDetailActivity activity, ArrayList<ShopItem> gifts) {
		this.activity = activity;
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a slot, not a particular gift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NetworkedCacheableImageView image;
		if (convertView == null) {
			image = new NetworkedCacheableImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A new view fills the gallery slot and crops the picture around its center.
			image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
					Gallery.LayoutParams.MATCH_PARENT));
		} else {
			image = (NetworkedCacheableImageView) convertView;
		}
		// The default picture is set first so a recycled view does not keep showing the previous
		// gift while the new one loads.
		image.setImageResource(R.drawable.gift_default);
		// The picture URL comes from the gift's action text through App.getImageUrl.
		image.loadImage(App.getImageUrl(gifts.get(position).getActionText()), false, 0.0F,
				"ShowCustomGiftDetailActivity");
		return image;
	}
}
