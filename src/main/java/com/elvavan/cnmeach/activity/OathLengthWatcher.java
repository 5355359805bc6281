/*
 * Caps the oath text at 100 characters and shows the remaining count in wordCount.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextWatcher;

class OathLengthWatcher implements TextWatcher {
    int maxLength;
    CharSequence lastText;
    int selectionStart;
    int selectionEnd;
    final EditTxtOathActivity activity;

    OathLengthWatcher(EditTxtOathActivity activity) {
        this.activity = activity;
        maxLength = 100;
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
        // A paste that reaches 104 characters shows -4 until the trim below runs.
        int num = maxLength - editable.length();
        activity.wordCount.setText("" + num);

        selectionStart = activity.mainInfo.getSelectionStart();
        selectionEnd = activity.mainInfo.getSelectionEnd();

        // Cuts from 100 up to the selection end only, so text beyond the cursor is kept. setText
        // re-runs this watcher with the shorter text.
        if (selectionEnd > maxLength) {
            editable.delete(maxLength, selectionEnd);
            activity.mainInfo.setText(editable);
            activity.mainInfo.setSelection(maxLength);
        }
    }
}
