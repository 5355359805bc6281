/*
 * Caches a medal cell's icon and the view that carries the medal background.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class HonorsViewHolder {

    public NetworkedCacheableImageView iconImage;

    public View parentView;

}
