/*
 * Caches the name, count and delete-button views of one cache row, so that binding skips
 * findViewById.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.widget.Button;
import android.widget.TextView;

class DeleteCacheViewHolder {
	TextView nameView;
	TextView countView;
	Button deleteButton;
	final CustomDialog owner;

	DeleteCacheViewHolder(CustomDialog owner) {
		this.owner = owner;
	}
}
