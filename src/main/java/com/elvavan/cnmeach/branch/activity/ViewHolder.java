package com.elvavan.cnmeach.branch.activity;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * Holds one props grid cell's title and image views. PropsGridAdapter stores it as the cell's tag,
 * which lets recycled cells skip looking the views up again.
 */
class ViewHolder {
    TextView title;
    NetworkedCacheableImageView image;
    final OrgBoxActivity this$0;

    ViewHolder(OrgBoxActivity this$0) {
        this.this$0 = this$0;
    }
}
