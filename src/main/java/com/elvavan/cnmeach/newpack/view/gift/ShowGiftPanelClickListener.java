/*
 * Picks the first request as the target. It shows the first cover, marks the window busy so
 * SendGiftClickListener will send, stores the request's jid in App.swornJid and hides covers two
 * to five. An empty list throws IndexOutOfBoundsException, but by then the first cover is already
 * shown and busy is already true.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

import net.dalrira.FriendRequest;

class ShowGiftPanelClickListener implements View.OnClickListener {

    final ArrayList requests;
    final GiftPopWindow window;

    ShowGiftPanelClickListener(GiftPopWindow giftpopwindow, ArrayList arraylist) {
        window = giftpopwindow;
        requests = arraylist;
    }

    @Override
    public void onClick(View view) {
        window.swornIcon1Cover.setVisibility(View.VISIBLE);
        window.busy = true;
        App.swornJid = ((FriendRequest) requests.get(0)).getJid();
        window.swornIcon2Cover.setVisibility(View.GONE);
        window.swornIcon3Cover.setVisibility(View.GONE);
        window.swornIcon4Cover.setVisibility(View.GONE);
        window.swornIcon5Cover.setVisibility(View.GONE);
    }
}
