/*
 * Click listener that sets the view captured at construction to GONE, whichever view was clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class HideViewListener implements View.OnClickListener {
	private final WeddingHallActivity activity;
	private final View view;

	HideViewListener(WeddingHallActivity weddingHallActivity, View view) {
		activity = weddingHallActivity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {

		view.setVisibility(View.GONE);
	}
}
