package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * Confirm button of the search page's "missing profile data" notice (new dialog style, which
 * closes itself): opens the page where the missing item (messageId) is filled in.
 */
class CustomDialogConfirmListener implements SignalListener {
    final SearchUserActivity activity;
    final int messageId;

    CustomDialogConfirmListener(SearchUserActivity activity, int messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void onSignal() {
        activity.openProfileEditor(messageId);
    }
}
