/*
 * Plain holder for the views of one intimate-friend row; its fields are package-visible and start
 * null, so the code that builds the row fills them in and later reads them back.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one intimate-friend row.
 */
class IntimateFriendViewHolder {
    NetworkedCacheableImageView avatarView;
    NetworkedCacheableImageView avatarView2;
    TextView usernameText;
    TextView intimateValueText;
    ImageView sexIcon;
    ImageView vipIcon;
    ImageView authIcon;
    ImageView hallOfFameIcon;
    ImageView arrowIcon;
    ImageView checkedIcon;
    FrameLayout iconLayout2;
    TextView intimateNumText;
    LinearLayout contentLayout;
    ImageView globalGreetRank;
    ImageView globalGlamourRank;
    /**
     * Final, so a holder stays bound to the one adapter given to its constructor.
     */
    final IntimateFriendAdapter owner;

    IntimateFriendViewHolder(IntimateFriendAdapter owner) {
        this.owner = owner;
    }
}
