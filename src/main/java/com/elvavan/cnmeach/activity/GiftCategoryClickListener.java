/*
 * On click, leaves the received-gifts screen for the gift category screen and passes along the
 * user whose gifts were shown.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;

import net.dalrira.UserInfo2;

class GiftCategoryClickListener implements View.OnClickListener {
    final RecieveGiftsAcivity activity;

    GiftCategoryClickListener(RecieveGiftsAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, GiftCategoryActivity.class);
        // Only the jid is copied from the activity into the UserInfo2 sent as the "user" extra.
        UserInfo2 info1 = new UserInfo2();
        info1.setJid(activity.jid);
        i.putExtra("user", info1);
        activity.startActivityWithAnim(i);
        // Finishing after the start means going back from the category screen does not return
        // here.
        activity.finish();
    }
}
