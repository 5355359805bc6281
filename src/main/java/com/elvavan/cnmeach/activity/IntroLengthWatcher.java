/*
 * Caps the intro text at 50 characters and shows how many remain in wordCountView.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextWatcher;

class IntroLengthWatcher implements TextWatcher {
    int maxLength;
    CharSequence lastText;
    int selectionStart;
    int selectionEnd;
    final EditPersonIntroActivity activity;

    IntroLengthWatcher(EditPersonIntroActivity activity) {
        this.activity = activity;
        maxLength = 50;
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        lastText = arg0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The counter can briefly go negative: pasting up to 55 characters shows -5 until the trim
        // below runs.
        int num = maxLength - editable.length();
        activity.wordCountView.setText("" + num);

        selectionStart = activity.contentEditText.getSelectionStart();
        selectionEnd = activity.contentEditText.getSelectionEnd();

        // Only the text from position 50 up to the selection end is cut, so extra text after the
        // cursor survives. setText then re-runs this watcher, which refreshes the counter.
        if (selectionEnd > maxLength) {
            editable.delete(maxLength, selectionEnd);
            activity.contentEditText.setText(editable);
            activity.contentEditText.setSelection(maxLength);
        }
    }
}
