/*
 * Click listener that closes the marriage editor by finishing its activity. No result is set here.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class EditMarriageCloseListener implements View.OnClickListener {

    final EditMarriageActivity activity;

    EditMarriageCloseListener(EditMarriageActivity editmarriageactivity) {
        activity = editmarriageactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
