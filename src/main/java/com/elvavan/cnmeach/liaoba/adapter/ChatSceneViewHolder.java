/*
 * Holds the view references of one notice list row, together with the NoticeListAdapter passed at
 * construction; it has no behavior of its own.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one notice row.
 */
class ChatSceneViewHolder {
    NetworkedCacheableImageView image;
    TextView num;
    TextView title;
    TextView subtitle;
    TextView itemCount;
    ImageView chevron;
    ImageView officialIcon;
    ImageView famousIcon;
    ImageView vauthIcon;
    final NoticeListAdapter owner;

    ChatSceneViewHolder(NoticeListAdapter owner) {
        this.owner = owner;
    }
}
