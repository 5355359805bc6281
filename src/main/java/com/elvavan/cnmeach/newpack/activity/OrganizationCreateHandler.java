/*
 * Enables the create button when the form reports ready and disables it otherwise, on message code
 * 0. Other codes do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class OrganizationCreateHandler extends Handler {
    final OrganizationCreateActivity activity;

    OrganizationCreateHandler(OrganizationCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.organizationForm.isReady()) {
                    activity.create_btn.setEnabled(true);
                } else {
                    activity.create_btn.setEnabled(false);
                }
            // Case 0 falls through to here, which only breaks.
            default:
                break;
        }
    }
}
