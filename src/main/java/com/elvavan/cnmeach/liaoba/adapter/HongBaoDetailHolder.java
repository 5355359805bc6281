/*
 * Caches one record row's views, which HongBaoDetailAdapter looks up once per inflated row and
 * stores as the row's tag.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class HongBaoDetailHolder {
    public TextView amountText, dateText, nickText;
    public NetworkedCacheableImageView icon;
    public LinearLayout luckLayout;
    final HongBaoDetailAdapter owner;

    HongBaoDetailHolder(HongBaoDetailAdapter hongBaoDetailAdapter) {
        owner = hongBaoDetailAdapter;
    }
}
