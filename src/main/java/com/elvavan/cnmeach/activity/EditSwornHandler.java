/*
 * Handler that, on message what = 1, opens GuanGongMiaoActivity in edit mode for the sworn group
 * shown by SwornDetailsActivity. Other message codes are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

class EditSwornHandler extends Handler {
    final SwornDetailsActivity activity;

    EditSwornHandler(SwornDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // The title, id and members are copied into static App fields before launching.
                // The intent itself carries only intimateId and isEditSworn.
                App.isEditingSworn = true;
                Intent intent = new Intent(activity, GuanGongMiaoActivity.class);
                intent.putExtra("intimateId", activity.partnerId);
                intent.putExtra("isEditSworn", true);
                App.editSwornTitle = activity.swornTitle;
                App.editSwornId = activity.partnerId;
                App.editSwornMembers = activity.members;
                activity.startActivityWithAnim(intent);
                break;
        }
    }
}
