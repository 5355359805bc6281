/*
 * Signal callback fired from a PopupDialog. If the chat has a partner with a non-empty user id, it
 * stores that partner and the scene's id in pendingPartner and pendingItemId, then calls
 * usePendingProp. The dialog is dismissed either way.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.ChatScene;

class PropUseCallback implements SignalListener {
    final ChatMain chatMain;
    final ChatScene scene;
    final PopupDialog dialog;

    PropUseCallback(final ChatMain chatMain, final ChatScene chatScene, final PopupDialog popupDialog) {
        this.chatMain = chatMain;
        this.scene = chatScene;
        this.dialog = popupDialog;
    }

    @Override
    public void onSignal() {
        if (this.chatMain.partner != null && !StringUtils.isEmpty(this.chatMain.partner.getUserId())) {
            this.chatMain.pendingPartner = this.chatMain.partner;
            this.chatMain.pendingItemId = this.scene.getId();
            this.chatMain.usePendingProp();
        }
        this.dialog.dismiss();
    }
}
