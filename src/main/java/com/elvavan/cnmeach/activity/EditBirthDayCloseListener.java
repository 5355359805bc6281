/*
 * Click listener that closes the birthday editor by finishing its activity, without setting a
 * result here.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class EditBirthDayCloseListener implements View.OnClickListener {

    final EditBirthDayActivity activity;

    EditBirthDayCloseListener(EditBirthDayActivity editbirthdayactivity) {
        activity = editbirthdayactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
