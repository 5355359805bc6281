/*
 * Per-row view cache for PhotoWallAdapter, holding the row's network image view and check icon so
 * the adapter and click listener reach them through the view tag.
 */
package com.elvavan.cnmeach.activity;

import android.widget.ImageView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class PhotoWallViewHolder {
    public NetworkedCacheableImageView photo;
    public ImageView selectView;
    final ShowSetPhotosWallActivity activity;

    PhotoWallViewHolder(ShowSetPhotosWallActivity activity) {
        this.activity = activity;
    }
}
