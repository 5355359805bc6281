/*
 * Click listener that sets isActive to false and finishes the activity, unless interceptExit
 * returns true.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final ChatBarActivity activity;

    ExitClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When interceptExit returns true, the activity stays open and isActive keeps its value.
        if (!activity.interceptExit()) {
            activity.isActive = false;
            activity.finish();
        }
    }

}
