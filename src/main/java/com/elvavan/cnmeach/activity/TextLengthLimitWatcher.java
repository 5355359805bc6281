/*
 * Keeps the hall's message field to at most 50 characters. After each edit it trims the excess and
 * places the cursor at the end.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TextLengthLimitWatcher implements TextWatcher {
    int currentLength;

    int maxLength;

    CharSequence lastText;

    final WeddingHallActivity hall;

    TextLengthLimitWatcher(WeddingHallActivity hall) {
        this.hall = hall;
        maxLength = 50;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        lastText = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int selectionStartPos = maxLength - s.length();
        // The length is read from messageEdit rather than from s; the two match only while this
        // watcher is attached to that field.
        currentLength = hall.messageEdit.getText().toString().length();
        if (currentLength > maxLength) {
            // Cut the text back to the maximum length
            s.delete(maxLength, currentLength);

            // setText calls afterTextChanged again, which now sees 50 characters and changes
            // nothing, so the re-entry ends there.
            hall.messageEdit.setText(s);
            hall.messageEdit.setSelection(maxLength);
        }
    }
}
