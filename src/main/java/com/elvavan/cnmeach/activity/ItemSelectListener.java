/*
 * Index callback for a PromptDialog in NewFriendInfo. It dismisses the dialog, converts -140 dp to
 * pixels for this activity and applies the result as the top margin. Only when index 0 is chosen
 * does it then request a relation with targetId.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.dialog.PromptDialog;

class ItemSelectListener implements com.elvavan.cnmeach.newpack.callback.IndexListener {
    final PromptDialog promptDialog;
    final NewFriendInfo activity;
    final String targetId;

    ItemSelectListener(NewFriendInfo activity, PromptDialog promptDialog, String targetId) {
        this.activity = activity;
        this.promptDialog = promptDialog;
        this.targetId = targetId;
    }

    @Override
    public void onIndexChanged(int which) {
        promptDialog.dismiss();
        activity.applyTopMargins(App.dpToPx(activity, -140.0F));
        switch (which) {
            case 0: {
                activity.requestRelation(targetId);
                break;
            }
            default: {
                break;
            }
        }
    }
}
