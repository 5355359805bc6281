/*
 * Per-thread decode record that holds the options being decoded and whether decoding is allowed,
 * starting as ALLOW. toString renders both as text.
 */
package com.elvavan.cnmeach.view;

import android.graphics.BitmapFactory;

class ThreadState {
	public ThreadState() {
		state = DecodePermission.ALLOW;
	}
	
	public BitmapFactory.Options options;
	public DecodePermission state;
	@Override
	public String toString() {
		String str = "";
		if (state == DecodePermission.CANCEL) {
			str = "Cancel";
		} else if (state == DecodePermission.ALLOW) {
			str = "Allow";
		} else {
			str="?";
		}
		return "thread state = " + str + ", options = " + options;
	}
}
