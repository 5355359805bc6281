package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Because this overrides dispatchMessage, posted Runnables never run here. Only message 0 updates
 * the create button from orgDraft.isReady().
 */
class UpdateButtonHandler extends Handler {
    final OrganizationCreateActivity activity;

    UpdateButtonHandler(OrganizationCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.orgDraft.isReady()) {
                    activity.createButton.setEnabled(true);
                } else {
                    activity.createButton.setEnabled(false);
                }
            default:
                break;
        }
    }
}
