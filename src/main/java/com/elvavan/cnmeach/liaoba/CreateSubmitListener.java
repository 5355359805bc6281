/*
 * Submit handler for CreateLiaobaActivity: in edit mode it calls updateChatbar, otherwise
 * createChatbar, so isEditMode must be set before the first click.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class CreateSubmitListener implements View.OnClickListener {
    private final CreateLiaobaActivity activity;

    CreateSubmitListener(CreateLiaobaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isEditMode) {
            activity.updateChatbar();
        } else {
            activity.createChatbar();
        }
    }
}
