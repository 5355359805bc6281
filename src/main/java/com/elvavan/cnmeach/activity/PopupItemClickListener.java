/*
 * On click, reads the UserInfo2 stored as the view's tag. If one is present, it shows a
 * PromptDialog titled and filled from that user's event, with a PopupActionCallback as its confirm
 * action. A view without a tag does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.view.dialog.PromptDialog;

class PopupItemClickListener implements View.OnClickListener {
    final NewFriendInfo activity;

    PopupItemClickListener(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        net.dalrira.UserInfo2 userInfo2 = (net.dalrira.UserInfo2) v.getTag();
        if (userInfo2 != null) {
            PromptDialog promptDialog = PromptDialog.create(activity, false);
            promptDialog.setTitle(userInfo2.getEvent().getTitle());
            promptDialog.setMessage(userInfo2.getEvent().getContent());
            promptDialog.setConfirmListener(new PopupActionCallback(this, userInfo2));
            promptDialog.show();
        }
    }
}
