/*
 * Handles a tap on the assistant bubble in ChatMain. It records a CLICK_ASSISTANT_BUBBLE tracking
 * event and starts AccostedAssistantActivity for a result. It then marks the keyboard as shown and
 * closes the services menu, setting both its flag and its layout visibility.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

class AssistantBubbleClickListener implements View.OnClickListener {
    final ChatMain chatMain;

    AssistantBubbleClickListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(this.chatMain, "CLICK_ASSISTANT_BUBBLE", null, null);
        Intent intent = new Intent(this.chatMain, AccostedAssistantActivity.class);
        this.chatMain.launchForResult(intent, 764);
        this.chatMain.setKeyboardShown(true);
        this.chatMain.setServicesShown(false);
        this.chatMain.servicesLayout.setVisibility(View.GONE);
    }
}
