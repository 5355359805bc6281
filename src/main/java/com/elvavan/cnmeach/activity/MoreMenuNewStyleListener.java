/*
 * Index callback linking one PromptDialog to a NewPersonInfo screen, which receives the chosen
 * index.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.view.dialog.PromptDialog;

/**
 * The prompt is closed first, then the selected index is forwarded unchanged.
 */
class MoreMenuNewStyleListener implements com.elvavan.cnmeach.newpack.callback.IndexListener {
    final PromptDialog promptDialog;
    final NewPersonInfo activity;

    MoreMenuNewStyleListener(NewPersonInfo activity, PromptDialog promptDialog) {
        this.activity = activity;
        this.promptDialog = promptDialog;
    }

    @Override
    public void onIndexChanged(int which) {
        // Dismissing first means the prompt is already closed when access$6300 runs, even if that
        // call then throws.
        promptDialog.dismiss();
        NewPersonInfo.access$6300(activity, which);
    }
}
