/*
 * TimerTask that asks the input method manager to show the soft keyboard for the given EditText.
 * When scheduled on a java.util.Timer, run() executes on that timer's thread.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

    final CustomDialog owner;
    final EditText input;

    ShowKeyboardTask(CustomDialog owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) input.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 requests the keyboard without the implicit or forced options.
        imm.showSoftInput(input, 0);
    }
}
