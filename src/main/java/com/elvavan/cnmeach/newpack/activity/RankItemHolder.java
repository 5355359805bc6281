/*
 * View holder grouping the avatar, name, gender icon, level icon, rank and distance views of one
 * rank row; it holds references only and has no behavior.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankItemHolder {
    public NetworkedCacheableImageView avatar;
    public TextView nameText;
    public ImageView genderIcon;
    public ImageView levelIcon;
    public TextView rankText;
    public TextView distanceText;
    final GlobalRankActivity activity;

    RankItemHolder(GlobalRankActivity activity) {
        this.activity = activity;
    }
}
