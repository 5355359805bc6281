/*
 * Holds one row's label and checked flag for the checkable list adapters.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

class CheckableItem {
	public String text;
	public boolean checked;
	final CustomDialog owner;

	public CheckableItem(CustomDialog dialog) {
		this.owner = dialog;
	}
}
