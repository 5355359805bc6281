/*
 * Handles a click on a sender's icon. It reads the UserInfo2 that PlazaSendersAdapter stored as
 * the view's tag and opens that sender's info through the adapter's PlazaSenders.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.UserInfo2;

class PlazaSenderClickListener implements View.OnClickListener{
    final PlazaSendersAdapter adapter;

    PlazaSenderClickListener(PlazaSendersAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        UserInfo2 info = (UserInfo2) v.getTag();
        this.adapter.senders.openSenderInfo(info);
    }
};
