/*
 * View holder for a top rank row with two sets of the same six views, avatar, name, gender icon,
 * level icon, rank and distance, one prefixed "top" and one plain; it only holds references.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankTopItemHolder {
    public NetworkedCacheableImageView topAvatar;
    public TextView topNameText;
    public ImageView topGenderIcon;
    public ImageView topLevelIcon;
    public TextView topRankText;
    public TextView topDistanceText;
    public NetworkedCacheableImageView avatar;
    public TextView nameText;
    public ImageView genderIcon;
    public ImageView levelIcon;
    public TextView rankText;
    public TextView distanceText;
    final GlobalRankActivity activity;

    RankTopItemHolder(GlobalRankActivity activity) {
        this.activity = activity;
    }
}
