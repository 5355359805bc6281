/*
 * Plain holder for the views of one package row of five item slots. Each slot has an icon, a
 * frame, a count text and a finished text, all with the same number, and the fields start null
 * until the code that builds the row fills them in.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * The views of one package row (five item slots).
 */
class PackageItemHolder {
    NetworkedCacheableImageView icon1;
    NetworkedCacheableImageView icon2;
    NetworkedCacheableImageView icon3;
    NetworkedCacheableImageView icon4;
    NetworkedCacheableImageView icon5;
    FrameLayout frame1;
    FrameLayout frame2;
    FrameLayout frame3;
    FrameLayout frame4;
    FrameLayout frame5;
    TextView countText1;
    TextView countText2;
    TextView countText3;
    TextView countText4;
    TextView countText5;
    TextView finishedText1;
    TextView finishedText2;
    TextView finishedText3;
    TextView finishedText4;
    TextView finishedText5;
    /**
     * Final, so the holder stays bound to the adapter passed to its constructor.
     */
    final PackageAdapter owner;

    PackageItemHolder(PackageAdapter owner) {
        this.owner = owner;
    }
}
