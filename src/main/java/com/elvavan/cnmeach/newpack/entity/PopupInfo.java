/*
 * A serializable holder of one showable flag, readable but never set here.
 */
package com.elvavan.cnmeach.newpack.entity;

import java.io.Serializable;

public class PopupInfo implements Serializable {

	private boolean showable;

	public PopupInfo() {
	}

	public boolean isShowable() {
		return showable;
	}
}
