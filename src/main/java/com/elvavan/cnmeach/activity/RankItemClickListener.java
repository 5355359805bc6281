/*
 * Opens the NewFriendInfo screen for the user behind a kge rank row, passing a UserInfo2 that
 * holds only that uid; tapping your own row does nothing. The activity to start from comes from
 * the adapter that built this listener.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;

import net.dalrira.OrganizationKgeRankItem;
import net.dalrira.UserInfo2;

class RankItemClickListener implements View.OnClickListener {
    final OrganizationKgeRankItem rankItem;
    final KgeRankAdapter adapter;

    RankItemClickListener(KgeRankAdapter adapter, OrganizationKgeRankItem item) {
        this.adapter = adapter;
        this.rankItem = item;
    }

    @Override
    public void onClick(View v) {
        if (!App.Session.getUid().equals(rankItem.getUid())) {
            UserInfo2 user = new UserInfo2();
            user.setUid(rankItem.getUid());
            Intent intent = new Intent();
            intent.putExtra("user", user);
            intent.setClass(adapter.rankActivity, NewFriendInfo.class);
            adapter.rankActivity.startActivityWithAnim(intent);
        }
    }
}
