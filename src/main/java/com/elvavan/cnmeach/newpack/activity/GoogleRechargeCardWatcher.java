/*
 * Formats the serial number field of NewRechargeGoogleActivity into groups of four characters
 * separated by single spaces while it is edited, and copies each edit to the static
 * savedSerialNum. The three callbacks share one buffer. It is cleared before a change, filled with
 * the new text, then stripped, re-spaced and written back with the cursor adjusted.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class GoogleRechargeCardWatcher implements TextWatcher
{
	private char[] formattedChars;
	int lastLength = 0;
	int currentLength = 0;
	boolean needsFormat = false;
	int cursorPos = 0;
	private StringBuffer digits = new StringBuffer();
	int spaceCount = 0;

	GoogleRechargeCardWatcher(NewRechargeGoogleActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.currentLength = s.length();
		this.digits.append(s.toString());

		// needsFormat flips rather than only turning on, because the setText in afterTextChanged
		// fires these callbacks again while it is still true; the nested pass sets it false and
		// skips formatting.
		if ((this.currentLength != this.lastLength)
				&& (this.currentLength > 3) && (!this.needsFormat))
			this.needsFormat = true;
		else
			this.needsFormat = false;
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		this.lastLength = s.length();
		if (this.digits.length() > 0) {
			this.digits.delete(0, this.digits.length());
		}

		this.spaceCount = 0;
		for (int i = 0; i < s.length(); ++i)
			if (s.charAt(i) == ' ')
				++this.spaceCount;
    }

	@Override
	public void afterTextChanged(Editable edt) {
		NewRechargeGoogleActivity.savedSerialNum = edt.toString();
		if (this.needsFormat) {
			this.cursorPos = activity.serialNumEdit.getSelectionEnd();

			int i = 0;
			while (i < this.digits.length()) {
				if (this.digits.charAt(i) == ' ') {
					this.digits.deleteCharAt(i);
				} else {
					i += 1;
				}
			}

			// Re-insert a space after every group of four characters
			int spaceCount = 0;
			// Inserting at 4, 9, 14 and so on gives a space after every four characters, since
			// each insert shifts later indices by one. For 12345678 the loop inserts at 4, giving
			// 1234 5678, and stops at length 9. At most 20 spaces are placed.
			for (i = 0; i < this.digits.length(); ++i) {
				if ((i != 4) && (i != 9) && (i != 14) && (i != 19)
						&& (i != 24) && (i != 29) && (i != 34) && (i != 39)
						&& (i != 44) && (i != 49) && (i != 54) && (i != 59)
						&& (i != 64) && (i != 69) && (i != 74) && (i != 79)
						&& (i != 84) && (i != 89) && (i != 94) && (i != 99))
					continue;
				this.digits.insert(i, ' ');
				++spaceCount;
			}

			if (spaceCount > this.spaceCount) {
				this.cursorPos += spaceCount - this.spaceCount;
            }

			this.formattedChars = new char[this.digits.length()];
			this.digits.getChars(0, this.digits.length(), this.formattedChars,
					0);
			String phoneNumberAfter = this.digits.toString();

			if (this.cursorPos > phoneNumberAfter.length()) {
				this.cursorPos = phoneNumberAfter.length();
            } else if (this.cursorPos < 0) {
				this.cursorPos = 0;
            }
			activity.serialNumEdit.setText(phoneNumberAfter);

			Selection.setSelection(activity.serialNumEdit.getText(), this.cursorPos);
			this.needsFormat = false;
		}
    }

	final NewRechargeGoogleActivity activity;
}
