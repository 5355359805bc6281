package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.view.dialog.OnIndexChangeListener;

/**
 * Maps share-menu positions 0 to 5 to share actions. Any other index does nothing.
 */
class MissionMenuListener implements OnIndexChangeListener {
    final NewMissionDetailActivity activity;

    MissionMenuListener(NewMissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        switch (index) {
            case 0:
            {
                // The share type is kept on the activity, so it is still there after startShare
                // returns.
                activity.shareType = 12;
                activity.startShare(activity.shareType);
            }
            break;
            case 1:
            {
                activity.shareType = 13;
                activity.startShare(activity.shareType);
            }
            break;
            case 2:
            {
                activity.shareType = 11;
                activity.startShare(activity.shareType);
            }
            break;
            case 3:
                activity.shareToFriends();
                break;
            case 4:
                activity.shareToPlaza(null, true);
                break;
            case 5:
                com.elvavan.cnmeach.newpack.activity.InviteUserActivity.start(activity, 2);
                break;
        }
    }
}
