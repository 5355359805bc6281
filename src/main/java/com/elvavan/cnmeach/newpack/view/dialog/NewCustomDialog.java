/*
 * Offers three factories over CustomDialog. create and createConfirmDialog make the same
 * newTwoButtonDialog call, while createNoticeDialog builds a one-button dialog; each passes
 * listFlag through unchanged.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog under a newer name.
 */
public interface NewCustomDialog {

    static NewCustomDialog create(BaseActivity context, boolean listFlag) {
        return CustomDialog.newTwoButtonDialog(context, listFlag);
    }

    static NewCustomDialog createConfirmDialog(BaseActivity context, boolean listFlag) {
        return CustomDialog.newTwoButtonDialog(context, listFlag);
    }

    /**
     * The one-button result still offers the whole interface, including setConfirmListener.
     */
    static NewCustomDialog createNoticeDialog(BaseActivity context, boolean listFlag) {
        return CustomDialog.newOneButtonDialog(context, listFlag);
    }

    void setTitle(String text);

    void setMessage(String text);

    void setConfirmListener(SignalListener listener);

    void show();

    void dismiss();
}
