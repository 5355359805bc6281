/*
 * Caches the accept and refuse buttons of a child row; it is stored as the row view's tag.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;

class ApprenticeChildHolder {
	final ApprenticeBegAdapter adapter;
	public View acceptButton;
	public View refuseButton;
	
	ApprenticeChildHolder(ApprenticeBegAdapter adapter) {
		this.adapter = adapter;
	}
}
