/*
 * Click handler that closes the gift category activity by calling its finish().
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	final GiftCategoryActivity activity;
	BackClickListener2(GiftCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
