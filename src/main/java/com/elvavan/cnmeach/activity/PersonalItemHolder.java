/*
 * Groups references to the views of one personal audio row, plus the owning KgeHomeActivity. The
 * view fields stay null until code that inflates the row assigns them.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Holder class for personal audio item views
class PersonalItemHolder {
    final KgeHomeActivity activity;

    LinearLayout audioLayout;
    TextView audioLenText;
    ImageView flowerIcon;
    TextView flowerCountText;
    ImageView heartIcon;
    TextView heartCountText;
    ImageView loadingIcon;
    TextView numText;
    RelativeLayout senderFlowerLayout;
    RelativeLayout senderHeartLayout;
    ImageButton voiceIntroButton;
    /**
     * Animation for the loading icon; it is null until set.
     */
    AnimationDrawable loadingAnimation;

    PersonalItemHolder(KgeHomeActivity activity) {
        this.activity = activity;
    }
}
