/*
 * Field holder for one user row's views, kept and filled by UserListAdapter; it holds no
 * behaviour, only package-visible fields that the adapter assigns and reads.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one user row.
 */
class ViewHolder {
    LinearLayout section;
    TextView titleText;
    NetworkedCacheableImageView headPic;
    TextView username;
    TextView ageText;
    TextView summary;
    ImageView genderIcon;
    ImageView onlineIcon;
    ImageView vipIcon;
    ImageView hallOfFameIcon;
    ImageView focusEachIcon;
    ImageView specialFocusIcon;
    TextView orderText;
    ImageView vauthIcon;
    TextView hotDegreeText;
    ImageView rightCollectIcon;
    TextView goddessLevelText;
    ImageView goddessLevelIcon;
    /**
     * The adapter that created this holder; final, so it is fixed for the holder's whole life.
     */
    final UserListAdapter owner;

    ViewHolder(UserListAdapter owner) {
        this.owner = owner;
    }
}
