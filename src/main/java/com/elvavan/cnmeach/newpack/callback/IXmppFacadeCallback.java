package com.elvavan.cnmeach.newpack.callback;

/**
 * Title callbacks of a profile screen (NewFriendInfo): build the title bar, and refresh its text
 * once the user data has changed.
 */
public interface IXmppFacadeCallback {
    void initTitleBar();

    void refreshTitle();
}
