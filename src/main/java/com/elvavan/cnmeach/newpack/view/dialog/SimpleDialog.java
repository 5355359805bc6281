/*
 * Wraps the two-button CustomDialog: create forwards listFlag to CustomDialog.newTwoButtonDialog,
 * and callers set the title, message, button text and a SignalListener callback and call show.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog as a simple confirm dialog.
 */
public interface SimpleDialog {

    static SimpleDialog create(BaseActivity context, boolean listFlag) {
        return CustomDialog.newTwoButtonDialog(context, listFlag);
    }

    void setTitle(String text);

    void setMessage(String text);

    void setButtonText(String text);

    void setCallback(SignalListener listener);

    void show();
}
