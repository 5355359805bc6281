/*
 * Closes the shared tip overlay whenever the title image tip is tapped.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.View;

final class TitleImageTipClickListener implements
		android.view.View.OnClickListener {
	TitleImageTipClickListener() {
	}

	@Override
	public void onClick(View v) {
		TipToastHelper.dismiss();
	}

}
