package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog under the name its message callers use: a message with one button.
 */
public interface MessageDialog extends CustomDialog2 {

    static MessageDialog create(BaseActivity context, boolean listFlag) {
        return CustomDialog.newOneButtonDialog(context, listFlag);
    }

    void setTitle(String text);

    void setMessage(String text);

    void setButtonText(String text);

    void setButtonListener(SignalListener listener);

    void setConfirmListener(SignalListener listener);

    void onSignal();

    void show();
}
