/*
 * Turns off the hint setting on App.requestQueue and saves it through UserPrefs.save. It then
 * closes ChatMain's services menu by clearing its shown flag and hiding its layout.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import net.dalrira.UserPrefs;

class DisableHintClickListener implements View.OnClickListener {
    final ChatMain chatMain;

    DisableHintClickListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View v) {
        App.requestQueue.setHintEnabled(false);
        UserPrefs.save(App.requestQueue);
        this.chatMain.setServicesShown(false);
        this.chatMain.servicesLayout.setVisibility(View.GONE);
    }
}
