/*
 * Caches one subscription row's views, including the container whose background marks the row's
 * place in the list, so SubscribeNoticeAdapter can rebind recycled rows. owner is the adapter that
 * created the holder.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class SubscribeNoticeHolder {
    RelativeLayout container;
    NetworkedCacheableImageView avatar;
    ProgressBar loadingProgress;
    TextView nameText;
    TextView timeText;
    TextView idText;
    final SubscribeNoticeAdapter owner;

    SubscribeNoticeHolder(SubscribeNoticeAdapter owner) {
        this.owner = owner;
    }
}
