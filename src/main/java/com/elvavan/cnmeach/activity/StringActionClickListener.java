package com.elvavan.cnmeach.activity;

import android.view.View;

class StringActionClickListener implements View.OnClickListener {
    final ChatMain chatMain;
    final String str;

    StringActionClickListener(ChatMain chatMain, String str) {
        this.chatMain = chatMain;
        this.str = str;
    }

    @Override
    public void onClick(View view) {
        // The stored string goes to sendQuickText before the services menu closes, whatever its
        // value.
        this.chatMain.sendQuickText(this.str);
        this.chatMain.setServicesShown(false);
        this.chatMain.servicesLayout.setVisibility(View.GONE);
    }
}
