/*
 * Login callback that does nothing on any of its four events; it keeps its QzoneShare owner
 * without using it.
 */
package com.elvavan.cnmeach.share;

import org.json.JSONObject;

import qqauth.LoginCallback;

class NoopQzoneCallback implements LoginCallback {
	final QzoneShare owner;

	NoopQzoneCallback(QzoneShare owner) {
		this.owner = owner;
	}

	public void onCancel() {
	}

	public void onSuccess() {
	}

	public void onError(int errorCode, String errorDetail) {
	}

	public void onComplete(JSONObject response, Object state) {
	}
}
