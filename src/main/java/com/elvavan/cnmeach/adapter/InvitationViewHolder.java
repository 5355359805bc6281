/*
 * Caches the icon, count, coin and send-button views of one InvitationAdapter row for rebinding.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class InvitationViewHolder {
	final InvitationAdapter owner;
	public ImageView icon;
	public TextView countText;
	public TextView coinText;
	public TextView sendButton;

	InvitationViewHolder(InvitationAdapter owner) {
		this.owner = owner;
	}
}
