/*
 * Throw button of the timeout dialog: it closes the dialog and swaps the idle views for the throw
 * form. The action bar, the scrolling text and the mini ball (when present) are hidden, the throw
 * form is shown, and the screen is marked as throwing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.duimianduixiang.R;

class TimeoutThrowListener implements DialogInterface.OnClickListener {
    final NewThrowBallIndexActivity1 activity;
    final CustomDialog customDialog;

    TimeoutThrowListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1, CustomDialog customDialog) {
        this.activity = newThrowBallIndexActivity1;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closed first so the form underneath is visible once the layout switches.
        if (this.customDialog != null) {
            this.customDialog.dismiss();
        }
        // These are the same views that TranslateUpAnimListener hides when a throw animation
        // starts.
        this.activity.actionLayout.setVisibility(View.GONE);
        this.activity.hideViewById(R.id.scroll_txt_layout);
        if (this.activity.miniBallImage != null) {
            this.activity.miniBallImage.setVisibility(View.GONE);
        }
        this.activity.throwBallLayout.setVisibility(View.VISIBLE);
        // While isThrowing is true, ThrowBallActionReceiver skips receive-state refreshes so
        // the form is not replaced.
        this.activity.isThrowing = true;
    }
}
