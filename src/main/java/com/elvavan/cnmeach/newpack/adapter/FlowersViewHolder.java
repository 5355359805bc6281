package com.elvavan.cnmeach.newpack.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * Caches one organization_item row's widgets for OrganizationFlowersAdapter, which keeps it in the
 * row's tag; beyond the member-ranking fields it also holds a voice icon and an id text.
 */
class FlowersViewHolder {

    public TextView numberText;

    public NetworkedCacheableImageView avatarImage;

    public TextView nameText;

    public TextView titleText;

    public TextView rankText;

    public LinearLayout rankLayout;

    public TextView rankNumberText;

    public TextView levelText;

    public TextView levelNewText;

    public LinearLayout levelLayout;

    public ImageView numberImage;

    /**
     * Shows a frame animation when the entry's member limit is 1.
     */
    public ImageView voiceImage;

    public TextView idValueText;

}
