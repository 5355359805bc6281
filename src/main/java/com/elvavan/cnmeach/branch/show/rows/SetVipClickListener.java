/*
 * Click handler for the stage row: it sends "enter" to setShower for a user not on stage and
 * "kick" for one on stage.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.view.View;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;

class SetVipClickListener implements View.OnClickListener {
    final ExpandableUserAdapter adapter;

    SetVipClickListener(ExpandableUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ShowUser2 user = (ShowUser2) v.getTag();
        // The local onStage flag is only read here, never changed.
        if (!user.onStage) {
            ShowRoomManager.getInstance().setShower(user.jid, "enter");
        } else {
            ShowRoomManager.getInstance().setShower(user.jid, "kick");
        }
    }
}
