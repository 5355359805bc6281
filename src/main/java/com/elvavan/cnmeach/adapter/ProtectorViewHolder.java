/*
 * Plain holder for the views of one protector row: title, avatar, badge icons, protection title
 * and day texts, goddess level and the layouts around them. It does nothing itself; view fields
 * are null until set from the same package.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one protector row.
 */
class ProtectorViewHolder {
    ImageView titleImage;
    ImageView titleIcon;
    LinearLayout titleLayout;
    NetworkedCacheableImageView avatar;
    TextView nicknameText;
    ImageView sexIcon;
    ImageView vipIcon;
    ImageView hallOfFameIcon;
    ImageView authIcon;
    ImageView greetRankIcon;
    ImageView glamourRankIcon;
    ImageView protectIcon;
    TextView protectTitleText;
    TextView protectDayText;
    LinearLayout contentLayout;
    FrameLayout iconLayout;
    ImageView goddessLevelIcon;
    TextView goddessLevelText;
    /**
     * Final, so a holder cannot be moved to another adapter.
     */
    final ProtectorListAdapter owner;

    ProtectorViewHolder(ProtectorListAdapter owner) {
        this.owner = owner;
    }
}
