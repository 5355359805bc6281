package com.elvavan.cnmeach.newpack.callback;

/**
 * Marker type of a screen that receives request results (NewFriendInfo); the results arrive
 * through the screen's own methods.
 */
public interface ResultCallback {
}
