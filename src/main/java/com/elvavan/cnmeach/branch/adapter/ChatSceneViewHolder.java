/*
 * Holds the views of one gift rank row as package fields, which code outside this class fills and
 * reads; owner keeps the GiftRankAdapter that created the holder.
 */
package com.elvavan.cnmeach.branch.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one gift rank row.
 */
class ChatSceneViewHolder {
    NetworkedCacheableImageView image;
    TextView title;
    TextView subtitle;
    TextView itemCount;
    ImageView hallOfFameState;
    ImageView vipState;
    ImageView vauth;
    ImageView sexIcon;
    ImageView goddessLevelIcon;
    TextView goddessLevelText;
    final GiftRankAdapter owner;

    ChatSceneViewHolder(GiftRankAdapter owner) {
        this.owner = owner;
    }
}
