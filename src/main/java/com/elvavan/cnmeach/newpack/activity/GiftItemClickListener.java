package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.FileEntry;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
	final GiftCategoryActivity activity;

	GiftItemClickListener(GiftCategoryActivity giftActivity) {
		activity = giftActivity;
	}

	/**
	 * Positions past the end of gridCategories open nothing. The menu is hidden either way.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < activity.gridCategories.size()) {
			activity.onCategorySelected((FileEntry) activity.gridCategories.get(position));
		}

		activity.dismissNotice();
	}
}
