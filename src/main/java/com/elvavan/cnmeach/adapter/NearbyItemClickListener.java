/*
 * Handles a tap on a nearby-user row by passing the adapter's activity and that row's user, fixed
 * at bind time, to openUserProfile.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;

import net.dalrira.OnlineUser;

class NearbyItemClickListener implements View.OnClickListener {
    final LookOrNearbyAdapter adapter;
    final OnlineUser user;

    NearbyItemClickListener(LookOrNearbyAdapter adapter, OnlineUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.openUserProfile(adapter.activity, user);
    }
}
