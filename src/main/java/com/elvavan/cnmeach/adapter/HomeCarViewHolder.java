/*
 * Keeps the single image view of a HomeCarAdapter cell for reuse.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;

class HomeCarViewHolder {

	public ImageView image;
}
