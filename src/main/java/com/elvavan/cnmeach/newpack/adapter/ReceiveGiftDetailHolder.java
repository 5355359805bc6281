/*
 * Caches the avatar, name, time, count and background views of one received-gift row;
 * ReceiveGiftDetailAdapter stores it as the row's tag and reads it back on reuse.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class ReceiveGiftDetailHolder {
    final ReceiveGiftDetailAdapter adapter;

    public NetworkedCacheableImageView senderIcon;
    public TextView senderName;
    public TextView senderTime;
    public TextView receiveCountText;
    public View background;
    
    ReceiveGiftDetailHolder(ReceiveGiftDetailAdapter adapter) {
        this.adapter = adapter;
    }

}
