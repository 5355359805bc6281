/*
 * Text watcher that copies the field's whole text into the static
 * NewRechargeGoogleActivity.savedPassword after every edit. The before and during callbacks are
 * left empty.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RechargeAmountWatcher implements TextWatcher {
	final NewRechargeGoogleActivity	activity;

	RechargeAmountWatcher(NewRechargeGoogleActivity activity) {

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

		// Because the field is static, the value outlives this activity instance, and each change
		// replaces it rather than appending to it.
		NewRechargeGoogleActivity.savedPassword = s.toString();
	}
}
