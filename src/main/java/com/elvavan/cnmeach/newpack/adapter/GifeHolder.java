/*
 * Caches a row's avatar image view and name text for GifeListAdapter so recycled rows rebind
 * without new lookups.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class GifeHolder {
    final GifeListAdapter adapter;
    public NetworkedCacheableImageView avatarView;
    public TextView nameText;

    GifeHolder(GifeListAdapter gifelistadapter) {
        adapter = gifelistadapter;
    }
}
