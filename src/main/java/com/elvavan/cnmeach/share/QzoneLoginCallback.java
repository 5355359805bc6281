/*
 * Receives the results of QzoneShare's picture upload and of its link share, which QzoneUiListener
 * forwards here. An error falls back to prepareShareData, which sends a link share with an image
 * URL.
 */
package com.elvavan.cnmeach.share;

import org.json.JSONException;
import org.json.JSONObject;

import qqauth.LoginCallback;

class QzoneLoginCallback implements LoginCallback {
	final QzoneShare owner;

	QzoneLoginCallback(QzoneShare owner) {
		this.owner = owner;
	}

	public void onCancel() {
	}

	public void onSuccess() {
	}

	public void onError(int errorCode, String errorDetail) {
		this.owner.prepareShareData();
	}

	public void onComplete(JSONObject jsonObj, Object state) {
		try {
			// A response with ret 0 reports step 3. A missing or non-integer ret throws
			// JSONException, which is only logged.
			int ret = jsonObj.getInt("ret");
			if (ret == 0) {
				if (this.owner.listener != null) {
					this.owner.listener.onStep(3);
				}
			}
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
