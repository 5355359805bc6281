package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

/**
 * Passes the selected index unchanged to handleOptionChoice, the same route the option dialog
 * uses.
 */
class OptionSelectListener implements IndexListener {

    final NewThrowBallIndexActivity1 activity;

    OptionSelectListener(NewThrowBallIndexActivity1 newthrowballindexactivity1) {
        activity = newthrowballindexactivity1;
    }

    @Override
    public void onIndexChanged(int i) {
        activity.handleOptionChoice(i);
    }
}
