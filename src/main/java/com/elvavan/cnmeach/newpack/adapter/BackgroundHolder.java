/*
 * Holds one background row's child views, found once in BackgroundAdapter.getView; the adapter
 * keys these holders by uid so it can later change a shown row's bottom text, colour and download
 * bar.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class BackgroundHolder {
    public NetworkedCacheableImageView image;
    public ProgressBar progressBar;
    public ImageView newIcon;
    public LinearLayout previewIcon;
    public FrameLayout bottomLayout;
    public TextView bottomText;
    public ProgressBar downloadProgress;

    final BackgroundAdapter backgroundAdapter;

    BackgroundHolder(BackgroundAdapter backgroundAdapter) {
        this.backgroundAdapter = backgroundAdapter;
    }
}
