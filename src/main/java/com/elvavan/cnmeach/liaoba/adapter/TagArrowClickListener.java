/*
 * Handles a tap on a tag row's arrow button by reading the TagInfo that TagListAdapter stored in
 * the button's tag and passing it to the adapter's listener.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.view.View;

import com.elvavan.cnmeach.liaoba.model.TagInfo;

class TagArrowClickListener implements View.OnClickListener {
	final TagListAdapter parent;

	TagArrowClickListener(TagListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		TagInfo tagInfo = (TagInfo) v.getTag();
		parent.listener.onTagSelected(tagInfo);
	}
}
