/*
 * Caches the name and icon views of one PageAdapter cell; both setters do nothing while nameText
 * is still null.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.TextView;

import com.caltenor.view.image.AutoBgImageView;

class ChatAddViewHolder {
	final PageAdapter owner;
	public TextView nameText;
	public AutoBgImageView icon;

	ChatAddViewHolder(PageAdapter pageAdapter) {
		owner = pageAdapter;
	}

	public void setName(String name) {
		if (nameText != null) {
			nameText.setText((CharSequence) name);
		}
	}

	public void setIconResource(int iconResource) {
		if (nameText != null) {
			icon.setBackgroundResource(iconResource);
		}
	}

}
