/*
 * Plain holder for the avatar, badge icons and texts of one online-user row, tied at construction
 * to its OnlineAdapter. It has no logic, and each view field stays null until assigned from within
 * the package.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one online-user row.
 */
class OnlineViewHolder {
    RelativeLayout layout;
    NetworkedCacheableImageView avatarView;
    ImageView mingrenIcon;
    ImageView vipIcon;
    ImageView vipLevelIcon;
    ImageView goddessIcon;
    ImageView sexIcon;
    ImageView carLogo;
    TextView nickView;
    TextView goddessLevelView;
    TextView signatureView;
    TextView constellationView;
    TextView ageView;
    final OnlineAdapter owner;

    OnlineViewHolder(OnlineAdapter owner) {
        this.owner = owner;
    }
}
