/*
 * Records a tap event, opens the assistant page through the activity's result-returning launcher,
 * marks the assistant as visible, and closes the chat bar's menu and service panel.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.AccostedAssistantActivity;
import com.elvavan.cnmeach.util.EventTracker;

/**
 * Opens the accosted-assistant page when the assistant bubble is tapped.
 */
class AssistantBubbleClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    AssistantBubbleClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(activity, "CLICK_ASSISTANT_BUBBLE", null, null);
        Intent intent = new Intent(activity, AccostedAssistantActivity.class);
        // 764 is the request code handed to the activity's launcher together with this intent.
        activity.openPageForResult(intent, 764);
        ChatBarActivity.setAssistantVisible(activity, true);
        activity.setMenuVisible(false);
        activity.serviceLayout.setVisibility(View.GONE);
    }
}
