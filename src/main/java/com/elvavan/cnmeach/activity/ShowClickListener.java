package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;

/**
 * Enters the show room for the activity's current userProfile.
 */
class ShowClickListener implements View.OnClickListener {
    final NewPersonInfo activity;

    ShowClickListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShowRoomManager.getInstance().enterRoom(activity.userProfile);
    }
}
