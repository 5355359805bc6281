/*
 * Caches the child views of one prop tile so MarryPropsAdapter can rebind recycled tiles. owner is
 * the adapter that created the holder.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class MarryPropsHolder {
    NetworkedCacheableImageView avatar;
    TextView nameText;
    TextView moneyValueText;
    ImageView moneyTypeIcon;
    ImageView checkIcon;
    LinearLayout rankItemLayout;
    final MarryPropsAdapter owner;

    MarryPropsHolder(MarryPropsAdapter owner) {
        this.owner = owner;
    }
}
