/*
 * Wraps the two-button CustomDialog for confirm prompts; create passes listFlag unchanged to
 * CustomDialog.newTwoButtonDialog.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog under the name its confirm callers use: a message with confirm and cancel buttons.
 */
public interface ConfirmDialog {

    static ConfirmDialog create(BaseActivity context, boolean listFlag) {
        return CustomDialog.newTwoButtonDialog(context, listFlag);
    }

    void setTitle(String text);

    /**
     * Several members come under two or three names (title, message, listener, show); any
     * difference within such a group is up to the implementing dialog, not this interface.
     */
    void setTitleText(String text);

    void setMessage(String text);

    void setMessageText(String text);

    void setConfirmText(String text);

    void setListener(SignalListener listener);

    void setSignalListener(SignalListener listener);

    void setConfirmListener(SignalListener listener);

    void onSignal();

    void show();

    void showDialog();

    void dismiss();
}
