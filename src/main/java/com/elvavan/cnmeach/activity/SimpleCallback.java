package com.elvavan.cnmeach.activity;

/**
 * ChatRoomTimeoutHandler calls onDone before showing its toast.
 */
public interface SimpleCallback {
    void onDone();
}
