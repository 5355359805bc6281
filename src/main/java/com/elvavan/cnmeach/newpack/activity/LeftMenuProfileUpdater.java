/*
 * Posted to the UI thread by LeftMenuView.onProfileChanged; starts loadProfile, then calls
 * menuListener.onLoadError when a listener is set.
 */
package com.elvavan.cnmeach.newpack.activity;

class LeftMenuProfileUpdater implements Runnable { final LeftMenuView owner;

LeftMenuProfileUpdater(LeftMenuView leftMenuView) {
    this.owner = leftMenuView;
}
@Override
public void run() {
    this.owner.loadProfile();
    if (this.owner.menuListener != null) {
        this.owner.menuListener.onLoadError();
    }
}
}
