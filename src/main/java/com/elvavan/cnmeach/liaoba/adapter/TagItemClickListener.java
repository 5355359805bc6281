/*
 * Handles a tap on a whole tag row the same way as the arrow: the TagInfo stored in the row
 * layout's tag goes to the adapter's listener.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.view.View;

import com.elvavan.cnmeach.liaoba.model.TagInfo;

class TagItemClickListener implements View.OnClickListener {

	final TagListAdapter parent;

	TagItemClickListener(TagListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		TagInfo tagInfo = (TagInfo) v.getTag();
		parent.listener.onTagSelected(tagInfo);
	}
}
