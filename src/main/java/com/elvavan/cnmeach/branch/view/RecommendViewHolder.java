/*
 * Groups the views of one RecommendView's banner so they can be reached together: a two-picture
 * layout (two images, two texts, two sub-views), a one-picture layout (image and text) and a close
 * view. The class only stores these references.
 */
package com.elvavan.cnmeach.branch.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of the recommendation banner (one or two pictures).
 */
class RecommendViewHolder {
    ImageView doubleImage1;
    ImageView doubleImage2;
    ImageView singleImage;
    TextView doubleTxt1;
    TextView doubleTxt2;
    TextView singleTxt;
    View doubleView;
    View doubleViewSub1;
    View doubleViewSub2;
    View singleView;
    View close;
    final RecommendView owner;

    RecommendViewHolder(RecommendView owner) {
        this.owner = owner;
    }
}
