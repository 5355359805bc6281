/*
 * Callback through which TagListAdapter's row and arrow taps deliver the chosen TagInfo.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import com.elvavan.cnmeach.liaoba.model.TagInfo;

public interface TagSelectListener {
	void onTagSelected(TagInfo tag);
}
