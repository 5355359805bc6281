/*
 * Static helpers that show or hide the on-screen keyboard for an activity through the system
 * InputMethodManager.
 */
package com.elvavan.cnmeach.newpack.util.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.activity.BaseActivity;

public class SoftInputHelper {
    public static void showSoftInput(BaseActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so calling this while the keyboard
        // is already showing can hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
    }

    public static void hideSoftInput(BaseActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the focused view, so with no focused view nothing
        // happens.
        if(activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
