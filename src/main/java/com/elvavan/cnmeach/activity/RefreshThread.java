package com.elvavan.cnmeach.activity;

import net.dalrira.UserPrefs;

/**
 * @Title: RefreshThread.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Thread that clears the saved user option flag
 */
class RefreshThread extends Thread {
  /**
   * Reference to the GetAccountActivity
   */
  final GetAccountActivity activity;

  /**
   * Constructs a RefreshThread
   * @param activity GetAccountActivity instance
   */
  RefreshThread(GetAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * Clears the saved user option flag on a background thread
   */
  @Override
  public void run() {
    // Runs on its own thread once started, so the flag may still be set right after start()
    // returns.
    UserPrefs.setUserOptSave(false);
  }
}
