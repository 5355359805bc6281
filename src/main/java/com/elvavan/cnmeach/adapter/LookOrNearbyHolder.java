/*
 * Holds the child views of one nearby-user row so LookOrNearbyAdapter can rebind a recycled row
 * without new view lookups. owner is the adapter that created the holder.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class LookOrNearbyHolder {
    public NetworkedCacheableImageView avatar;
    public ImageView sexIcon;
    public ImageView vipLevelIcon;
    public TextView nickText;
    public TextView ageText;
    public TextView constellationText;
    public TextView signText;
    public TextView distanceText;
    final LookOrNearbyAdapter owner;

    LookOrNearbyHolder(LookOrNearbyAdapter owner) {
        this.owner = owner;
    }
}
