/*
 * Click handler for the kick row: it reads the ShowUser2 from the view tag and asks the
 * ShowRoomManager singleton to kick that jid.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.view.View;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;

class SetOutClickListener implements View.OnClickListener {
    final ExpandableUserAdapter adapter;

    SetOutClickListener(ExpandableUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ShowUser2 user = (ShowUser2) v.getTag();
        ShowRoomManager.getInstance().kickUser(user.jid);
    }
}
