/*
 * Callback with a single void method, onComplete, that takes no arguments.
 */
package com.elvavan.cnmeach.view;

public interface OnCompleteListener {
	void onComplete();
}
