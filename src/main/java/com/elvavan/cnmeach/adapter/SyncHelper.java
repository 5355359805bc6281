/*
 * Field holder for one to-collect row's views, kept and filled by ToCollectAdapter; it holds no
 * behaviour, only package-visible fields that the adapter assigns and reads.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one to-collect row.
 */
class SyncHelper {
    LinearLayout section;
    NetworkedCacheableImageView icon;
    ProgressBar progress;
    TextView username;
    TextView userAge;
    TextView summary;
    ImageView genderIcon;
    ImageView vipIcon;
    ImageView hallOfFameIcon;
    ImageView vauthIcon;
    ImageView focusEachIcon;
    TextView orderText;
    TextView titleText;
    ImageView goddessLevelIcon;
    TextView goddessLevelText;
    View backgroundView;
    /**
     * The adapter that created this holder; final, so it is fixed for the holder's whole life.
     */
    final ToCollectAdapter owner;

    SyncHelper(ToCollectAdapter owner) {
        this.owner = owner;
    }
}
