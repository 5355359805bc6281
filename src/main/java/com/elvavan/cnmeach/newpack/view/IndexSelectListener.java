/*
 * Callback through which a view reports the int index a user selected.
 */
package com.elvavan.cnmeach.newpack.view;

public interface IndexSelectListener {
	public void onIndexSelected(int index);
}
