/*
 * Exposes CustomDialog's one-button and two-button dialogs through static factories of the same
 * names, which forward listFlag unchanged. The interface has setters for a title, a message, three
 * button texts and two listeners.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog under the name its popup callers use.
 */
public interface PopupDialog {

    static PopupDialog newOneButtonDialog(BaseActivity context, boolean listFlag) {
        return CustomDialog.newOneButtonDialog(context, listFlag);
    }

    static PopupDialog newTwoButtonDialog(BaseActivity context, boolean listFlag) {
        return CustomDialog.newTwoButtonDialog(context, listFlag);
    }

    void setTitle(String text);

    void setMessage(String text);

    void setConfirmText(String text);

    void setPositiveText(String text);

    void setNegativeText(String text);

    /**
     * Which buttons exist depends on the factory used; the interface offers every setter for both
     * kinds.
     */
    void setPositiveListener(SignalListener listener);

    void setCenterListener(SignalListener listener);

    void show();

    void dismiss();
}
