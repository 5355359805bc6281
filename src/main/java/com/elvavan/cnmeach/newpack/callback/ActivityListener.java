package com.elvavan.cnmeach.newpack.callback;

/**
 * Told about a dialog it is attached to (newpack.view.dialog.CustomDialog): back presses, and when
 * the dialog shows or is dismissed. Implementers still handle back press, load error and stop;
 * the show and dismiss calls do nothing unless overridden.
 */
public interface ActivityListener extends BackPressListener {

    /** The dialog was shown. */
    default void onShow() {
    }

    /** The dialog was dismissed. */
    default void onDismiss() {
    }
}
