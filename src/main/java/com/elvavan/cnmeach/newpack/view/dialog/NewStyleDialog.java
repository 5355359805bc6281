package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;

/**
 * The CustomDialog in its newer look: a list of choices with a cancel button, or a custom view
 * with confirm and cancel buttons.
 */
public class NewStyleDialog extends CustomDialog {

    NewStyleDialog(BaseActivity context, boolean listFlag, DialogStyle style, String[] items) {
        super(context, listFlag, style, "", items);
    }

    NewStyleDialog(BaseActivity context, boolean listFlag, View customView) {
        super(context, listFlag, DialogStyle.STYLE_TWO_BUTTON_DIALOG_WITH_CUSTOM_VIEW, "", "", customView);
    }

    /**
     * A list of choices with one (cancel) button.
     */
    public static NewStyleDialog listDialog(BaseActivity context, boolean listFlag, String[] items) {
        return new NewStyleDialog(context, listFlag, DialogStyle.STYLE_ONE_BUTTON_DIALOG_WITH_LIST_ITEM, items);
    }

    /**
     * The custom view with confirm and cancel buttons.
     */
    public static NewStyleDialog customViewDialog(BaseActivity context, boolean listFlag, View customView) {
        return new NewStyleDialog(context, listFlag, customView);
    }
}
