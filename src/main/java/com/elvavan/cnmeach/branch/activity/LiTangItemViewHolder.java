/*
 * Holder for two TextViews of a list row, tied to a LiTangActivity.
 */
package com.elvavan.cnmeach.branch.activity;

import android.widget.TextView;

class LiTangItemViewHolder {
	final LiTangActivity activity;

	LiTangItemViewHolder(final LiTangActivity activity) {
		this.activity = activity;
	}

	public TextView textFirst;
	public TextView textSecond;
}
