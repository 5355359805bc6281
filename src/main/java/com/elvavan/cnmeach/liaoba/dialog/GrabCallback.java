/*
 * Lets the grab dialog report a finished grab or a detail request.
 */
package com.elvavan.cnmeach.liaoba.dialog;

public interface GrabCallback {
  void onGrabSuccess(String packetId);

  void onDetailRequested();
}
