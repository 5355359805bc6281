/*
 * Plain holder for the views of one car speed rank row: three rank images, the car and fame icons,
 * nickname, level and score texts, the avatar and its layout. Fields start null and are set from
 * within the package.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one car speed rank row.
 */
class CarSpeedViewHolder {
    ImageView rankImage3;
    ImageView rankImage2;
    ImageView rankImage1;
    ImageView carImage;
    ImageView famousLevelImage;
    TextView nickText;
    TextView levelText;
    TextView scoreText;
    NetworkedCacheableImageView headImage;
    LinearLayout leftLayout;
    /**
     * Final, so a holder stays with the adapter that made it.
     */
    final CarSpeedRankAdapter owner;

    CarSpeedViewHolder(CarSpeedRankAdapter owner) {
        this.owner = owner;
    }
}
