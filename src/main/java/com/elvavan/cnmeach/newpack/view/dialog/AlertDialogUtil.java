/*
 * Exposes a one-button CustomDialog through title, message and show; create passes listFlag
 * unchanged to CustomDialog.newOneButtonDialog, whose result must implement this interface.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog as a plain alert with one button.
 */
public interface AlertDialogUtil {

    static AlertDialogUtil create(BaseActivity context, boolean listFlag) {
        return CustomDialog.newOneButtonDialog(context, listFlag);
    }

    void setTitle(String text);

    void setMessage(String text);

    void show();
}
