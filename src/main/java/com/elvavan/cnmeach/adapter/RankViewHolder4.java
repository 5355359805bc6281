/*
 * Field holder for one car rank row's views, filled and read by CarRankAdapter; it has no logic,
 * only package-visible fields the adapter assigns once per row and reuses when the row is shown
 * again.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one car rank row (driver and co-pilot).
 */
class RankViewHolder4 {
    ImageView rankDigit1;
    ImageView rankDigit2;
    ImageView rankDigit3;
    TextView nick1;
    TextView nick2;
    NetworkedCacheableImageView driverHead1;
    NetworkedCacheableImageView driverHead2;
    TextView level;
    TextView speed;
    TextView mileage;
    ImageView stopIcon;
    ImageView carImage;
    ImageView postHeaderLight;
    ImageView preHeaderLight;
    ImageView postFootLight;
    ImageView preFootLight;
    ImageView famousLevel1;
    ImageView famousLevel2;
    RelativeLayout mainDriverLayout;
    RelativeLayout copilotLayout;
    /**
     * The adapter that built this holder, set once in the constructor and never changed
     * afterwards.
     */
    final CarRankAdapter owner;

    RankViewHolder4(CarRankAdapter owner) {
        this.owner = owner;
    }
}
