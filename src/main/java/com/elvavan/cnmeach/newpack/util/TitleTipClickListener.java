/*
 * Closes the shared tip overlay whenever a title tip is tapped.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.View;

final class TitleTipClickListener implements android.view.View.OnClickListener {

	@Override
	public void onClick(View v) {
		TipToastHelper.dismiss();
	}

}
