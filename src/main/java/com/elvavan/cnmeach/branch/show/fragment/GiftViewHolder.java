/*
 * Holds the child views of one gift cell, stored as that cell's tag, so GiftAdapter can rebind a
 * recycled cell without looking its views up again.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class GiftViewHolder {
	public LinearLayout layout;
	public NetworkedCacheableImageView image;
	public TextView nameText;
	public ImageView checkImage;
	public TextView priceText;
	public ImageView currencyImage;
	final SendGiftFragment owner;
	GiftViewHolder(SendGiftFragment sendgiftfragment) {
		owner = sendgiftfragment;
	}
	
}
