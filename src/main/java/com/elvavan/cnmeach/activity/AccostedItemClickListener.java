/*
 * Handles a tap on one entry of AccostedAssistantActivity's item list by passing the string stored
 * at this listener's fixed index to onGrabSuccess.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class AccostedItemClickListener implements View.OnClickListener {
    final int index;
    final AccostedAssistantActivity activity;

    AccostedItemClickListener(AccostedAssistantActivity activity, int index) {
        this.activity = activity;
        this.index = index;

    }

    @Override
    public void onClick(View v) {
        this.activity.onGrabSuccess((String) this.activity.items.get(this.index));
    }
}
