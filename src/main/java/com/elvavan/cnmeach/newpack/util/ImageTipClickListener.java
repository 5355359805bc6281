/*
 * Closes the shared tip overlay whenever the image tip's view is tapped.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.View;

final class ImageTipClickListener implements android.view.View.OnClickListener {
	ImageTipClickListener() {
	}

	@Override
	public void onClick(View v) {
		TipToastHelper.dismiss();
	}

}
