/*
 * Callback with a single void method that takes no arguments.
 */
package com.elvavan.cnmeach.view;

public interface OnActionListener {
	void onAction();
}
