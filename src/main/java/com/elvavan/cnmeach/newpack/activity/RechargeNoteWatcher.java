/*
 * Text watcher that copies the field's full text into the static
 * NewRechargeGoogleActivity.savedMoney after every edit.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RechargeNoteWatcher implements TextWatcher {
	final NewRechargeGoogleActivity	activity;

	RechargeNoteWatcher(NewRechargeGoogleActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// The static field keeps the last text across activity instances. An emptied field stores
		// an empty string.
		NewRechargeGoogleActivity.savedMoney = s.toString();
	}
}
