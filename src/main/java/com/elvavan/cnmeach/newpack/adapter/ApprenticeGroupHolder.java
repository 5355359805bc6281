/*
 * Caches the avatar, nickname, caption and arrow views of a group row, so rebinding a recycled row
 * skips findViewById.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ApprenticeGroupHolder {
	final ApprenticeBegAdapter adapter;
	public ImageView avatarView;
	public TextView nicknameText;
	public TextView commentText;
	public ImageView arrowView;
	
	ApprenticeGroupHolder(ApprenticeBegAdapter adapter) {
		this.adapter = adapter;
	}
}
