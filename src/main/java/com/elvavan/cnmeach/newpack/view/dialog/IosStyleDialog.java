/*
 * Presents a list dialog with a cancel button. Its one factory, newGuildDialog, builds it from the
 * items array through CustomDialog.newListItemDialog, passing listFlag unchanged, and choices
 * reach an IndexListener.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog as a list of choices with a cancel button.
 */
public interface IosStyleDialog {

    static IosStyleDialog newGuildDialog(BaseActivity context, boolean listFlag, String[] items) {
        return CustomDialog.newListItemDialog(context, listFlag, items);
    }

    void setTitle(String text);

    void setConfirmText(String text);

    void setPositiveListener(IndexListener listener);

    void show();

    void dismiss();
}
