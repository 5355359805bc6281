/*
 * Closes the shared tip overlay whenever the plain tip's view is tapped.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.View;

final class GeneralTipClickListener implements android.view.View.OnClickListener {
	GeneralTipClickListener() {
	}

	@Override
	public void onClick(View v) {
		TipToastHelper.dismiss();
	}

}
