/*
 * Wraps the one-button CustomDialog for notices; newOneButtonDialog and create make the identical
 * call to CustomDialog.newOneButtonDialog with listFlag unchanged.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog under the name its prompt callers use: a notice with one button.
 */
public interface PromptDialog {

    static PromptDialog newOneButtonDialog(BaseActivity context, boolean listFlag) {
        return CustomDialog.newOneButtonDialog(context, listFlag);
    }

    static PromptDialog create(BaseActivity context, boolean listFlag) {
        return CustomDialog.newOneButtonDialog(context, listFlag);
    }

    void setTitle(String text);

    /**
     * Title, content and show each come under two names here; how the two of a pair differ, if at
     * all, is up to the implementing dialog.
     */
    void setTitleText(String text);

    void setMessage(String text);

    void setContentText(String text);

    void setConfirmListener(SignalListener listener);

    void show();

    void showDialog();

    void dismiss();
}
