/*
 * Click listener for MasterAndApprenticeDetailsActivity that dispatches on the clicked view id.
 * Relationship actions log tracking events and then either send a request at once or open a
 * numbered confirm dialog; the other ids open the mates list or the profile, or close the screen.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

class MasterDetailsClickListener implements View.OnClickListener {
    final MasterAndApprenticeDetailsActivity activity;

    MasterDetailsClickListener(MasterAndApprenticeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.button_apprentice_to_graduate:
                EventTracker.onEvent(activity, "APPROVE_APPRENTICE", null, null);
                activity.requestApprenticeGraduation();
                return;
            case R.id.button_fire_apprentice:
                EventTracker.onEvent(activity, "OUT_THE_DOOR_DIVISION", null, null);
                activity.showConfirmDialog(2, activity.getString(R.string.string_fire_apprentice_query_text));
                // The shared remove-relationship event is logged after the dialog is requested,
                // and the fire-master branch logs it the same way.
                EventTracker.onEvent(activity, "CLICK_REMOVE_MASTER_AND_APPRENTICE_RELATIONSHIP", null, null);
                return;
            case R.id.button_fire_master:
                EventTracker.onEvent(activity, "BREAK_MENTORING_RELATIONSHIP", null, null);
                // While the pending feed reports a request in progress, the user first gets a type
                // 1 confirm dialog; otherwise the activity's own fire-master path runs at once.
                if (App.pendingFeed.getStatus().isRequestPending()) {
                    activity.showConfirmDialog(1, activity.getString(R.string.string_fire_master_query_text));
                } else {
                    activity.onFireMasterClicked();
                }
                EventTracker.onEvent(activity, "CLICK_REMOVE_MASTER_AND_APPRENTICE_RELATIONSHIP", null, null);
                return;
            case R.id.button_my_apprentice:
                // Without a loaded relation the click does nothing; otherwise the mates screen
                // opens for the relation's user id, flagged with isViewMyMates.
                if (activity.relation != null) {
                    UserInfo2 user = new UserInfo2();
                    user.setUserId(activity.relation.getUserId());
                    intent = new Intent(activity, UserApprenticeActivity.class);
                    intent.putExtra("isViewMyMates", true);
                    intent.putExtra("user", user);
                    activity.startActivityWithAnim(intent);
                    EventTracker.onEvent(activity, "CLICK_MY_MATES", null, null);
                    return;
                }
                return;
            case R.id.image_my_avatar:
                activity.openProfile();
                return;
            // The image and text back buttons both close the screen.
            case R.id.img_button_left:
            case R.id.button_left:
                activity.finish();
                return;
            default:
                return;
        }
    }
}
