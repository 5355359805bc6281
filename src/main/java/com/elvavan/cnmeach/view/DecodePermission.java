/*
 * Whether a thread may keep decoding; ThreadState starts as ALLOW.
 */
package com.elvavan.cnmeach.view;

enum DecodePermission {
	CANCEL, ALLOW;
}
