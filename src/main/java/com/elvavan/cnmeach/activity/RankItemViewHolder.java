/*
 * Holds the views of one rank list row so an adapter can fill them again without looking each one
 * up; the view fields stay null until assigned, and the holder also keeps the rank activity.
 */
package com.elvavan.cnmeach.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankItemViewHolder {
    NetworkedCacheableImageView avatarView;
    TextView nickView;
    TextView orgNameView;
    TextView scoreView;
    TextView numView;
    ImageView numImage;
    ImageView vipImage;
    ImageView authImage;
    ImageView hallOfFameImage;
    final OrganizationRankDetailsActivity rankActivity;

    RankItemViewHolder(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }
}
