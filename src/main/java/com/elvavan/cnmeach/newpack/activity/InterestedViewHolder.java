/*
 * Plain field holder with no behavior of its own; code outside it assigns and reads the row views,
 * and it keeps a reference to its adapter.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * Row views of InterestedAdapter (interested_item_layout), kept in the row's tag.
 */
class InterestedViewHolder {
    /**
     * Set once in the constructor; every view field stays null until something assigns it.
     */
    final InterestedAdapter adapter;
    NetworkedCacheableImageView avatar;
    ImageView mingrenIcon;
    ImageView vipIcon;
    ImageView vipLevelIcon;
    TextView nickView;
    ImageView sexIcon;
    ImageView goddessLevelIcon;
    ImageView carLogoIcon;
    TextView goddessLevelText;
    TextView distanceView;
    TextView constellationView;
    TextView ageView;
    TextView signView;

    InterestedViewHolder(InterestedAdapter adapter) {
        this.adapter = adapter;
    }
}
