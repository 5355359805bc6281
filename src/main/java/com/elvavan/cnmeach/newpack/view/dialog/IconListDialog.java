package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;

/**
 * The CustomDialog as a list of icons with names (the invite channels).
 */
public interface IconListDialog {

    static IconListDialog create(BaseActivity context, boolean listFlag, String[] items, int[] iconResIds,
                                 OnIndexChangeListener listener) {
        return CustomDialog.newInviteTaskDialog(context, listFlag, items, iconResIds, listener);
    }

    void show();
}
