/*
 * Maps the picked index of the invite channel dialog on the mission detail screen to an action.
 * Indexes 0 to 2 start a share with codes 12, 13 and 11, index 3 picks a contact and index 4 sends
 * an invite with no target. Index 5 opens InviteUserActivity with the argument 2.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.view.dialog.OnIndexChangeListener;

class InviteChannelListener implements OnIndexChangeListener {
    final NewMissionDetailActivity activity;

    InviteChannelListener(NewMissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        switch (index) {
            case 0:
            {
                // The share code picks the channel once the screenshot is saved (see shareMission).
                activity.handleShare(12);
            }
            break;
            case 1:
            {
                activity.handleShare(13);
            }
            break;
            case 2:
            {
                activity.handleShare(11);
            }
            break;
            case 3:
                activity.pickContact();
                break;
            case 4:
                activity.sendInvite(null, true);
                break;
            case 5:
                com.elvavan.cnmeach.newpack.activity.InviteUserActivity.start(activity, 2);
                // Indexes outside 0 to 5 fall through and do nothing.
                break;
        }
    }
}
