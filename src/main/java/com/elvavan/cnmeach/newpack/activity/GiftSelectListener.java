package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The gift in the middle of the gallery becomes the one shown: its indicator dot, details,
 * picture and voice.
 */
class GiftSelectListener implements AdapterView.OnItemSelectedListener {
	final ShowCustomGiftDetailActivity activity;

	GiftSelectListener(ShowCustomGiftDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position < activity.giftList.size()) {
			activity.gift = activity.giftList.get(position);
			activity.updateIndicator(position);
			activity.refreshView();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
