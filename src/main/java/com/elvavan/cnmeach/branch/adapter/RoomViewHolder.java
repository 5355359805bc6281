/*
 * Fields ending in 1 belong to the row's first room and those ending in 2 to its second. This lets
 * one holder cover both cells of a grid row. owner keeps the RoomGridAdapter that created the
 * holder.
 */
package com.elvavan.cnmeach.branch.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one room grid row (two rooms).
 */
class RoomViewHolder {
    NetworkedCacheableImageView icon1;
    NetworkedCacheableImageView icon2;
    TextView nick1;
    TextView nick2;
    TextView value1;
    TextView value2;
    ImageView topImage1;
    ImageView topImage2;
    ImageView levelImage1;
    ImageView levelImage2;
    ImageView online1;
    ImageView online2;
    final RoomGridAdapter owner;

    RoomViewHolder(RoomGridAdapter owner) {
        this.owner = owner;
    }
}
