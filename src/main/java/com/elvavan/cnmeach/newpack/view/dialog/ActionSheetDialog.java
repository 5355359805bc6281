package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog as an action sheet: a titled list with a cancel button.
 */
public interface ActionSheetDialog {

    static ActionSheetDialog create(BaseActivity context, boolean listFlag, String[] items) {
        return CustomDialog.newListItemDialog(context, listFlag, items);
    }

    void setTitleText(String text);

    void setCancelText(String text);

    void setItemClickListener(android.view.View.OnClickListener listener);

    void show();
}
