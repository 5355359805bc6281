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
                // Stores the gap between the view position and the raw finger position, so the
                // view keeps its grip point. E.g. view x 0 and finger 300 gives offset -300; a
                // move to 350 places the view at 50.
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 拖动超过阈值时切换到下一张，否则复位
                if (Math.abs(activity.dragX) >= activity.swipeThresholdX || Math.abs(activity.dragY) >= activity.swipeThresholdY) {
                    // With no next card, the current one is reused, so currentCard is never left
                    // null by a swipe.
                    if (activity.nextCard == null) {
                        activity.nextCard = activity.currentCard;
                    }
                    activity.switchState(1);
                    // currentCard is reassigned before the bind calls, so all three bind the new
                    // card.
                    activity.currentCard = activity.nextCard;
                    activity.onCardSwiped();
                    activity.bindCard(activity.currentCard);
                    activity.bindCardDetails(activity.currentCard);
                    activity.bindCardExtras(activity.currentCard);
                } else {
                    // Duration 0 snaps the card back at once. dragX and dragY keep their last
                    // values.
                    view.animate().x(0).y(0).setDuration(0).start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                activity.dragX = event.getRawX() + activity.dragOffsetX;
                activity.dragY = event.getRawY() + activity.dragOffsetY;
                view.animate().x(activity.dragX).y(activity.dragY).setDuration(0).start();
                break;
            default:
                // Other actions, including CANCEL, are not consumed and leave the view where the
                // drag left it.
                return false;
        }
        return true;
    }
}
