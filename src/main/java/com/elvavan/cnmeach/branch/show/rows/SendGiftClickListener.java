/*
 * Click handler for the gift row: it copies the tagged user's jid and nick into a UserInfo2 and
 * starts GiftCategoryActivity with it under the "user" extra, through the adapter activity's
 * startActivityWithAnim.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.branch.show.model.ShowUser2;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;

import net.dalrira.UserInfo2;

class SendGiftClickListener implements View.OnClickListener {
    final ExpandableUserAdapter adapter;

    SendGiftClickListener(ExpandableUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ShowUser2 user = (ShowUser2) v.getTag();
        UserInfo2 userInfo = new UserInfo2();
        userInfo.setJid(user.jid);
        userInfo.setNick(user.nick);
        Intent intent = new Intent(adapter.activity, GiftCategoryActivity.class);
        intent.putExtra("user", userInfo);
        adapter.activity.startActivityWithAnim(intent);
    }
}
