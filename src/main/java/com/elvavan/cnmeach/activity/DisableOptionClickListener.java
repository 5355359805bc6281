/*
 * Turns off the tip setting on App.requestQueue and persists it with UserPrefs.save before
 * ChatMain's services flag is cleared and the services layout is set to GONE.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import net.dalrira.UserPrefs;

class DisableOptionClickListener implements View.OnClickListener {
    final ChatMain chatMain;

    DisableOptionClickListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View v) {
        App.requestQueue.setTipEnabled(false);
        UserPrefs.save(App.requestQueue);
        this.chatMain.setServicesShown(false);
        this.chatMain.servicesLayout.setVisibility(View.GONE);
    }
}
