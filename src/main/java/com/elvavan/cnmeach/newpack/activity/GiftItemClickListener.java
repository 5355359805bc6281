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
	 * Positions past the end of categoryList open nothing. The menu is hidden either way.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < activity.categoryList.size()) {
			activity.onCategorySelected((FileEntry) activity.categoryList.get(position));
		}

		activity.dismissNotice();
	}
}
