/*
 * Keeps the serial number field of NewRechageActivity in groups of four characters with a space
 * between groups, and copies each change into the static presetSerialNum. The callbacks share a
 * buffer that is cleared before a change, filled with the new text, then stripped of spaces,
 * re-spaced and written back with the cursor moved past any added spaces.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class RechargeCardWatcher implements TextWatcher
{
	private char[] formattedChars;
	int lastLength = 0;
	int currentLength = 0;
	boolean needsFormat = false;
	int cursorPos = 0;
	private StringBuffer digits = new StringBuffer();
	int spaceCount = 0;

	RechargeCardWatcher(NewRechageActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.currentLength = s.length();
		this.digits.append(s.toString());

		// Formatting runs only at four or more characters after a length change; the needsFormat
		// guard stops the setText below from formatting again in the nested callbacks.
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
		NewRechageActivity.presetSerialNum = edt.toString();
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

			// The cursor moves by the spaces added beyond those in the old text. With old text
			// 1234, typing 5 leaves the cursor at 5; formatting gives 1234 5 with one new space,
			// so the cursor becomes 6.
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

	final NewRechageActivity activity;
}
