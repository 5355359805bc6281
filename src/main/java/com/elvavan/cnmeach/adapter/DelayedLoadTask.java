/*
 * Plain holder of a rank row's number, avatar, icons and texts, plus the RankListAdapter2 that
 * owns it. It runs no task and has no methods; each view field stays null until assigned from the
 * same package.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one rank row.
 */
class DelayedLoadTask {
    TextView numberText;
    NetworkedCacheableImageView avatar;
    ImageView vauthIcon;
    ImageView sexIcon;
    ImageView vipIcon;
    TextView levelText;
    TextView nickText;
    TextView pointsText;
    TextView giftsText;
    TextView godText;
    ImageView godHeartIcon;
    ImageView famousLevelIcon;
    ImageView carLogoIcon;
    final RankListAdapter2 owner;

    DelayedLoadTask(RankListAdapter2 owner) {
        this.owner = owner;
    }
}
