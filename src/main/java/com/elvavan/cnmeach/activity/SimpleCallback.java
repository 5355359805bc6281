package com.elvavan.cnmeach.activity;

/**
 * NoticeTimeoutHandler calls onDone before showing its toast.
 */
public interface SimpleCallback {
    void onDone();
}
