/*
 * Click handler that closes CreateLiaobaActivity by calling finish, without any confirmation step.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class CreateFinishListener implements View.OnClickListener {
    private final CreateLiaobaActivity activity;

    CreateFinishListener(CreateLiaobaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
