/*
 * Builds a CustomDialog through two create overloads: without items it is a two-button dialog, and
 * with an items array it is a list dialog.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog as the photo screens use it: a confirm dialog or a list.
 */
public interface CommonDialog {

    static CommonDialog create(BaseActivity context, boolean listFlag) {
        return CustomDialog.newTwoButtonDialog(context, listFlag);
    }

    static CommonDialog create(BaseActivity context, boolean listFlag, String[] items) {
        return CustomDialog.newListItemDialog(context, listFlag, items);
    }

    void setTitle(String text);

    void setMessage(String text);

    void setCallback(SignalListener listener);

    /**
     * This overload and the SignalListener one share a name, so a bare null argument does not
     * compile; cast it to choose one.
     */
    void setCallback(IndexListener listener);

    void show();
}
