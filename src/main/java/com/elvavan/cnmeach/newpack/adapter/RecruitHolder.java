/*
 * Holds the six child views of one org_zhaomu_item row, found once when OrganizationRecruitAdapter
 * inflates the row and kept as that row's tag.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RecruitHolder {                    
		public NetworkedCacheableImageView  avatarView;      
		public TextView nameText;      
		public TextView timeText;
		public TextView humanNumText;
		public TextView levelNumText;
		public TextView contentText;
		
		final OrganizationRecruitAdapter owner;
		RecruitHolder(OrganizationRecruitAdapter owner) {
			this.owner = owner;
		}
	}
