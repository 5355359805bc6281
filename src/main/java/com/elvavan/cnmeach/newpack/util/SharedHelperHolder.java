/*
 * Holds one static InnerGotoManager, built when the class is first initialized.
 */
package com.elvavan.cnmeach.newpack.util;

class SharedHelperHolder {
	static final InnerGotoManager sharedHelper = new InnerGotoManager();
}
