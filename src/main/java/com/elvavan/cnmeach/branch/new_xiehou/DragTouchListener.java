/*
 * Lets the user drag the current user card and, on release, either swipes to the next user or
 * snaps the card back. ACTION_DOWN records where the finger sits relative to the view. ACTION_MOVE
 * moves the view and stores its position in the activity's dragX and dragY. ACTION_UP compares
 * that stored position with the activity's thresholds. All gesture state lives on the activity.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {
    final XieHouActivity activity;

    DragTouchListener (XieHouActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Offset from finger to view. For example, a view at x=0 touched at raw x=300
                // gives -300, so a later raw x of 450 places the view at 150.
                activity.touchStartX = view.getX() - event.getRawX();
                activity.touchStartY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 拖动超过阈值时切换到下一张，否则复位
                if (Math.abs(activity.dragX) >= activity.halfScreenWidth || Math.abs(activity.dragY) >= activity.thirdScreenHeight) {
                    // With no next user, the current one is reused, so currentUser is never left
                    // null by a swipe.
                    if (activity.nextUser == null) {
                        activity.nextUser = activity.currentUser;
                    }
                    activity.requestUserList(1);
                    // currentUser is reassigned before the bind calls, so all three bind the new
                    // card.
                    activity.currentUser = activity.nextUser;
                    activity.loadBackground();
                    activity.loadPrimaryImage(activity.currentUser);
                    activity.bindUserInfo(activity.currentUser);
                    activity.updateAudioVisibility(activity.currentUser);
                } else {
                    // Zero duration makes the return to 0,0 immediate.
                    view.animate().x(0).y(0).setDuration(0).start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                activity.dragX = event.getRawX() + activity.touchStartX;
                activity.dragY = event.getRawY() + activity.touchStartY;
                view.animate().x(activity.dragX).y(activity.dragY).setDuration(0).start();
                break;
            default:
                return false;
        }
        return true;
    }
}
