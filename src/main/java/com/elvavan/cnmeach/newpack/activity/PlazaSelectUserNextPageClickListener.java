/*
 * Click handler that increments the picker's currentPage before calling loadNextPage, so the page
 * number has already advanced when the load starts.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class PlazaSelectUserNextPageClickListener implements android.view.View.OnClickListener {

	final PlazaSelectUserActivity activity;

	PlazaSelectUserNextPageClickListener(PlazaSelectUserActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View arg0) {
		activity.currentPage++;
		activity.loadNextPage();
	}
}
