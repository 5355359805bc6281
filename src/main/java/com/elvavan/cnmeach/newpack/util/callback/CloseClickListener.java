/*
 * Dismisses the given PopupWindow on click; PopupFactory attaches it to the base popup's close
 * button.
 */
package com.elvavan.cnmeach.newpack.util.callback;

import android.view.View;
import android.widget.PopupWindow;

final class CloseClickListener implements View.OnClickListener {
	final PopupWindow window;
	
	CloseClickListener(PopupWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}
}
