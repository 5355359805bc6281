package com.elvavan.cnmeach.activity;

/**
 * Actions of the system-notice list: the adapter and the confirm dialog pass them on.
 */
class Session {
	/**
	 * Delete one notice (2 deletes all, 3 marks all read).
	 */
	static final int ACTION_SINGLE_DELETE = 1;
}
