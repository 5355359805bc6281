/*
 * Wraps the one-button CustomDialog for recharge prompts, built by create through
 * CustomDialog.newOneButtonDialog. Callers set the title, message, button text and click listener,
 * and open it with showDialog, as this interface has no show.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog as the recharge prompt: a message with one button.
 */
public interface RechargePromptDialog {

    static RechargePromptDialog create(BaseActivity context, boolean listFlag) {
        return CustomDialog.newOneButtonDialog(context, listFlag);
    }

    void setTitle(String text);

    void setMessage(String text);

    void setButtonText(String text);

    void setOnButtonClickListener(SignalListener listener);

    void showDialog();

    void dismiss();
}
