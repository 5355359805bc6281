/*
 * A click reads activity.userProfile at that moment, not at construction, so a profile replaced
 * later is the one passed to ShowRoomManager.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;

/**
 * Enters the show room for the activity's current userProfile.
 */
class ShowLayoutClickListener implements View.OnClickListener {
    final NewPersonInfo activity;

    ShowLayoutClickListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShowRoomManager.getInstance().enterRoom(activity.userProfile);
    }
}
