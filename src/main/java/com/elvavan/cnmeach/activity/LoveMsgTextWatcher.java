/*
 * Caps the love message at 400 characters. After each edit it shows in the word-count view how
 * many characters remain.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoveMsgTextWatcher implements TextWatcher {

    CharSequence text;
    int length;
    int maxLength;
    final EditLoveMsgActivity activity;

    LoveMsgTextWatcher(EditLoveMsgActivity editlovemsgactivity) {
        activity = editlovemsgactivity;
        maxLength = 400;
    }

    public void afterTextChanged(Editable editable) {
        // Computed before trimming, so pasting up to 405 characters first shows -5. The trim then
        // edits the text again, which calls this watcher anew on 400 characters and shows 0.
        int i = maxLength - editable.length();
        activity.wordCountView.setText((new StringBuilder()).append("").append(i).toString());
        length = activity.contentEditText.getText().toString().length();
        if (length > maxLength) {
            // Cuts everything past the limit and keeps the cursor at the end of the kept text,
            // which is position 400.
            editable.delete(maxLength, length);
            activity.contentEditText.setText(editable);
            activity.contentEditText.setSelection(maxLength);
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        text = charsequence;
    }
}
