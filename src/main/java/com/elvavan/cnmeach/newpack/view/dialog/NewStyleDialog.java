package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog in its newer look, under the short member names its callers use: a list of
 * choices with a cancel button, or a custom view with confirm and cancel buttons.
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
    public static NewStyleDialog a(BaseActivity context, boolean listFlag, String[] items) {
        return new NewStyleDialog(context, listFlag, DialogStyle.STYLE_ONE_BUTTON_DIALOG_WITH_LIST_ITEM, items);
    }

    /**
     * The custom view with confirm and cancel buttons.
     */
    public static NewStyleDialog a(BaseActivity context, boolean listFlag, View customView) {
        return new NewStyleDialog(context, listFlag, customView);
    }

    /** Title. */
    public void b(String title) {
        setTitle(title);
    }

    /** Message. */
    public void c(String message) {
        setMessage(message);
    }

    /** Text of the confirm button. */
    public void d(String text) {
        setPositiveText(text);
    }

    /** Text of the single (cancel) button under the list. */
    public void a(String text) {
        setConfirmText(text);
    }

    /** A picked row reports its position. */
    public void a(IndexListener listener) {
        setListener(listener);
    }

    /** The confirm button. */
    public void a(SignalListener listener) {
        setPositiveListener(listener);
    }

    /** The cancel button. */
    public void b(SignalListener listener) {
        setNegativeListener(listener);
    }

    /** Builds and shows the dialog. */
    public void a() {
        onSignal();
    }
}
