/*
 * Holds the child views of one rank list row. RankListAdapter looks them up once and stores the
 * holder as the row view's tag, so recycled rows skip findViewById.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RankItemViewHolder {

    TextView nameText;
    TextView rankText;
    TextView valueText;
    NetworkedCacheableImageView avatarImage;
    ImageView rankImage;
    RelativeLayout itemLayout;
    final NewThrowBallIndexActivity1 activity;

    RankItemViewHolder(NewThrowBallIndexActivity1 newthrowballindexactivity1) {
        activity = newthrowballindexactivity1;
    }
}
