/*
 * Reacts to each edit of the picker's search field by trimming its text into searchText. Non-empty
 * text shows the clear icon, calls searchUsers and switches to list mode 2. Empty text resets
 * paging, clears both result lists, removes the icon and returns to list mode 1.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Switches the user list between search results and the default list as the search text changes.
 */
class PlazaSelectUserSearchWatcher implements TextWatcher {

	final PlazaSelectUserActivity activity;

	PlazaSelectUserSearchWatcher(PlazaSelectUserActivity a) {
		this.activity = a;
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		activity.emptyView.setVisibility(View.GONE);
		activity.searchText = activity.searchInput.getText().toString().trim();
		if ((activity.searchText).length()>0) {
			Drawable bmpRight = activity.getResources().getDrawable(R.drawable.ssetting_search_delete);
			// A drawable passed to setCompoundDrawables must already have bounds or it draws at
			// zero size, so it is sized to its minimum width and height here.
			bmpRight.setBounds(0, 0, bmpRight.getMinimumWidth() , bmpRight.getMinimumHeight());
			activity.searchInput.setCompoundDrawables(null, null, bmpRight, null);
			activity.searchUsers(activity.searchText);
			activity.setListMode(2);
		}else{
			// Paging restarts from the first window: nextIndex 0, endIndex 19 and no further
			// pages.
			activity.nextIndex = 0;
			activity.endIndex = 19;
			activity.hasMore = false;
			activity.displayList.clear();
			activity.searchResults.clear();
			activity.searchInput.setCompoundDrawables(null, null, null, null);
			activity.setListMode(1);
		}
	}
}
