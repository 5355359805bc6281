/*
 * Holds one grid cell's views (image, progress bar, four icons, title and frame) as public fields,
 * plus the ChatSceneGridAdapter passed to its constructor.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class ThumbHolder {
    public NetworkedCacheableImageView image;
    public ProgressBar progressBar;
    public ImageView iconOne;
    public ImageView iconTwo;
    public ImageView iconThree;
    public ImageView iconFour;
    public  TextView titleView;
    public  FrameLayout frame;

    final ChatSceneGridAdapter chatSceneGridAdapter;

    ThumbHolder(ChatSceneGridAdapter chatSceneGridAdapter) {
        this.chatSceneGridAdapter = chatSceneGridAdapter;
    }
}
