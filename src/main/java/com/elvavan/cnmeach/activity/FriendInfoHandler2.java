package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

/**
 * @Title: FriendInfoHandler2.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Secondary message handler for FriendInfo
 */
class FriendInfoHandler2 extends Handler {
  /**
   * Reference to the FriendInfo activity
   */
  final FriendInfo friendInfo;

  /**
   * Constructs a FriendInfoHandler2
   * @param friendInfo FriendInfo activity instance
   */
  FriendInfoHandler2(FriendInfo friendInfo) {
    // Only stored. handleMessage drops every message, so posting to or clearing this handler
    // changes nothing.
    this.friendInfo = friendInfo;
  }

  /**
   * Handles messages from the handler; does nothing
   * @param msg the incoming Message
   */
  @Override
  public void handleMessage(Message msg) {

  }
}
