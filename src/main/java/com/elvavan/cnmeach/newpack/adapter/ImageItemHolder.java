/*
 * Caches one grid cell's network image view for ChatFaceGridAdapter, so recycled cells skip
 * lookups.
 */
package com.elvavan.cnmeach.newpack.adapter;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class ImageItemHolder {
    final ChatFaceGridAdapter owner;
    public NetworkedCacheableImageView image;

    ImageItemHolder(ChatFaceGridAdapter adapter) {
        owner = adapter;
    }
}
