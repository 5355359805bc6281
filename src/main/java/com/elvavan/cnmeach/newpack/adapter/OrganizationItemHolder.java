/*
 * Caches the child views of one organization_item2 row so OrganizationItemAdapter.getView looks
 * each one up only once, when the row is inflated; the holder is kept as the row's tag and keeps a
 * reference to its adapter.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class OrganizationItemHolder {                    
		public TextView numberText;      
		public NetworkedCacheableImageView  avatarView;      
		public TextView nameText;      
		public TextView titleText;  
		public TextView rankText;
		public LinearLayout rankLayout;
		public TextView titleTextNew;
		public TextView levelText;
		public LinearLayout levelLayout;
		public ImageView numberIcon;
		public TextView levelTextNew;
		public ImageView  voiceIcon;
		public ImageView idIcon;
		final OrganizationItemAdapter owner;
		OrganizationItemHolder(OrganizationItemAdapter owner) {
			this.owner = owner;
		}
	}
