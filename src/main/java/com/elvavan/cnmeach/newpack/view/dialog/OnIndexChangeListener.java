/*
 * Callback receiving an int index; the dialog click listeners here forward values to it.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

public interface OnIndexChangeListener {
	public void onIndexChanged(int index);
}
