/*
 * Confirms the blacklist dialog. It broadcasts the block request for the viewed user, then closes
 * the dialog through the profile screen.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

class FriendInfoConfirmDialogListener implements DialogInterface.OnClickListener {
  private final FriendInfo friendInfo;

  FriendInfoConfirmDialogListener(FriendInfo friendInfo) {
    this.friendInfo = friendInfo;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.friendInfo.broadcastBlockAction();
    this.friendInfo.dismissBlackListDialog();
  }
}
