/*
 * Keeps the leftcount label on the gift edit screen showing how many of the 50 characters are
 * still free after each text change.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class ContentCountWatcher implements TextWatcher {
	final EditGiftAcitivty activity;
	ContentCountWatcher(EditGiftAcitivty activity) {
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
		// Reads the edit field, not the Editable argument. The count never goes below 0, so 12
		// characters shows 38 and 53 characters shows 0.
		String content = activity.contentEdit.getText().toString();
		int len = content.length();
		if (len > 0) {
			if (len <= 50) {
				activity.setTextById(R.id.leftcount, "" + (50 - len));
			} else {
				activity.setTextById(R.id.leftcount, "0");
			}
		} else {
			activity.setTextById(R.id.leftcount, "50");
		}
	}
}
