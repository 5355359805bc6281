/*
 * Dismisses the activity's notice whenever any item in the attached list is clicked, without using
 * the position or selecting anything.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickDismissListener implements AdapterView.OnItemClickListener {
	final GiftCategoryActivity activity;
	
	ItemClickDismissListener(GiftCategoryActivity giftActivity) {
		activity=giftActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dismissNotice();
	}
}
