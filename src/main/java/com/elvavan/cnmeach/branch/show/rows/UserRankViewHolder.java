/*
 * Holds the views of one rank row, looked up once when UserRankAdapter inflates it and then stored
 * as the row's tag so recycled rows skip findViewById.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class UserRankViewHolder {
    public NetworkedCacheableImageView avatar;
    public TextView rankNumber;
    public TextView nicknameText;

    public TextView itemCountText;
    public ImageView sexIcon;
    public ImageView honorIcon;

    ImageView vauthIcon;
    ImageView vipIcon;

    ImageView goddessIcon;
    TextView goddessLevelText;

    final UserRankAdapter adapter;

    UserRankViewHolder(UserRankAdapter adapter) {
        this.adapter = adapter;
    }
}
