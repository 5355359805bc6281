/*
 * Index listener for the voice options list that passes the chosen index to the activity's
 * handleVoiceAction.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.duimianduixiang.R;

class VoiceOptionDialogListener implements IndexListener {

    final NewThrowBallIndexActivity1 activity;
    /**
     * Labels of the list, in the order of the indexes onIndexChanged receives; an index past the
     * end throws.
     */
    final String items[];

    VoiceOptionDialogListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, String as[]) {
        activity = newthrowballindexactivity1;
        items = as;
    }

    @Override
    public void onIndexChanged(int i) {
        // the cancel entry only closes the list
        if (!items[i].equals(activity.getString(R.string.string_cancel)))
            activity.handleVoiceAction(i);
    }
}
