/*
 * Closes the avatar preview activity on click, and holds nothing but that activity reference.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class PreviewAvatorFinishListener implements View.OnClickListener{
    final PreviewAvatorActivity activity;
    PreviewAvatorFinishListener(PreviewAvatorActivity thisActivity){
        this.activity = thisActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
};
