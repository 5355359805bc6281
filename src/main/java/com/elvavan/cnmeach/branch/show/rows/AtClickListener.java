/*
 * Click handler for the mention row: it reads the ShowUser2 tagged on the clicked view, copies its
 * jid and nick into a new UserInfo2, and passes that to the show activity's mentionUser.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.view.View;

import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;

import net.dalrira.UserInfo2;

class AtClickListener implements View.OnClickListener {
    final ExpandableUserAdapter adapter;

    AtClickListener(ExpandableUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ShowUser2 user = (ShowUser2) v.getTag();
        UserInfo2 userInfo = new UserInfo2();
        userInfo.setJid(user.jid);
        userInfo.setNick(user.nick);
        LooveeShowTimeActivity.instance.mentionUser(userInfo);
    }
}
