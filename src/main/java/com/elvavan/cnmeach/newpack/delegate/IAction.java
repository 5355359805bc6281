package com.elvavan.cnmeach.newpack.delegate;

/**
 * Marker type of a screen that hosts user actions (NewFriendInfo); no member is called through it.
 */
public interface IAction {
}
