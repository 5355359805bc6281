/*
 * Groups the views of one row of the adapter's list; it holds no logic, and every view field is
 * filled in from outside after construction.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * Row views of VauthListAdapter (online_item_layout), kept in the row's tag.
 */
class VauthViewHolder {
    final VauthListAdapter adapter;
    NetworkedCacheableImageView avatar;
    ImageView celebrityIcon;
    ImageView vauthIcon;
    ImageView vipIcon;
    ImageView goddessIcon;
    ImageView sexIcon;
    TextView nickText;
    TextView goddessLevelText;
    TextView distanceText;
    TextView constellationText;
    TextView ageText;

    /**
     * Only the owning adapter is set here; the view fields stay null until the row's views are
     * assigned.
     */
    VauthViewHolder(VauthListAdapter adapter) {
        this.adapter = adapter;
    }
}
