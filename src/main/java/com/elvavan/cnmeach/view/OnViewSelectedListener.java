/*
 * Callback that receives the chosen View through its single method.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

public interface OnViewSelectedListener {
	void onViewSelected(View view);
}
