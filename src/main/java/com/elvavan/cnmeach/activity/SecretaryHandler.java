/*
 * Runs the secretary chat screen's UI changes by message code. 43 hides the keyboard and add
 * panel. 41 shows the outside-click layer and hides the add panel. 42 hides the keyboard and shows
 * the add panel, menu and outside-click layer. 1 sends the text in obj. Other codes are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SecretaryHandler extends Handler {

    final SecretaryActivity activity;

    SecretaryHandler(SecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 43:
                activity.hideKeyboard();
                activity.goneView(activity.addLayout);
                break;
            case 41:
                activity.outClickLayout.setVisibility(View.VISIBLE);
                activity.addLayout.setVisibility(View.GONE);
                break;
            case 42:
                activity.hideKeyboard();
                activity.addLayout.setVisibility(View.VISIBLE);
                activity.menuLayout.setVisibility(View.VISIBLE);
                activity.outClickLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                final String text = (String) msg.obj;
                activity.sendUserText(text);
                break;
        }

    }
}
