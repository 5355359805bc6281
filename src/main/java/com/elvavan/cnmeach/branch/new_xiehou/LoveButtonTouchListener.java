/*
 * Swaps the activity's startDatingButton background between pressed and normal drawables on touch
 * down and up, whichever view the listener is attached to.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.view.MotionEvent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class LoveButtonTouchListener implements View.OnTouchListener {
    final XieHouActivity activity;

    LoveButtonTouchListener (XieHouActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.startDatingButton.setBackgroundResource(R.drawable.xiehou_icon_love_press);
                break;
            case MotionEvent.ACTION_UP:
                activity.startDatingButton.setBackgroundResource(R.drawable.xiehou_icon_love);
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
