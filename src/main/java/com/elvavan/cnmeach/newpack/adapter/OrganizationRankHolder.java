/*
 * Caches the child views of one organization_item row, including the level text, so
 * OrganizationRankAdapter.getView finds each child only once, when it inflates the row; the holder
 * is stored as the row's tag and keeps its adapter.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class OrganizationRankHolder {                    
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
		public TextView idValueText;
		final OrganizationRankAdapter owner;
		OrganizationRankHolder(OrganizationRankAdapter owner) {
			this.owner = owner;
		}
	}
