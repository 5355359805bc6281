package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;

class ExpressionPanelDismissListener implements DialogInterface.OnDismissListener {
    final ExpressionPanelClickListener clickListener;

    ExpressionPanelDismissListener(ExpressionPanelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Resets the open flags so the next tap reopens the panel, then clears the global popup
        // flag.
        clickListener.activity.sending = false;
        clickListener.activity.enabled = true;
        App.isShowingPopup = false;
        App.stopSnapshot();
    }

}
