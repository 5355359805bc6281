/*
 * Routes clicks on the activity's views by view id. The back view closes the activity with a
 * cancelled result. The next-list button broadcasts a request action. Clicks on any other id do
 * nothing.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

class AccostedAssistantClickListener implements View.OnClickListener {

    final AccostedAssistantActivity activity;

    AccostedAssistantClickListener(AccostedAssistantActivity accostedassistantactivity) {
        activity = accostedassistantactivity;
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.view_back:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            case R.id.btn_get_next_list:
                // The request goes out only as a broadcast, so the handling of this action is left
                // to whatever receiver is registered for it.
                Intent intent = new Intent(NotifyActions.actionRequestGetStrikeTips);
                activity.sendBroadcast(intent);
                break;
        }
    }
}
