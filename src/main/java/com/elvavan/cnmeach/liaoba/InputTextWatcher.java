/*
 * Only afterTextChanged acts: on every edit it swaps between the add and send buttons and reports
 * 102 or 100 to onInputStateChanged.
 */
package com.elvavan.cnmeach.liaoba;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;

// Watches the message input field and shows/hides the send button and add button accordingly.
class InputTextWatcher implements TextWatcher {
    final ChatBarActivity activity;

    InputTextWatcher(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        String editString = arg0.toString();
        // Text that StringUtils.isBlank rejects makes the add button INVISIBLE, so it keeps its
        // layout space, and shows send.
        if (!StringUtils.isBlank(editString)) {
            activity.addButton.setVisibility(View.INVISIBLE);
            activity.textSendButton.setVisibility(View.VISIBLE);
            ChatBarActivity.onInputStateChanged(activity, 102);
        } else {
            activity.addButton.setVisibility(View.VISIBLE);
            activity.textSendButton.setVisibility(View.GONE);
            // State 100 is reported only while isInputBlocked is false, so clearing the field in
            // the blocked state reports nothing.
            if (!activity.isInputBlocked) {
                ChatBarActivity.onInputStateChanged(activity, 100);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
