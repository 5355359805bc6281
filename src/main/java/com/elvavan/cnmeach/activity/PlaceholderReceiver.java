package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @Title: PlaceholderReceiver.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Placeholder receiver class
 */
class PlaceholderReceiver extends BroadcastReceiver {
  /**
   * Reference to the FriendInfo activity
   */
  final FriendInfo friendInfo;

  /**
   * Constructs a PlaceholderReceiver
   * @param activity FriendInfo activity instance
   */
  PlaceholderReceiver(FriendInfo activity) {
    // Only stored. onReceive ignores every broadcast, so registering this receiver has no effect
    // on the screen.
    this.friendInfo = activity;
  }

  /**
   * Called when a broadcast is received; no-op in this placeholder implementation
   * @param context the context of the receiver
   * @param intent the intent being broadcast
   */
  @Override
  public void onReceive(Context context, Intent intent) {

  }
}
