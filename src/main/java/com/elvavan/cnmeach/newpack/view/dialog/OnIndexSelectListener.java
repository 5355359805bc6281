/*
 * Callback that receives an int index through onIndexSelected.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

public interface OnIndexSelectListener {
	public void onIndexSelected(int index);
}
