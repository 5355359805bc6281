/*
 * Callback that receives a single boolean value through onBooleanChanged.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

public interface OnBooleanChangeListener {
	public void onBooleanChanged(boolean value);
}
