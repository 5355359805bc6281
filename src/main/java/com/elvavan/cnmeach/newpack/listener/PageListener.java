package com.elvavan.cnmeach.newpack.listener;

/**
 * Marker type of a screen with pages (NewFriendInfo); no member is called through it.
 */
public interface PageListener {
}
