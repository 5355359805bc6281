/*
 * Keeps the image view of one GalleryAdapter item, so a recycled view skips findViewById.
 */
package com.elvavan.cnmeach.adapter;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class GalleryViewHolder {

	NetworkedCacheableImageView image;

	final GalleryAdapter adapter;

	GalleryViewHolder(GalleryAdapter adapter) {
		this.adapter = adapter;
	}
}
