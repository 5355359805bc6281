/*
 * Smiley callback that passes the chosen smiley position to the activity's sendSmiley and records
 * the choice with EventTracker; code is an inherited field.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.callback.SmileyCallback;
import com.elvavan.cnmeach.util.EventTracker;

/**
 * Only code 2 sends the smiley. Other types do nothing.
 */
class SmileySelectListener extends SmileyCallback {

    final ChatBarActivity activity;

    SmileySelectListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int position) {
        switch (code) {
            case 2: {
                activity.sendSmiley(position);
                // The position is turned into a string by concatenation, for example 7 becomes
                // "7", and logged as the event value.
                EventTracker.onEvent(activity, "SELECT_SMILY", new String[] { "表情ID" },
                        new String[] { "" + position });
            }

            default:
                break;
        }

    }

}
