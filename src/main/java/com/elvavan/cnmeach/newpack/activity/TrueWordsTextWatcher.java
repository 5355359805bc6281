/*
 * Keeps TrueWordsActivity's send button in step with its input field. After each edit, the button
 * is enabled with the default toolbar background when the field holds text, and disabled with the
 * disabled background when it is empty; the other two callbacks do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class TrueWordsTextWatcher implements TextWatcher {

    final TrueWordsActivity activity;

    TrueWordsTextWatcher(TrueWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Reads inputEdit rather than the editable argument; whitespace counts as text, so a
        // single space enables sending.
        if ((activity).inputEdit.getText().toString().length() > 0) {
            (activity).sendButton.setEnabled(true);
            (activity).sendButton
                    .setBackgroundResource(R.drawable.toolbar_button_defaults);

        } else {
            (activity).sendButton.setEnabled(false);
            (activity).sendButton
                    .setBackgroundResource(R.drawable.toolbar_button_disable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence editable, int start, int count,
            int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence editable, int start, int before,
            int count) {
        // do nothing
    }
}
