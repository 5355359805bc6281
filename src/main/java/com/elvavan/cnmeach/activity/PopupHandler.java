/*
 * Shows or hides ChatMain's two popups based on msg.arg1 and ignores msg.what. A value of 2 swaps
 * the tip popup for the menu popup centred on popupAnchor, 3 dismisses both, and any other value
 * does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

class PopupHandler extends Handler {
    final ChatMain chatMain;

    PopupHandler(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 2) {
            // Each popup is null-checked, so a message that arrives before a popup exists skips
            // it; case 3 dismisses without checking isShowing.
            if (this.chatMain.tipPopup != null && this.chatMain.tipPopup.isShowing()) {
                this.chatMain.tipPopup.dismiss();
            }
            // The menu popup is shown only when it is not already showing, so repeated code 2
            // messages do not open it twice.
            if (this.chatMain.menuPopup != null && !this.chatMain.menuPopup.isShowing()) {
                this.chatMain.menuPopup.showAtLocation(this.chatMain.popupAnchor, Gravity.CENTER_VERTICAL, 0, 0);
            }
        } else if (msg.arg1 == 3) {
            if (this.chatMain.tipPopup != null) {
                this.chatMain.tipPopup.dismiss();
            }
            if (this.chatMain.menuPopup != null) {
                this.chatMain.menuPopup.dismiss();
            }
        }
    }
}
